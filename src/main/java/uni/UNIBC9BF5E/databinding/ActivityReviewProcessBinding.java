/*
 * Collects the fifteen views of the review process layout, whose root is a ConstraintLayout, into
 * one typed object. The two inflate methods create the layout and pass it to bind. Callers that
 * already have the root call bind directly. bind walks a fixed list of ids and stops at the first
 * one not found, throwing with its resource name. Otherwise it passes all views to the private
 * constructor. The root is also exposed as the public field main, which bind takes from the root
 * itself instead of looking it up among the children.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * bind is the only path to an instance, so each of the fifteen public fields refers to a view
 * found in, or equal to, the root.
 */
public final class ActivityReviewProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TitleBar bar;

    @NonNull
    public final TextView btn;

    @NonNull
    public final ImageView iv1;

    /**
     * The same object as rootView. binding.main and getRoot() return one view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView re;

    @NonNull
    public final LinearLayout title;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvTime;

    /**
     * v1 and v2 are typed as plain View, so a view of any class under these ids satisfies the
     * lookup.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Stores main separately from rootView even though bind passes the same view as both.
     */
    private ActivityReviewProcessBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
            @NonNull TextView btn, @NonNull ImageView iv1, @NonNull ConstraintLayout main,
            @NonNull ImageView re, @NonNull LinearLayout title, @NonNull LinearLayout top,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tvDescribe, @NonNull TextView tvResult, @NonNull TextView tvTime,
            @NonNull View v1, @NonNull View v2) {
        this.rootView = rootView;
        this.bar = bar;
        this.btn = btn;
        this.iv1 = iv1;
        this.main = main;
        this.re = re;
        this.title = title;
        this.top = top;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDescribe = tvDescribe;
        this.tvResult = tvResult;
        this.tvTime = tvTime;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attach. The root then gets no LayoutParams
     * from a parent.
     */
    @NonNull
    public static ActivityReviewProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. When attachToParent is true, addView does the
     * attaching and needs a non-null parent.
     */
    @NonNull
    public static ActivityReviewProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. All fourteen child ids other than main must be present
     * below it.
     */
    @NonNull
    public static ActivityReviewProcessBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.bar;
            TitleBar bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.btn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            // main is not looked up, because it is the root itself. This cast runs before the
            // remaining lookups, so a root of the wrong type fails here with ClassCastException,
            // even if a later id such as re is also missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // id is reassigned before each lookup. At a break it therefore holds exactly the id
            // that was not found.
            id = R.id.re;
            ImageView re = ViewBindings.findChildViewById(rootView, id);
            if (re == null) {
                break missingId;
            }

            id = R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            // The second cast always succeeds here, because the same cast already passed when main
            // was assigned.
            return new ActivityReviewProcessBinding((ConstraintLayout) rootView, bar, btn, iv1,
                    main, re, title, top, tv1, tv2, tv3, tvDescribe, tvResult, tvTime, v1, v2);
        }
        // getResourceName yields the "package:id/name" form. Example: if bar, btn and iv1 are
        // found but re is not, id holds R.id.re and the message ends in ":id/re".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
