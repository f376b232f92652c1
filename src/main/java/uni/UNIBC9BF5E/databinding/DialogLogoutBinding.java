/*
 * Binds the dialog_logout layout, whose root is a QMUILinearLayout, to three TextViews: btnCancel,
 * btnSure and txTip. inflate builds the tree, optionally attaches it to a parent, and passes it to
 * bind. bind looks up each child in order and throws with the first missing id's resource name.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class DialogLogoutBinding implements ViewBinding {
    @NonNull
    private final QMUILinearLayout rootView;

    /**
     * Declared as TextView even though it is named as a button; the field type follows the class
     * used in the lookup below.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView txTip;

    private DialogLogoutBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull TextView txTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.txTip = txTip;
    }

    @Override
    @NonNull
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves only for layout params during inflation. The root is added to it afterwards
     * when attachToParent is true, which makes a null parent throw.
     */
    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is btn_cancel, btn_sure, txTip. The ids mix underscore and camelCase forms, so
     * the first two map to btnCancel and btnSure. Example: if btn_sure is absent, txTip is not
     * checked and the message names btn_sure.
     */
    @NonNull
    public static DialogLogoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.txTip;
            TextView txTip = ViewBindings.findChildViewById(rootView, id);
            if (txTip == null) {
                break missingId;
            }

            // The root must be a QMUILinearLayout; a root of any other type throws
            // ClassCastException after every lookup has passed.
            return new DialogLogoutBinding((QMUILinearLayout) rootView, btnCancel, btnSure, txTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
