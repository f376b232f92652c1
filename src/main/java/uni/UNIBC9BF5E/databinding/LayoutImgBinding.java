/*
 * Wraps the layout_img layout, whose root is a single ImageView, in a binding object; both inflate
 * overloads end in bind, which only checks for null and casts the root.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link android.widget.ImageView}
 */
public final class LayoutImgBinding implements ViewBinding {

    private final ImageView rootView;

    private LayoutImgBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so the inflater can build layout params from it,
        // and the view is added to the parent afterward only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImgBinding bind(@NonNull View rootView) {
        // The explicit check matters because casting null succeeds in Java and would otherwise
        // leave rootView null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutImgBinding((ImageView) rootView);
    }
}
