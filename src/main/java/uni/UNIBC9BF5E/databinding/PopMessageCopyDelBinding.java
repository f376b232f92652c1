/*
 * Binds the pop_message_copy_del ConstraintLayout to two text views, txCopy and txDel. The inflate
 * overloads create the view tree and pass it to bind, which finds txCopy and then txDel. bind
 * throws, naming the first one it cannot find; otherwise it returns a binding whose final fields
 * keep those views.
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
public final class PopMessageCopyDelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView txCopy;
    
    @NonNull
    public final TextView txDel;
    
    private PopMessageCopyDelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txCopy,
            @NonNull TextView txDel) {
        this.rootView = rootView;
        this.txCopy = txCopy;
        this.txDel = txDel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMessageCopyDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMessageCopyDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so here the root is
        // added to the parent at most once.
        View root = inflater.inflate(R.layout.pop_message_copy_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMessageCopyDelBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.txCopy;
            // txCopy is checked first; if it is absent, txDel is never looked up.
            TextView txCopy = ViewBindings.findChildViewById(rootView, id);
            if (txCopy == null) {
                break missingId;
            }

            id = R.id.txDel;
            // Reassigning id before the lookup makes a missing txDel report its own id.
            TextView txDel = ViewBindings.findChildViewById(rootView, id);
            if (txDel == null) {
                break missingId;
            }

            // Both children exist; the root is cast to ConstraintLayout, which throws
            // ClassCastException for any other type.
            return new PopMessageCopyDelBinding((ConstraintLayout) rootView, txCopy, txDel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
