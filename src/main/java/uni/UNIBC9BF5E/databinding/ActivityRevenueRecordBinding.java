/*
 * Gives typed access to the revenue record layout: a RelativeLayout root plus eleven child views,
 * among them a list, an empty-state image, several text labels and a top bar. Callers either
 * inflate the layout here or pass a root they already have to bind. Both paths converge on bind,
 * which looks up the children in a fixed order and constructs the holder only once every one is
 * found. When a view is missing, no holder is built; an exception naming the first missing id is
 * thrown instead.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

/**
 * Each instance is built only by bind, so every public field refers to a view that was actually
 * found in the given root.
 */
public final class ActivityRevenueRecordBinding implements ViewBinding {
    /**
     * The root passed to bind, stored with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * emptyView and linearContent are both required here. The class does not decide which of them
     * is shown; it only exposes both.
     */
    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvCashRecord;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinRecord;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    private ActivityRevenueRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView emptyView, @NonNull LinearLayout linearContent,
            @NonNull RecyclerView rvRecord, @NonNull QMUITopBarLayout topbar,
            @NonNull TextView tvCash, @NonNull TextView tvCashRecord, @NonNull TextView tvCoin,
            @NonNull TextView tvCoinRecord, @NonNull TextView tvTips, @NonNull TextView tvTitle,
            @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.linearContent = linearContent;
        this.rvRecord = rvRecord;
        this.topbar = topbar;
        this.tvCash = tvCash;
        this.tvCashRecord = tvCashRecord;
        this.tvCoin = tvCoin;
        this.tvCoinRecord = tvCoinRecord;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    /**
     * Returns RelativeLayout instead of View, a narrower type than the interface requires.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach. The root's layout_* attributes then have no
     * parent from which to be turned into LayoutParams.
     */
    @NonNull
    public static ActivityRevenueRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives false for attaching. Any attach happens afterwards through
     * addView, which throws if attachToParent is true while parent is null.
     */
    @NonNull
    public static ActivityRevenueRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_revenue_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be a RelativeLayout, with all eleven ids somewhere below it. The lookups
     * run in declaration order, and the first id not found stops the search.
     */
    @NonNull
    public static ActivityRevenueRecordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        // Any break jumps past the return to the error code after the block. Normal completion of
        // the block always returns, so the code after it runs only on a missing view.
        missingId: {
            id = R.id.empty_view;
            ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.linear_content;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_cash;
            TextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tv_cash_record;
            TextView tvCashRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvCashRecord == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_record;
            TextView tvCoinRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinRecord == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only after every lookup. A root of another type that
            // holds all the ids therefore raises ClassCastException.
            return new ActivityRevenueRecordBinding((RelativeLayout) rootView, emptyView,
                    linearContent, rvRecord, topbar, tvCash, tvCashRecord, tvCoin, tvCoinRecord,
                    tvTips, tvTitle, tvTitle1);
        }
        // Converts the failing id into its "package:id/name" resource name. Example: with
        // empty_view through tv_cash_record present and tv_coin absent, the break leaves id at
        // R.id.tv_coin, and the message ends in ":id/tv_coin".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
