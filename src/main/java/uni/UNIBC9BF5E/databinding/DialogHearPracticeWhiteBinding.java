/*
 * Gives typed access to four views of the dialog_hear_practice_white layout: a button, a content
 * container, an image and a text view. inflate pours the layout into a required parent and binds
 * that parent. bind checks each id in order and throws with the name of the first one missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeWhiteBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final QMUIButton btn;

    @NonNull
    public final QMUIConstraintLayout conContent;

    @NonNull
    public final ImageView imgTriangle;

    @NonNull
    public final TextView txTop;

    private DialogHearPracticeWhiteBinding(@NonNull View rootView, @NonNull QMUIButton btn,
            @NonNull QMUIConstraintLayout conContent, @NonNull ImageView imgTriangle, @NonNull TextView txTop) {
        this.rootView = rootView;
        this.btn = btn;
        this.conContent = conContent;
        this.imgTriangle = imgTriangle;
        this.txTop = txTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the layout directly into parent and then binds parent, so getRoot returns the
     * caller's own container rather than a new view.
     */
    @NonNull
    public static DialogHearPracticeWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Annotations are not enforced at run time, so this explicit guard rejects a null parent
        // before inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.dialog_hear_practice_white, parent);
        return bind(parent);
    }

    /**
     * Four lookups run in order. Example: a tree that has btn and conContent but no imgTriangle
     * stops at the third lookup and reports imgTriangle, and txTop is never checked.
     */
    @NonNull
    public static DialogHearPracticeWhiteBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a failed lookup can report the missing view.
        int id;
        missingId: {
            id = R.id.btn;
            QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.conContent;
            QMUIConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
            if (conContent == null) {
                break missingId;
            }

            id = R.id.imgTriangle;
            ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
            if (imgTriangle == null) {
                break missingId;
            }

            id = R.id.txTop;
            TextView txTop = ViewBindings.findChildViewById(rootView, id);
            if (txTop == null) {
                break missingId;
            }

            return new DialogHearPracticeWhiteBinding(rootView, btn, conContent, imgTriangle, txTop);
        }
        // Reached only through a break, when id holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
