/*
 * Binds the layout_sale_add ConstraintLayout to a Group, an EditText, a Space and two text views.
 * Both inflate overloads end in bind, which resolves the five children by id in order. bind either
 * returns a binding holding all five or throws, naming the first missing id. The fields are final
 * and set once, so a binding always refers to the views found at bind time.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}
 */
public final class LayoutSaleAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Group addGroup;
    
    @NonNull
    public final EditText edContent;
    
    @NonNull
    public final Space space;
    
    @NonNull
    public final TextView txAdd;
    
    @NonNull
    public final TextView txTip;
    
    private LayoutSaleAddBinding(@NonNull ConstraintLayout rootView, @NonNull Group addGroup,
            @NonNull EditText edContent, @NonNull Space space, @NonNull TextView txAdd,
            @NonNull TextView txTip) {
        this.rootView = rootView;
        this.addGroup = addGroup;
        this.edContent = edContent;
        this.space = space;
        this.txAdd = txAdd;
        this.txTip = txTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSaleAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing null as the parent means no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSaleAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sale_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSaleAddBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_group;
            // The Group is found like any other child view; a null result here means add_group is
            // absent, and that is reported before any other id is checked.
            Group addGroup = ViewBindings.findChildViewById(rootView, id);
            if (addGroup == null) {
                break missingId;
            }

            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            // The Space is required as well: without it bind fails just as it would for a visible
            // widget.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tx_add;
            TextView txAdd = ViewBindings.findChildViewById(rootView, id);
            if (txAdd == null) {
                break missingId;
            }

            id = R.id.tx_tip;
            TextView txTip = ViewBindings.findChildViewById(rootView, id);
            if (txTip == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded; the cast to ConstraintLayout throws
            // ClassCastException if the root is another type.
            return new LayoutSaleAddBinding((ConstraintLayout) rootView, addGroup, edContent, space,
                    txAdd, txTip);
        }
        // id still holds the id of the lookup that broke out, for example R.id.tx_tip when only
        // that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
