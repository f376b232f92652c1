/*
 * Binds the pop_home_more ConstraintLayout to two text views, rbt1 and rbt2, and also exposes the
 * root as rGroup. bind casts the root before checking any child. It then looks up rbt1 and rbt2 in
 * that order and throws with the name of the first one that is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}
 */
public final class PopHomeMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ConstraintLayout rGroup;
    
    @NonNull
    public final TextView rbt1;
    
    @NonNull
    public final TextView rbt2;
    
    private PopHomeMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rGroup, @NonNull TextView rbt1, @NonNull TextView rbt2) {
        this.rootView = rootView;
        this.rGroup = rGroup;
        this.rbt1 = rbt1;
        this.rbt2 = rbt2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_home_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHomeMoreBinding bind(@NonNull View rootView) {
        // The root layout doubles as the rGroup view.
        ConstraintLayout rGroup = (ConstraintLayout) rootView;

        // id is assigned before every break, so it is definitely assigned where the error message
        // reads it.
        int id;
        // Because the root cast above runs first, a root of the wrong type throws
        // ClassCastException before any child is checked.
        missingId: {
            id = R.id.rbt1;
            TextView rbt1 = ViewBindings.findChildViewById(rootView, id);
            if (rbt1 == null) {
                break missingId;
            }

            id = R.id.rbt2;
            // If both text views are missing, only rbt1 is reported, since the break at rbt1 skips
            // this lookup.
            TextView rbt2 = ViewBindings.findChildViewById(rootView, id);
            if (rbt2 == null) {
                break missingId;
            }

            // rootView and rGroup hold the same ConstraintLayout, so the root is cast twice to the
            // same type.
            return new PopHomeMoreBinding((ConstraintLayout) rootView, rGroup, rbt1, rbt2);
        }
        // id holds R.id.rbt1 or R.id.rbt2, whichever lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
