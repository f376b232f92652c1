/*
 * Binds the item_thumb layout, rooted at a ConstraintLayout, to a handle exposing nine child
 * views: a CircleImageView, two ImageViews, a MaterialButton, a QMUIRoundButton and four
 * TextViews. The root is also exposed again as conRoot. Both inflate overloads inflate the layout
 * and call bind, which resolves all children by id before creating the handle, so a returned
 * binding never has a null field. A layout lacking any of those ids makes bind throw instead.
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
import com.syvonor.hearing.view.CircleImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ItemThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView; bind sets it from the cast root, not from
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout conRoot;

    @NonNull
    public final CircleImageView img;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgLine1;

    @NonNull
    public final MaterialButton mbtnAuthor;

    @NonNull
    public final QMUIRoundButton mbtnLogo;

    @NonNull
    public final TextView txComment;

    @NonNull
    public final TextView txMessage;

    @NonNull
    public final TextView txName;

    @NonNull
    public final TextView txTime;

    private ItemThumbBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conRoot,
                             @NonNull CircleImageView img, @NonNull ImageView img1,
                             @NonNull ImageView imgLine1, @NonNull MaterialButton mbtnAuthor,
                             @NonNull QMUIRoundButton mbtnLogo, @NonNull TextView txComment,
                             @NonNull TextView txMessage, @NonNull TextView txName,
                             @NonNull TextView txTime) {
        this.rootView = rootView;
        this.conRoot = conRoot;
        this.img = img;
        this.img1 = img1;
        this.imgLine1 = imgLine1;
        this.mbtnAuthor = mbtnAuthor;
        this.mbtnLogo = mbtnLogo;
        this.txComment = txComment;
        this.txMessage = txMessage;
        this.txName = txName;
        this.txTime = txTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThumbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // parent is given to the inflater only for layout params, with attach false. When
        // attachToParent is true the root is added afterwards, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.item_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThumbBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // conRoot is taken from rootView before any lookup. A root of another type therefore
            // fails here with ClassCastException before the missing-id path can run.
            ConstraintLayout conRoot = (ConstraintLayout) rootView;

            // Each of the nine lookups first writes its id into id and breaks out on null, so the
            // order here decides which id the exception reports. For example, with img and img1
            // present and img_line1 absent, the block exits at img_line1 and mbtn_author onward
            // are never searched.
            id = R.id.img;
            CircleImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img_line1;
            ImageView imgLine1 = ViewBindings.findChildViewById(rootView, id);
            if (imgLine1 == null) {
                break missingId;
            }

            id = R.id.mbtn_author;
            MaterialButton mbtnAuthor = ViewBindings.findChildViewById(rootView, id);
            if (mbtnAuthor == null) {
                break missingId;
            }

            id = R.id.mbtn_logo;
            QMUIRoundButton mbtnLogo = ViewBindings.findChildViewById(rootView, id);
            if (mbtnLogo == null) {
                break missingId;
            }

            id = R.id.tx_comment;
            TextView txComment = ViewBindings.findChildViewById(rootView, id);
            if (txComment == null) {
                break missingId;
            }

            id = R.id.tx_message;
            TextView txMessage = ViewBindings.findChildViewById(rootView, id);
            if (txMessage == null) {
                break missingId;
            }

            id = R.id.tx_name;
            TextView txName = ViewBindings.findChildViewById(rootView, id);
            if (txName == null) {
                break missingId;
            }

            id = R.id.tx_time;
            TextView txTime = ViewBindings.findChildViewById(rootView, id);
            if (txTime == null) {
                break missingId;
            }

            // All nine children were found, so every constructor argument is non-null, matching
            // the @NonNull fields.
            return new ItemThumbBinding((ConstraintLayout) rootView, conRoot, img, img1, imgLine1,
                    mbtnAuthor, mbtnLogo, txComment, txMessage, txName, txTime);
        }
        // Only reachable after a break, so id names the first absent view; getResourceName turns
        // it into the resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
