/*
 * Binds the activity_hear_care_artical_detail layout, a ConstraintLayout root with fifteen child
 * views looked up by ID. Among them are an ExpandableListView, a SmartRefreshLayout, two
 * LottieAnimationViews, a CircleImageView, several ImageViews and text views, and a plain View.
 * The inflate overloads build the tree and pass it to bind, which resolves the children in a fixed
 * order. It builds the binding only when every one was found; otherwise it throws naming the first
 * missing ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityHearCareArticalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so callers get only the generic View API without casting.
   */
  @NonNull
  public final View bgBottom;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final CircleImageView imgHeard;

  @NonNull
  public final LottieAnimationView imgLove;

  @NonNull
  public final ImageView imgMore;

  /**
   * This is the same object as rootView. The root carries the main ID and is cast rather than
   * searched for.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView txAttention;

  @NonNull
  public final TextView txCollectNum;

  @NonNull
  public final TextView txCommentNum;

  @NonNull
  public final TextView txInput;

  @NonNull
  public final TextView txLoveNum;

  @NonNull
  public final TextView txUserNeme;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityHearCareArticalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull ExpandableListView expandedList, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView imgCollect, @NonNull ImageView imgComment,
      @NonNull CircleImageView imgHeard, @NonNull LottieAnimationView imgLove,
      @NonNull ImageView imgMore, @NonNull ConstraintLayout main,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView txAttention,
      @NonNull TextView txCollectNum, @NonNull TextView txCommentNum, @NonNull TextView txInput,
      @NonNull TextView txLoveNum, @NonNull TextView txUserNeme) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.expandedList = expandedList;
    this.imgBack = imgBack;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgHeard = imgHeard;
    this.imgLove = imgLove;
    this.imgMore = imgMore;
    this.main = main;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txAttention = txAttention;
    this.txCollectNum = txCollectNum;
    this.txCommentNum = txCommentNum;
    this.txInput = txInput;
    this.txLoveNum = txLoveNum;
    this.txUserNeme = txUserNeme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearCareArticalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearCareArticalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.activity_hear_care_artical_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearCareArticalDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: if img_comment is absent, the four lookups before it succeed and the break skips
    // the remaining ten and the constructor. The message then names img_comment only.
    missingId: {
      id = R.id.bg_bottom;
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.expanded_list;
      ExpandableListView expandedList = ViewBindings.findChildViewById(rootView, id);
      if (expandedList == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_collect;
      // The found view is cast to the declared type at assignment. A view of another class with
      // this ID throws ClassCastException rather than taking the break.
      LottieAnimationView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_heard;
      CircleImageView imgHeard = ViewBindings.findChildViewById(rootView, id);
      if (imgHeard == null) {
        break missingId;
      }

      id = R.id.img_love;
      LottieAnimationView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only below it. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tx_attention;
      TextView txAttention = ViewBindings.findChildViewById(rootView, id);
      if (txAttention == null) {
        break missingId;
      }

      id = R.id.tx_collect_num;
      TextView txCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (txCollectNum == null) {
        break missingId;
      }

      id = R.id.tx_comment_num;
      TextView txCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      id = R.id.tx_love_num;
      TextView txLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (txLoveNum == null) {
        break missingId;
      }

      id = R.id.tx_userNeme;
      TextView txUserNeme = ViewBindings.findChildViewById(rootView, id);
      if (txUserNeme == null) {
        break missingId;
      }

      // All fifteen lookups succeeded by this point. The root argument and main refer to one view.
      return new ActivityHearCareArticalDetailBinding((ConstraintLayout) rootView, bgBottom,
          expandedList, imgBack, imgCollect, imgComment, imgHeard, imgLove, imgMore, main,
          smartRefreshLayout, txAttention, txCollectNum, txCommentNum, txInput, txLoveNum,
          txUserNeme);
    }
    // getResourceName turns the failing ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
