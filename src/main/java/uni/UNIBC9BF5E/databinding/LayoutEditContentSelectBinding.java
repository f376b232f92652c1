/*
 * Binds the layout_edit_content_select layout, rooted at a ConstraintLayout, to a handle with a
 * LinearLayoutCompat and a hint TextView. Both inflate overloads inflate the layout and pass the
 * root to bind, which resolves the two children by id and throws if either is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class LayoutEditContentSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat llParent;

    @NonNull
    public final TextView txHint;

    private LayoutEditContentSelectBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayoutCompat llParent, @NonNull TextView txHint) {
        this.rootView = rootView;
        this.llParent = llParent;
        this.txHint = txHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEditContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditContentSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only shapes the root's layout params. addView below attaches
        // the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_edit_content_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditContentSelectBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // ll_parent is looked up before tx_hint. If ll_parent is missing, the block exits at once
        // and the exception names ll_parent even when tx_hint is also missing.
        missingId: {
            id = R.id.ll_parent;
            LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.tx_hint;
            TextView txHint = ViewBindings.findChildViewById(rootView, id);
            if (txHint == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // after both lookups succeed.
            return new LayoutEditContentSelectBinding((ConstraintLayout) rootView, llParent, txHint);
        }
        // id is the id of the lookup that returned null, turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
