/*
 * Binds item_add_image, a layout with a FrameLayout root and no child views referenced by id, so
 * the binding holds only the root returned by getRoot.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemAddImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemAddImageBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddImageBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView. After it, the only
        // failure left is the cast, which throws ClassCastException if the inflated root is not a
        // FrameLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemAddImageBinding((FrameLayout) rootView);
    }
}
