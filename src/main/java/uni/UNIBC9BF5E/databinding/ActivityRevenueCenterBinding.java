/*
 * Builds a typed holder for the revenue center layout, pairing its RelativeLayout root with ten
 * child views looked up by id. Callers can inflate the layout through one of the two inflate
 * methods, or pass an already inflated root to bind. Both routes end in bind, which finds every
 * required view before the private constructor runs. A successful bind therefore yields an object
 * whose public fields are all non-null. A layout that lacks any of the ids fails at once with an
 * exception naming the first one that is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

/**
 * Instances never change after construction, and bind is the only caller of the private
 * constructor, so every instance has passed bind's checks.
 */
public final class ActivityRevenueCenterBinding implements ViewBinding {
    /**
     * Holds the same view that was passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final QMUILinearLayout btnAlipay;

    @NonNull
    public final QMUIRoundButton btnNoRecharge;

    @NonNull
    public final QMUIRoundButton btnRecharge;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final RelativeLayout rlCashRecord;

    @NonNull
    public final RelativeLayout rlCoinRecord;

    @NonNull
    public final RecyclerView rvRechargePrice;

    @NonNull
    public final QMUITopBarLayout topbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle1;

    private ActivityRevenueCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull QMUILinearLayout btnAlipay, @NonNull QMUIRoundButton btnNoRecharge,
            @NonNull QMUIRoundButton btnRecharge, @NonNull ImageView ivSelected,
            @NonNull RelativeLayout rlCashRecord, @NonNull RelativeLayout rlCoinRecord,
            @NonNull RecyclerView rvRechargePrice, @NonNull QMUITopBarLayout topbar,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle1) {
        this.rootView = rootView;
        this.btnAlipay = btnAlipay;
        this.btnNoRecharge = btnNoRecharge;
        this.btnRecharge = btnRecharge;
        this.ivSelected = ivSelected;
        this.rlCashRecord = rlCashRecord;
        this.rlCoinRecord = rlCoinRecord;
        this.rvRechargePrice = rvRechargePrice;
        this.topbar = topbar;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Behaves like inflate(inflater, null, false). With no parent, the inflater has nothing from
     * which to build LayoutParams for the root, and the root is attached nowhere.
     */
    @NonNull
    public static ActivityRevenueCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build fitting LayoutParams for the root.
     * Attaching is done here by addView, not by the inflater. A true attachToParent needs a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityRevenueCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_revenue_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from any source. It must be a RelativeLayout, and all ten ids must appear in
     * the views below it.
     */
    @NonNull
    public static ActivityRevenueCenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        // The label is the target of every break. It can share its name with the String declared
        // after the block because Java keeps labels in a separate namespace.
        missingId: {
            id = R.id.btn_alipay;
            QMUILinearLayout btnAlipay = ViewBindings.findChildViewById(rootView, id);
            if (btnAlipay == null) {
                break missingId;
            }

            id = R.id.btn_no_recharge;
            QMUIRoundButton btnNoRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnNoRecharge == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            QMUIRoundButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.rl_cash_record;
            RelativeLayout rlCashRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlCashRecord == null) {
                break missingId;
            }

            id = R.id.rl_coin_record;
            RelativeLayout rlCoinRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlCoinRecord == null) {
                break missingId;
            }

            id = R.id.rv_recharge_price;
            RecyclerView rvRechargePrice = ViewBindings.findChildViewById(rootView, id);
            if (rvRechargePrice == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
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

            // Reached only when all ten lookups succeed. The root's type is checked here, after
            // the lookups, so a non-RelativeLayout root with every child present fails with
            // ClassCastException, not with the missing-view exception.
            return new ActivityRevenueCenterBinding((RelativeLayout) rootView, btnAlipay,
                    btnNoRecharge, btnRecharge, ivSelected, rlCashRecord, rlCoinRecord,
                    rvRechargePrice, topbar, tvTitle, tvTitle1);
        }
        // getResourceName turns the integer id into its full "package:id/name" form. Example: if
        // only btn_recharge is absent, the first two lookups pass and id still holds
        // R.id.btn_recharge at the break, so the message ends in ":id/btn_recharge".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
