/*
 * Binds the dialog_loading layout, whose root is a ConstraintLayout, to a Material
 * CircularProgressIndicator and a text view. inflate creates the tree, optionally attaches it to a
 * parent, and hands it to bind. bind finds both children or throws with the name of the first
 * missing one.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import uni.UNIBC9BF5E.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressIndicator loadingProgress;

    @NonNull
    public final TextView txTip;

    /**
     * Private, so the two child references always come from bind after its null checks.
     */
    private DialogLoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressIndicator loadingProgress, @NonNull TextView txTip) {
        this.rootView = rootView;
        this.loadingProgress = loadingProgress;
        this.txTip = txTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params here. Attaching happens through the explicit addView and
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two lookups run: loading_progress, then tx_tip. If loading_progress is absent, tx_tip is
     * never looked up and the message names loading_progress.
     */
    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.loading_progress;
            CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.tx_tip;
            TextView txTip = ViewBindings.findChildViewById(rootView, id);
            if (txTip == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // here.
            return new DialogLoadingBinding((ConstraintLayout) rootView, loadingProgress, txTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
