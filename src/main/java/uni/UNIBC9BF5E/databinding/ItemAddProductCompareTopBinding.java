/*
 * Binds item_add_product_compare_top, whose root is a LinearLayoutCompat exposed both through
 * getRoot and as the public llSpuinfovos field. bind looks up no children, so its only checks are
 * a null root and the root's type.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemAddProductCompareTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayoutCompat llSpuinfovos;

    private ItemAddProductCompareTopBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayoutCompat llSpuinfovos) {
        this.rootView = rootView;
        this.llSpuinfovos = llSpuinfovos;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddProductCompareTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddProductCompareTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_product_compare_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddProductCompareTopBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No lookup is made for llSpuinfovos: it is the root view itself, so the same cast object
        // fills both constructor arguments. A root of another type throws ClassCastException here.
        LinearLayoutCompat rootLL = (LinearLayoutCompat) rootView;
        return new ItemAddProductCompareTopBinding(rootLL, rootLL);
    }
}
