/*
 * Binds the dialog_inform layout, whose root is a ConstraintLayout, to a close image, a
 * QMUIRoundButton, a RecyclerView and two text views. inflate creates the tree, optionally
 * attaches it, and passes it to bind. bind finds each child in a fixed order or throws with the
 * first missing id's name. Several layout ids use underscores while the fields use camelCase:
 * R.id.img_close fills imgClose, tx_tip fills txTip, and tx_title fills txTitle.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class DialogInformBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final QMUIRoundButton mbtn;

    /**
     * This class sets no adapter or layout manager on the list; it only exposes the view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txTip;

    @NonNull
    public final TextView txTitle;

    private DialogInformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
            @NonNull QMUIRoundButton mbtn, @NonNull RecyclerView recyclerView, @NonNull TextView txTip,
            @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.mbtn = mbtn;
        this.recyclerView = recyclerView;
        this.txTip = txTip;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent.
     */
    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so that parent only supplies layout params. The root is added
     * by hand below, and only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogInformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_inform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is img_close, mbtn, recyclerView, tx_tip, tx_title. Example: a tree missing
     * tx_tip but holding tx_title stops at the fourth lookup and reports the tx_tip name.
     */
    @NonNull
    public static DialogInformBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.img_close;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.mbtn;
            QMUIRoundButton mbtn = ViewBindings.findChildViewById(rootView, id);
            if (mbtn == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tx_tip;
            TextView txTip = ViewBindings.findChildViewById(rootView, id);
            if (txTip == null) {
                break missingId;
            }

            id = R.id.tx_title;
            TextView txTitle = ViewBindings.findChildViewById(rootView, id);
            if (txTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException after all lookups succeed.
            return new DialogInformBinding((ConstraintLayout) rootView, imgClose, mbtn, recyclerView, txTip, txTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
