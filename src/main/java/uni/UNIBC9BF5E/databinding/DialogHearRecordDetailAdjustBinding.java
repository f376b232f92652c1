/*
 * Binds the dialog_hear_record_detail_adjust layout, whose root is a ConstraintLayout, to seven
 * children: a nested constraint container, a close image, a MagicIndicator, a StepProgressView and
 * three text views. The one-argument inflate builds a detached tree. The three-argument form uses
 * a parent for layout params and can optionally attach to it. Both end in bind, which fetches the
 * children in a fixed order, casts the root and fails with the name of the first absent id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.custom_progress.StepProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class DialogHearRecordDetailAdjustBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root to that type, so getRoot can return it
     * without another cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conDetail;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final StepProgressView stepProgressView;

    @NonNull
    public final TextView txTip1;

    @NonNull
    public final TextView txTip2;

    @NonNull
    public final TextView txTitle;

    private DialogHearRecordDetailAdjustBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conDetail, @NonNull ImageView imgClose, @NonNull MagicIndicator magicIndicator,
            @NonNull StepProgressView stepProgressView, @NonNull TextView txTip1, @NonNull TextView txTip2,
            @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.conDetail = conDetail;
        this.imgClose = imgClose;
        this.magicIndicator = magicIndicator;
        this.stepProgressView = stepProgressView;
        this.txTip1 = txTip1;
        this.txTip2 = txTip2;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent and no attaching. The returned root has
     * no parent, so layout params from the XML root are not applied against one.
     */
    @NonNull
    public static DialogHearRecordDetailAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHearRecordDetailAdjustBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attachToParent is true, so the inflater only uses parent to
        // build layout params and returns the layout's own root, which bind needs. The addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.dialog_hear_record_detail_adjust, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent makes this call
            // throw.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run in order. Example: a tree that has conDetail and imgClose but no
     * magicIndicator stops at the third lookup and reports magicIndicator, and the later four ids
     * are not checked.
     */
    @NonNull
    public static DialogHearRecordDetailAdjustBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.conDetail;
            ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
            if (conDetail == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.stepProgressView;
            StepProgressView stepProgressView = ViewBindings.findChildViewById(rootView, id);
            if (stepProgressView == null) {
                break missingId;
            }

            id = R.id.txTip1;
            TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
            if (txTip1 == null) {
                break missingId;
            }

            id = R.id.txTip2;
            TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
            if (txTip2 == null) {
                break missingId;
            }

            id = R.id.txTitle;
            TextView txTitle = ViewBindings.findChildViewById(rootView, id);
            if (txTitle == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root. A root of any other type that still
            // contains all seven ids throws ClassCastException here, after every lookup has
            // passed.
            return new DialogHearRecordDetailAdjustBinding((ConstraintLayout) rootView, conDetail, imgClose,
                    magicIndicator, stepProgressView, txTip1, txTip2, txTitle);
        }
        // id still holds the failing lookup's id here, so only that single view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
