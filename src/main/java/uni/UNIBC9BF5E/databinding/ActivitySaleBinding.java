/*
 * Binds the sale layout, a ConstraintLayout root with a title bar, a parent linear container, a
 * list and two tip labels, into one object with typed fields. Inflation and binding of an existing
 * root both end in bind. bind checks each required id in turn and builds the holder only when all
 * are found. The root also serves as the public field main, taken from the root instead of found
 * by lookup.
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

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * Only bind creates instances, so every field is non-null.
 */
public final class ActivitySaleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar bar;

    @NonNull
    public final LinearLayoutCompat llParent;

    /**
     * Same object as rootView. Both getRoot() and main give the root.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txTip1;

    @NonNull
    public final TextView txTip3;

    private ActivitySaleBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
            @NonNull LinearLayoutCompat llParent, @NonNull ConstraintLayout main,
            @NonNull RecyclerView recyclerView, @NonNull TextView txTip1,
            @NonNull TextView txTip3) {
        this.rootView = rootView;
        this.bar = bar;
        this.llParent = llParent;
        this.main = main;
        this.recyclerView = recyclerView;
        this.txTip1 = txTip1;
        this.txTip3 = txTip3;
    }

    /**
     * Returns the root as ConstraintLayout, narrower than the interface's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent without attaching, so the root receives no parent-derived LayoutParams.
     */
    @NonNull
    public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching, when requested, happens through addView on the parent, so a true attachToParent
     * needs a non-null parent.
     */
    @NonNull
    public static ActivitySaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a ConstraintLayout root with bar, ll_parent, recyclerView, tx_tip1 and tx_tip3
     * below it. The first absent id ends the search.
     */
    @NonNull
    public static ActivitySaleBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.bar;
            TitleBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.ll_parent;
            LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            // Taken from the root itself. The cast fails with ClassCastException before
            // recyclerView and the tips are looked up if the root is not a ConstraintLayout.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tx_tip1;
            TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
            if (txTip1 == null) {
                break missingId;
            }

            id = R.id.tx_tip3;
            TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
            if (txTip3 == null) {
                break missingId;
            }

            // Runs only when all five lookups succeed.
            return new ActivitySaleBinding((ConstraintLayout) rootView, bar, llParent, main,
                    recyclerView, txTip1, txTip3);
        }
        // Example: with bar and ll_parent present but recyclerView absent, id holds
        // R.id.recyclerView, and the message ends in ":id/recyclerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
