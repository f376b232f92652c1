package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link android.widget.RadioButton}
 */
public final class LayoutSaleDetailBinding implements ViewBinding {
    /**
     * The layout is a lone RadioButton, so rootView and rbt always refer to the same object.
     */
    @NonNull
    private final RadioButton rootView;

    @NonNull
    public final RadioButton rbt;

    private LayoutSaleDetailBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbt) {
        this.rootView = rootView;
        this.rbt = rbt;
    }

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sale_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaleDetailBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at runtime, so null is rejected explicitly here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rbt is the root itself, not a child lookup. A root that is not a RadioButton throws
        // ClassCastException here.
        RadioButton rbt = (RadioButton) rootView;

        return new LayoutSaleDetailBinding((RadioButton) rootView, rbt);
    }
}
