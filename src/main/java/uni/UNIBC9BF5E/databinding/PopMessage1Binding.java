/*
 * Binds the pop_message_1 ConstraintLayout to its single required child, the text view txCopy;
 * inflate builds the tree and bind either wraps it or throws, naming txCopy.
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
public final class PopMessage1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView txCopy;
    
    private PopMessage1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView txCopy) {
        this.rootView = rootView;
        this.txCopy = txCopy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopMessage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopMessage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attachment is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.pop_message_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopMessage1Binding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.txCopy;
            // A null here is the only way bind can break out of the block, so the error always
            // names txCopy.
            TextView txCopy = ViewBindings.findChildViewById(rootView, id);
            if (txCopy == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException
            // instead of the missing-id error.
            return new PopMessage1Binding((ConstraintLayout) rootView, txCopy);
        }
        // The numeric id is resolved to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
