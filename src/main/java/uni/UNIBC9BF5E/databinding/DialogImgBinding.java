/*
 * Wraps the dialog_img layout, whose root is a LinearLayout, in a binding with three TextView
 * fields: cancel, img1 and img2. inflate creates the tree and may attach it to a parent, then
 * calls bind. bind collects the three views in that order and throws with the name of the first
 * missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogImgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView img1;

    @NonNull
    public final TextView img2;

    private DialogImgBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel, @NonNull TextView img1,
            @NonNull TextView img2) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.img1 = img1;
        this.img2 = img2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a tree with no parent and no attaching, leaving the caller to place the root.
     */
    @NonNull
    public static DialogImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent only to get layout params, then adds the root by hand when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DialogImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up cancel, img1 and img2 in that order. If img1 and img2 are both absent, the message
     * names img1 only.
     */
    @NonNull
    public static DialogImgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.img1;
            TextView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            TextView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogImgBinding((LinearLayout) rootView, cancel, img1, img2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
