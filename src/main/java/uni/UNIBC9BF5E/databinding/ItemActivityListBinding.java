/*
 * Binds the item_activity_list layout, a ConstraintLayout row holding two ImageViews, a
 * MaterialButton, five TextViews and an inner ConstraintLayout con_end. bind walks the ids one by
 * one in a fixed order, recording each in id before looking it up, and stops at the first one not
 * found. Only when all nine children are present does it build the binding. The root serves twice:
 * as rootView behind getRoot and as the public conRoot field.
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

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

public final class ItemActivityListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conEnd;

    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ImageView imgRegistered;

    @NonNull
    public final MaterialButton mbtn;

    @NonNull
    public final TextView txAddress;

    @NonNull
    public final TextView txDistance;

    @NonNull
    public final TextView txPrice;

    @NonNull
    public final TextView txTime;

    @NonNull
    public final TextView txTitle;

    private ItemActivityListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conEnd, @NonNull ConstraintLayout conRoot,
            @NonNull ImageView img, @NonNull ImageView imgRegistered,
            @NonNull MaterialButton mbtn, @NonNull TextView txAddress,
            @NonNull TextView txDistance, @NonNull TextView txPrice, @NonNull TextView txTime,
            @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.conEnd = conEnd;
        this.conRoot = conRoot;
        this.img = img;
        this.imgRegistered = imgRegistered;
        this.mbtn = mbtn;
        this.txAddress = txAddress;
        this.txDistance = txDistance;
        this.txPrice = txPrice;
        this.txTime = txTime;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned View is the layout root that bind expects,
        // while the parent still supplies layout params. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.item_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the shared error path below,
        // with id still holding the id being searched. For example, if tx_price and tx_title are
        // both absent, the walk stops at tx_price and that name is reported.
        missingId: {
            id = R.id.con_end;
            ConstraintLayout conEnd = ViewBindings.findChildViewById(rootView, id);
            if (conEnd == null) {
                break missingId;
            }

            // conRoot is not looked up by id: it is the root itself, cast once, so no missing-view
            // check applies to it. A root that is not a ConstraintLayout throws ClassCastException
            // here, after con_end was found and before img is searched.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_registered;
            ImageView imgRegistered = ViewBindings.findChildViewById(rootView, id);
            if (imgRegistered == null) {
                break missingId;
            }

            id = R.id.mbtn;
            MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
            if (mbtn == null) {
                break missingId;
            }

            id = R.id.tx_address;
            TextView txAddress = ViewBindings.findChildViewById(rootView, id);
            if (txAddress == null) {
                break missingId;
            }

            id = R.id.tx_distance;
            TextView txDistance = ViewBindings.findChildViewById(rootView, id);
            if (txDistance == null) {
                break missingId;
            }

            id = R.id.tx_price;
            TextView txPrice = ViewBindings.findChildViewById(rootView, id);
            if (txPrice == null) {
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

            // conRoot appears twice because the constructor takes the root and the conRoot field
            // separately, so both fields end up referencing the same object.
            return new ItemActivityListBinding(conRoot, conEnd, conRoot, img, imgRegistered, mbtn,
                    txAddress, txDistance, txPrice, txTime, txTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
