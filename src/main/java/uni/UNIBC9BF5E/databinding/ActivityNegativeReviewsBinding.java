/*
 * Binds the activity_negative_reviews layout to typed fields. It holds a title bar, a reason
 * input, a scroll view, a picture list, a submit button, two nested layouts and several text
 * views. The inflate overloads create the views and pass the root to bind. bind fetches fifteen
 * children by id in a fixed order and aliases the root as main. It throws a NullPointerException
 * naming the first required id that is missing, so a successful result has every field filled.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

/**
 * {@link ViewBinding} implementation for {@link uni.UNIBC9BF5E.R.layout#activity_negative_reviews}.
 */
public final class ActivityNegativeReviewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. main refers to the same view, because bind casts the one root view for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edReason;

  /**
   * Not looked up by id. It is the root view passed to bind, so it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * Filled from the resource id picture_recyclerView, whose name differs from the field name.
   * Error messages show the resource name.
   */
  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final QMUIRoundButton qBtnSubmit;

  /**
   * Also a constraint container, but typed as the QMUI variant. A view under this id of a
   * different type would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout qCon;

  /**
   * Looked up as a child of the root like the other fields, unlike main.
   */
  @NonNull
  public final ConstraintLayout replyCon;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txReply;

  @NonNull
  public final TextView txReplyTime;

  @NonNull
  public final TextView txState;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip3;

  @NonNull
  public final TextView txTip3Num;

  @NonNull
  public final TextView txTip4;

  private ActivityNegativeReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull EditText edReason, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView pictureRecyclerView,
      @NonNull QMUIRoundButton qBtnSubmit, @NonNull QMUIConstraintLayout qCon,
      @NonNull ConstraintLayout replyCon, @NonNull TextView txNum, @NonNull TextView txReply,
      @NonNull TextView txReplyTime, @NonNull TextView txState, @NonNull TextView txTip1,
      @NonNull TextView txTip3, @NonNull TextView txTip3Num, @NonNull TextView txTip4) {
    this.rootView = rootView;
    this.bar = bar;
    this.edReason = edReason;
    this.main = main;
    this.nestScroll = nestScroll;
    this.pictureRecyclerView = pictureRecyclerView;
    this.qBtnSubmit = qBtnSubmit;
    this.qCon = qCon;
    this.replyCon = replyCon;
    this.txNum = txNum;
    this.txReply = txReply;
    this.txReplyTime = txReplyTime;
    this.txState = txState;
    this.txTip1 = txTip1;
    this.txTip3 = txTip3;
    this.txTip3Num = txTip3Num;
    this.txTip4 = txTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNegativeReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNegativeReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The branch below decides attachment, so bind always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_negative_reviews, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of {@code rootView}; throws if a required view is missing.
   */
  @NonNull
  public static ActivityNegativeReviewsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Checked right after the bar. If both bar and edReason are missing, only bar is reported.
      id = R.id.edReason;
      EditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      // main is the root itself, taken by cast. A root that is not a ConstraintLayout throws a
      // ClassCastException here, partway through the lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      // Uses the underscored id picture_recyclerView, not a camel-case id.
      id = R.id.picture_recyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.qBtnSubmit;
      QMUIRoundButton qBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (qBtnSubmit == null) {
        break missingId;
      }

      id = R.id.qCon;
      QMUIConstraintLayout qCon = ViewBindings.findChildViewById(rootView, id);
      if (qCon == null) {
        break missingId;
      }

      // replyCon is a child ConstraintLayout looked up by id, distinct from main, which is the
      // root.
      id = R.id.replyCon;
      ConstraintLayout replyCon = ViewBindings.findChildViewById(rootView, id);
      if (replyCon == null) {
        break missingId;
      }

      // The text views are checked in the order txNum, txReply, txReplyTime, txState, txTip1,
      // txTip3, txTip3Num, txTip4. The first one missing is the one reported.
      id = R.id.txNum;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.txReply;
      TextView txReply = ViewBindings.findChildViewById(rootView, id);
      if (txReply == null) {
        break missingId;
      }

      id = R.id.txReplyTime;
      TextView txReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txReplyTime == null) {
        break missingId;
      }

      id = R.id.txState;
      TextView txState = ViewBindings.findChildViewById(rootView, id);
      if (txState == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // txTip3 and txTip3Num are separate ids, and each is checked on its own.
      id = R.id.txTip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      id = R.id.txTip3Num;
      TextView txTip3Num = ViewBindings.findChildViewById(rootView, id);
      if (txTip3Num == null) {
        break missingId;
      }

      // The last lookup. Passing it means all fifteen children were found.
      id = R.id.txTip4;
      TextView txTip4 = ViewBindings.findChildViewById(rootView, id);
      if (txTip4 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two TextViews would
      // still compile but store each view in the other's field.
      return new ActivityNegativeReviewsBinding((ConstraintLayout) rootView, bar, edReason, main,
          nestScroll, pictureRecyclerView, qBtnSubmit, qCon, replyCon, txNum, txReply, txReplyTime,
          txState, txTip1, txTip3, txTip3Num, txTip4);
    }
    // Reached only after a break. getResourceName turns the stored id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
