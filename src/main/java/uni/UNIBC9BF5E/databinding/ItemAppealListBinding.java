/*
 * Binds item_appeal_list, a row on a QMUIConstraintLayout root with two plain Views line1 and
 * line2, eight TextViews and a ConstraintLayout Group txReplyGroup. bind checks the ids in
 * declaration order, keeps the id being searched in id, and on the first miss leaves the block to
 * throw with that id's resource name. Only a layout holding all eleven children yields a binding.
 * rootMain is the root itself, so rootMain and getRoot give one object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

public final class ItemAppealListBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final QMUIConstraintLayout rootMain;

    @NonNull
    public final TextView txDetail;

    @NonNull
    public final TextView txReason;

    @NonNull
    public final TextView txReasonTime;

    @NonNull
    public final TextView txReply;

    /**
     * txReplyGroup is a ConstraintLayout Group helper, found by id like the other children; the
     * binding only stores it.
     */
    @NonNull
    public final Group txReplyGroup;

    @NonNull
    public final TextView txReplyTime;

    @NonNull
    public final TextView txState;

    @NonNull
    public final TextView txTipReason;

    @NonNull
    public final TextView txTipReply;

    private ItemAppealListBinding(@NonNull QMUIConstraintLayout rootView, @NonNull View line1,
            @NonNull View line2, @NonNull QMUIConstraintLayout rootMain,
            @NonNull TextView txDetail, @NonNull TextView txReason,
            @NonNull TextView txReasonTime, @NonNull TextView txReply,
            @NonNull Group txReplyGroup, @NonNull TextView txReplyTime,
            @NonNull TextView txState, @NonNull TextView txTipReason,
            @NonNull TextView txTipReply) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.rootMain = rootMain;
        this.txDetail = txDetail;
        this.txReason = txReason;
        this.txReasonTime = txReasonTime;
        this.txReply = txReply;
        this.txReplyGroup = txReplyGroup;
        this.txReplyTime = txReplyTime;
        this.txState = txState;
        this.txTipReason = txTipReason;
        this.txTipReply = txTipReply;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppealListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppealListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind expects,
        // while the parent still supplies layout params. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_appeal_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppealListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            // rootMain needs no lookup because it is the root. The cast sits between the line2 and
            // txDetail lookups, so a wrong root type throws ClassCastException only after line1
            // and line2 were found.
            QMUIConstraintLayout rootMain = (QMUIConstraintLayout) rootView;

            id = R.id.txDetail;
            TextView txDetail = ViewBindings.findChildViewById(rootView, id);
            if (txDetail == null) {
                break missingId;
            }

            id = R.id.txReason;
            TextView txReason = ViewBindings.findChildViewById(rootView, id);
            if (txReason == null) {
                break missingId;
            }

            id = R.id.txReasonTime;
            TextView txReasonTime = ViewBindings.findChildViewById(rootView, id);
            if (txReasonTime == null) {
                break missingId;
            }

            id = R.id.txReply;
            TextView txReply = ViewBindings.findChildViewById(rootView, id);
            if (txReply == null) {
                break missingId;
            }

            id = R.id.txReplyGroup;
            // findChildViewById is generic, so the Group type here is enforced only by the cast
            // implied by the assignment. A view with this id but of another type would throw
            // ClassCastException rather than take the missing-view path.
            Group txReplyGroup = ViewBindings.findChildViewById(rootView, id);
            if (txReplyGroup == null) {
                break missingId;
            }

            id = R.id.txReplyTime;
            TextView txReplyTime = ViewBindings.findChildViewById(rootView, id);
            if (txReplyTime == null) {
                break missingId;
            }

            id = R.id.txState;
            TextView txState = ViewBindings.findChildViewById(rootView, id);
            if (txState == null) {
                break missingId;
            }

            id = R.id.txTipReason;
            TextView txTipReason = ViewBindings.findChildViewById(rootView, id);
            if (txTipReason == null) {
                break missingId;
            }

            id = R.id.txTipReply;
            TextView txTipReply = ViewBindings.findChildViewById(rootView, id);
            if (txTipReply == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, giving the same object as rootMain.
            // If only txReplyTime were missing, this line would never be reached and the message
            // would name txReplyTime.
            return new ItemAppealListBinding((QMUIConstraintLayout) rootView, line1, line2,
                    rootMain, txDetail, txReason, txReasonTime, txReply, txReplyGroup,
                    txReplyTime, txState, txTipReason, txTipReply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
