/*
 * Binds the item_task_card layout, rooted at a LinearLayout, to a handle with a QMUILinearLayout
 * and two TextViews for a name and a value. The inflate overloads produce the root view and pass
 * it to bind, which finds each child by id and throws on the first one missing. The root is
 * exposed twice, through getRoot and as linearRoot.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class ItemTaskCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking up a child.
     */
    @NonNull
    public final LinearLayout linearRoot;

    @NonNull
    public final QMUILinearLayout qLinear;

    @NonNull
    public final TextView txName;

    @NonNull
    public final TextView txValue;

    private ItemTaskCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearRoot,
                                @NonNull QMUILinearLayout qLinear, @NonNull TextView txName,
                                @NonNull TextView txValue) {
        this.rootView = rootView;
        this.linearRoot = linearRoot;
        this.qLinear = qLinear;
        this.txName = txName;
        this.txValue = txValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach stays false so the inflater only borrows parent for layout params. A true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_task_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskCardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // No lookup is made for linearRoot, so it cannot trigger the missing-id path. The cast
            // throws ClassCastException if the root is not a LinearLayout.
            LinearLayout linearRoot = (LinearLayout) rootView;

            id = R.id.qLinear;
            QMUILinearLayout qLinear = ViewBindings.findChildViewById(rootView, id);
            if (qLinear == null) {
                break missingId;
            }

            id = R.id.txName;
            TextView txName = ViewBindings.findChildViewById(rootView, id);
            if (txName == null) {
                break missingId;
            }

            id = R.id.txValue;
            TextView txValue = ViewBindings.findChildViewById(rootView, id);
            if (txValue == null) {
                break missingId;
            }

            return new ItemTaskCardBinding((LinearLayout) rootView, linearRoot, qLinear, txName,
                    txValue);
        }
        // id still holds the last id tried, which is the first child not found, e.g. R.id.txName
        // when qLinear exists but txName does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
