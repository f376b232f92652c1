/*
 * Wraps the layout_btn_del layout, a single AppCompatButton, and hands that button back through
 * getRoot and aBtn alike. Either inflate overload ends in bind, which checks rootView for null and
 * casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class LayoutBtnDelBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton rootView;

    @NonNull
    public final AppCompatButton aBtn;

    private LayoutBtnDelBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton aBtn) {
        this.rootView = rootView;
        this.aBtn = aBtn;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBtnDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBtnDelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the button, but attaching
        // is deferred to addView. attachToParent true with a null parent therefore fails there.
        View root = inflater.inflate(R.layout.layout_btn_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBtnDelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // aBtn and rootView receive the same cast object; a root that is not an AppCompatButton
        // throws ClassCastException.
        AppCompatButton view = (AppCompatButton) rootView;
        return new LayoutBtnDelBinding(view, view);
    }
}
