/*
 * Binds item_activity_part_in_history_list, a ConstraintLayout row with one ImageView and five
 * TextViews for address, price, state, time and title. bind casts the root first, then finds each
 * child by id in that order and throws on the first one missing. The binding is built only when
 * all six children are present. The public conRoot field and the private rootView returned by
 * getRoot are the same view.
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

import uni.UNIBC9BF5E.R;

public final class ItemActivityPartInHistoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView txAddress;

    @NonNull
    public final TextView txPrice;

    @NonNull
    public final TextView txState;

    @NonNull
    public final TextView txTime;

    @NonNull
    public final TextView txTitle;

    private ItemActivityPartInHistoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conRoot, @NonNull ImageView img,
            @NonNull TextView txAddress, @NonNull TextView txPrice,
            @NonNull TextView txState, @NonNull TextView txTime, @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.conRoot = conRoot;
        this.img = img;
        this.txAddress = txAddress;
        this.txPrice = txPrice;
        this.txState = txState;
        this.txTime = txTime;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityPartInHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityPartInHistoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind expects,
        // while the parent still supplies layout params. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_activity_part_in_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityPartInHistoryListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The root cast comes before any id lookup, so a root of the wrong type fails with
            // ClassCastException rather than the missing-view message. id is still unassigned
            // here, which compiles only because no break can occur before the first assignment.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.tx_address;
            TextView txAddress = ViewBindings.findChildViewById(rootView, id);
            if (txAddress == null) {
                break missingId;
            }

            id = R.id.tx_price;
            TextView txPrice = ViewBindings.findChildViewById(rootView, id);
            if (txPrice == null) {
                break missingId;
            }

            id = R.id.tx_state;
            TextView txState = ViewBindings.findChildViewById(rootView, id);
            if (txState == null) {
                break missingId;
            }

            id = R.id.tx_time;
            TextView txTime = ViewBindings.findChildViewById(rootView, id);
            if (txTime == null) {
                break missingId;
            }

            id = R.id.tx_title;
            TextView txTitle = ViewBindings.findChildViewById(rootView, id);
            if (txTitle == null) {
                break missingId;
            }

            return new ItemActivityPartInHistoryListBinding(conRoot, conRoot, img,
                    txAddress, txPrice, txState, txTime, txTitle);
        }
        // Reached only through a break, so id is the first child id not found. With tx_state and
        // tx_time both absent, the message names tx_state.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
