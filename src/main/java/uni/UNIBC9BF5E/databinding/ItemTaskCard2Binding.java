/*
 * Wraps the item_task_card2 layout, whose root is a ConstraintLayout with no views given ids for
 * binding, so the handle exposes only the root returned by getRoot. Both inflate overloads end in
 * bind, which needs no lookups.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemTaskCard2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemTaskCard2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskCard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_task_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskCard2Binding bind(@NonNull View rootView) {
        // There are no child lookups that can fail, so the only check is on rootView itself. A
        // null gives a NullPointerException whose message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTaskCard2Binding((ConstraintLayout) rootView);
    }
}
