/*
 * Binds the layout_share_soul LinearLayout to three text views and two image views. inflate builds
 * the view tree and passes its root to bind, which checks each child id in a fixed order. The
 * first absent id stops the search and is named in a NullPointerException; otherwise a binding
 * holding all five children is returned. Each binding keeps the same view objects for its whole
 * life.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link android.widget.LinearLayout}
 */
public final class LayoutShareSoulBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView itemAuthor;
    
    @NonNull
    public final TextView itemContent;
    
    @NonNull
    public final TextView itemDate;
    
    @NonNull
    public final ImageView itemPic;
    
    @NonNull
    public final ImageView itemQrCode;
    
    private LayoutShareSoulBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAuthor,
            @NonNull TextView itemContent, @NonNull TextView itemDate, @NonNull ImageView itemPic,
            @NonNull ImageView itemQrCode) {
        this.rootView = rootView;
        this.itemAuthor = itemAuthor;
        this.itemContent = itemContent;
        this.itemDate = itemDate;
        this.itemPic = itemPic;
        this.itemQrCode = itemQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareSoulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareSoulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached once, by addView, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_share_soul, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareSoulBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.item_author;
            // Order matters for the message: item_author is checked first, so if both it and
            // item_pic are missing, only item_author is reported.
            TextView itemAuthor = ViewBindings.findChildViewById(rootView, id);
            if (itemAuthor == null) {
                break missingId;
            }

            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_pic;
            ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
            if (itemPic == null) {
                break missingId;
            }

            // item_qr_code is the last lookup; if it alone is absent, id holds R.id.item_qr_code
            // when control leaves the block.
            id = R.id.item_qr_code;
            ImageView itemQrCode = ViewBindings.findChildViewById(rootView, id);
            if (itemQrCode == null) {
                break missingId;
            }

            // All five lookups returned views; the root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new LayoutShareSoulBinding((LinearLayout) rootView, itemAuthor, itemContent,
                    itemDate, itemPic, itemQrCode);
        }
        // Resolves the numeric id to its resource name so the message shows a readable name rather
        // than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
