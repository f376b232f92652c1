/*
 * Binds item_authentication, a ConstraintLayout row with one plain View line1 and seven TextViews
 * for project, result, state and time fields. bind finds line1, casts the root into main, then
 * finds the TextViews in order, stopping at the first absent id and throwing with its resource
 * name. On success the root fills both rootView and the public main field, so getRoot and main
 * return the same view.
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

public final class ItemAuthenticationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView txProject;

    @NonNull
    public final TextView txProjectContent;

    @NonNull
    public final TextView txResult;

    @NonNull
    public final TextView txResultContent;

    @NonNull
    public final TextView txState;

    @NonNull
    public final TextView txSubmitTime;

    @NonNull
    public final TextView txTime;

    private ItemAuthenticationBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
            @NonNull ConstraintLayout main, @NonNull TextView txProject,
            @NonNull TextView txProjectContent, @NonNull TextView txResult,
            @NonNull TextView txResultContent, @NonNull TextView txState,
            @NonNull TextView txSubmitTime, @NonNull TextView txTime) {
        this.rootView = rootView;
        this.line1 = line1;
        this.main = main;
        this.txProject = txProject;
        this.txProjectContent = txProjectContent;
        this.txResult = txResult;
        this.txResultContent = txResultContent;
        this.txState = txState;
        this.txSubmitTime = txSubmitTime;
        this.txTime = txTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind expects,
        // while the parent still supplies layout params. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuthenticationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup writes its id before searching, so the error path after the block always
        // reports the id that failed. With tx_result and tx_time both absent, tx_result is named
        // because it is checked first.
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            // main is the root cast rather than a child lookup, so no missing-view check applies
            // to it. A root of another type throws ClassCastException here, after line1 was found.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tx_project;
            TextView txProject = ViewBindings.findChildViewById(rootView, id);
            if (txProject == null) {
                break missingId;
            }

            id = R.id.tx_project_content;
            TextView txProjectContent = ViewBindings.findChildViewById(rootView, id);
            if (txProjectContent == null) {
                break missingId;
            }

            id = R.id.tx_result;
            TextView txResult = ViewBindings.findChildViewById(rootView, id);
            if (txResult == null) {
                break missingId;
            }

            id = R.id.tx_result_content;
            TextView txResultContent = ViewBindings.findChildViewById(rootView, id);
            if (txResultContent == null) {
                break missingId;
            }

            id = R.id.tx_state;
            TextView txState = ViewBindings.findChildViewById(rootView, id);
            if (txState == null) {
                break missingId;
            }

            id = R.id.tx_submit_time;
            TextView txSubmitTime = ViewBindings.findChildViewById(rootView, id);
            if (txSubmitTime == null) {
                break missingId;
            }

            id = R.id.tx_time;
            TextView txTime = ViewBindings.findChildViewById(rootView, id);
            if (txTime == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as main, so both fields hold one
            // object.
            return new ItemAuthenticationBinding((ConstraintLayout) rootView, line1, main,
                    txProject, txProjectContent, txResult, txResultContent, txState,
                    txSubmitTime, txTime);
        }
        // getResourceName maps the int id back to its full resource name for the message. The
        // exception type is NullPointerException even though nothing was dereferenced, as in the
        // other bind methods.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
