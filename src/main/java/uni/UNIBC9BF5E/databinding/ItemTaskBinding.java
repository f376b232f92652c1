/*
 * Binds the item_task layout, rooted at a ConstraintLayout, to a handle exposing seven child
 * views: a GradientTextView, a QMUILinearLayout with its button text, title and subtitle
 * TextViews, a LinearLayoutCompat and a RecyclerView. Both inflate overloads inflate the layout
 * and hand the root to bind, which looks up every child by id and either builds the handle or
 * throws. The fields are final and set once in the private constructor, so a binding keeps
 * referring to the views found at bind time.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.GradientTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class ItemTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final GradientTextView gradientTx;

    @NonNull
    public final QMUILinearLayout itemButton;

    @NonNull
    public final TextView itemButtonText;

    @NonNull
    public final TextView itemSubTitle;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat;

    @NonNull
    public final RecyclerView rvCard;

    private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull GradientTextView gradientTx,
                            @NonNull QMUILinearLayout itemButton, @NonNull TextView itemButtonText,
                            @NonNull TextView itemSubTitle, @NonNull TextView itemTitle,
                            @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView rvCard) {
        this.rootView = rootView;
        this.gradientTx = gradientTx;
        this.itemButton = itemButton;
        this.itemButtonText = itemButtonText;
        this.itemSubTitle = itemSubTitle;
        this.itemTitle = itemTitle;
        this.linearLayoutCompat = linearLayoutCompat;
        this.rvCard = rvCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating with parent but attach false keeps the parent's layout params on the root. The
        // later addView does the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and each stores its id in id before searching. When one
        // comes back null, the break leaves id holding that view's id and skips the later lookups.
        // For example, if gradientTx and item_button are found but item_button_text is not, the
        // exception names the item_button_text resource.
        missingId: {
            id = R.id.gradientTx;
            GradientTextView gradientTx = ViewBindings.findChildViewById(rootView, id);
            if (gradientTx == null) {
                break missingId;
            }

            id = R.id.item_button;
            QMUILinearLayout itemButton = ViewBindings.findChildViewById(rootView, id);
            if (itemButton == null) {
                break missingId;
            }

            id = R.id.item_button_text;
            TextView itemButtonText = ViewBindings.findChildViewById(rootView, id);
            if (itemButtonText == null) {
                break missingId;
            }

            id = R.id.item_sub_title;
            TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemSubTitle == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.rv_card;
            RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
            if (rvCard == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; any other root
            // type fails here with a ClassCastException.
            return new ItemTaskBinding((ConstraintLayout) rootView, gradientTx, itemButton,
                    itemButtonText, itemSubTitle, itemTitle, linearLayoutCompat, rvCard);
        }
        // Reached only through a break, so id is the first required view that was not found; its
        // resource name becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
