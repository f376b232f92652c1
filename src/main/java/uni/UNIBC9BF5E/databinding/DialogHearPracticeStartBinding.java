/*
 * Holds typed references to the fourteen child views of the dialog_hear_practice_start layout: a
 * button, a content container, two rounded images, three icons, two spacers and five text views.
 * inflate pours the layout straight into a parent the caller must supply and then hands that
 * parent to bind. bind looks up each id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Because the parent becomes the root, the binding and the
 * caller's container share one view tree.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeStartBinding implements ViewBinding {
    /**
     * This is whatever View was passed to bind. When the binding comes from inflate, it is the
     * caller's parent container, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final QMUIButton btn;

    @NonNull
    public final QMUIConstraintLayout conContent;

    @NonNull
    public final QMUIRadiusImageView2 imgBgEnd;

    @NonNull
    public final QMUIRadiusImageView2 imgBgStart;

    @NonNull
    public final ImageView imgExp;

    @NonNull
    public final ImageView imgGold;

    @NonNull
    public final ImageView imgTriangle;

    @NonNull
    public final Space space;

    @NonNull
    public final Space space2;

    @NonNull
    public final TextView txExpTip;

    @NonNull
    public final TextView txExpValue;

    @NonNull
    public final TextView txGoldTip;

    @NonNull
    public final TextView txGoldValue;

    @NonNull
    public final TextView txTop;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null. The parameter order must match the call in bind.
     */
    private DialogHearPracticeStartBinding(@NonNull View rootView, @NonNull QMUIButton btn,
            @NonNull QMUIConstraintLayout conContent, @NonNull QMUIRadiusImageView2 imgBgEnd,
            @NonNull QMUIRadiusImageView2 imgBgStart, @NonNull ImageView imgExp, @NonNull ImageView imgGold,
            @NonNull ImageView imgTriangle, @NonNull Space space, @NonNull Space space2, @NonNull TextView txExpTip,
            @NonNull TextView txExpValue, @NonNull TextView txGoldTip, @NonNull TextView txGoldValue,
            @NonNull TextView txTop) {
        this.rootView = rootView;
        this.btn = btn;
        this.conContent = conContent;
        this.imgBgEnd = imgBgEnd;
        this.imgBgStart = imgBgStart;
        this.imgExp = imgExp;
        this.imgGold = imgGold;
        this.imgTriangle = imgTriangle;
        this.space = space;
        this.space2 = space2;
        this.txExpTip = txExpTip;
        this.txExpValue = txExpValue;
        this.txGoldTip = txGoldTip;
        this.txGoldValue = txGoldValue;
        this.txTop = txTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with parent as its root and attached to it, so its views become
     * children of parent and no separate layout root is made. For that reason there is no form
     * without a parent.
     */
    @NonNull
    public static DialogHearPracticeStartBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not checked at run time, so a null parent is caught here with
        // an exception labelled "parent" before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.dialog_hear_practice_start, parent);
        // When a root is given and attached, inflate returns that root, which here is parent
        // itself. Binding parent therefore binds the same tree the layout was poured into.
        return bind(parent);
    }

    /**
     * Looks up the fourteen ids in declaration order. The first null result leaves the labelled
     * block while id still holds the failing id. Example: if both imgExp and txTop are absent, the
     * scan stops at the fifth lookup, so the message names imgExp and txTop is never checked.
     * rootView is not cast, so any View can serve as the root.
     */
    @NonNull
    public static DialogHearPracticeStartBinding bind(@NonNull View rootView) {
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

            id = R.id.imgBgEnd;
            QMUIRadiusImageView2 imgBgEnd = ViewBindings.findChildViewById(rootView, id);
            if (imgBgEnd == null) {
                break missingId;
            }

            id = R.id.imgBgStart;
            QMUIRadiusImageView2 imgBgStart = ViewBindings.findChildViewById(rootView, id);
            if (imgBgStart == null) {
                break missingId;
            }

            id = R.id.imgExp;
            ImageView imgExp = ViewBindings.findChildViewById(rootView, id);
            if (imgExp == null) {
                break missingId;
            }

            id = R.id.imgGold;
            ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
            if (imgGold == null) {
                break missingId;
            }

            id = R.id.imgTriangle;
            ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
            if (imgTriangle == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.space2;
            Space space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.txExpTip;
            TextView txExpTip = ViewBindings.findChildViewById(rootView, id);
            if (txExpTip == null) {
                break missingId;
            }

            id = R.id.txExpValue;
            TextView txExpValue = ViewBindings.findChildViewById(rootView, id);
            if (txExpValue == null) {
                break missingId;
            }

            id = R.id.txGoldTip;
            TextView txGoldTip = ViewBindings.findChildViewById(rootView, id);
            if (txGoldTip == null) {
                break missingId;
            }

            id = R.id.txGoldValue;
            TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
            if (txGoldValue == null) {
                break missingId;
            }

            id = R.id.txTop;
            TextView txTop = ViewBindings.findChildViewById(rootView, id);
            if (txTop == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so each public field is non-null.
            return new DialogHearPracticeStartBinding(rootView, btn, conContent, imgBgEnd, imgBgStart, imgExp, imgGold,
                    imgTriangle, space, space2, txExpTip, txExpValue, txGoldTip, txGoldValue, txTop);
        }
        // Converts the stored numeric id into its full package:type/entry resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
