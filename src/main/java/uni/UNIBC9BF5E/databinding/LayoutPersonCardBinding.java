/*
 * Binds the layout_person_card layout, a FrameLayout holding an avatar image, a second image and
 * four text views, to typed fields. Inflation goes through inflate, which hands the root to bind.
 * bind looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. Callers read the public final fields directly; the private
 * constructor sets them once and they are never reassigned.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link android.widget.FrameLayout}
 */
public final class LayoutPersonCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final QMUIRadiusImageView imgAvatar;
    
    @NonNull
    public final ImageView imgCode;
    
    @NonNull
    public final TextView tvCode;
    
    @NonNull
    public final TextView tvNickname;
    
    @NonNull
    public final TextView tvOne;
    
    @NonNull
    public final TextView tvTwo;
    
    private LayoutPersonCardBinding(@NonNull FrameLayout rootView,
            @NonNull QMUIRadiusImageView imgAvatar, @NonNull ImageView imgCode,
            @NonNull TextView tvCode, @NonNull TextView tvNickname, @NonNull TextView tvOne,
            @NonNull TextView tvTwo) {
        this.rootView = rootView;
        this.imgAvatar = imgAvatar;
        this.imgCode = imgCode;
        this.tvCode = tvCode;
        this.tvNickname = tvNickname;
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersonCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is inflated detached and without container layout params, so the
        // caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets layout params come from the parent;
        // addView then attaches the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_person_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersonCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.img_avatar;
            // Lookups run top to bottom, so the error reports the first absent id in this order;
            // for example, with the avatar present but img_code absent, the break leaves id at
            // R.id.img_code.
            QMUIRadiusImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_code;
            ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
            if (imgCode == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_one;
            TextView tvOne = ViewBindings.findChildViewById(rootView, id);
            if (tvOne == null) {
                break missingId;
            }

            id = R.id.tv_two;
            TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvTwo == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new LayoutPersonCardBinding((FrameLayout) rootView, imgAvatar, imgCode, tvCode,
                    tvNickname, tvOne, tvTwo);
        }
        // getResourceName turns the int id into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
