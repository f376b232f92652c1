/*
 * Holds typed references to the views of the activity_hear_group_post_detail layout, so callers
 * reach them without looking up ids themselves. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be called on a tree that is already inflated. It looks up
 * each required view by id and passes them all to the private constructor. The fields are final
 * and set once, so they stay tied to the tree the binding was made from. A missing view stops
 * binding with an exception that names its id, rather than leaving a null field.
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

public final class ActivityHearGroupPostDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object as main, because bind passes the one root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Not a child view. bind casts the root itself to fill this field, so main and getRoot() return
   * the identical ConstraintLayout.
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

  private ActivityHearGroupPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBottom, @NonNull ExpandableListView expandedList,
      @NonNull ImageView imgBack, @NonNull LottieAnimationView imgCollect,
      @NonNull ImageView imgComment, @NonNull CircleImageView imgHeard,
      @NonNull LottieAnimationView imgLove, @NonNull ImageView imgMore,
      @NonNull ConstraintLayout main, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView txAttention, @NonNull TextView txCollectNum,
      @NonNull TextView txCommentNum, @NonNull TextView txInput, @NonNull TextView txLoveNum,
      @NonNull TextView txUserNeme) {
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
  public static ActivityHearGroupPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to attach to, and no parent exists to turn the root's
    // layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearGroupPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. That way inflate returns the
    // layout's own root rather than parent, and bind gets the right view. When parent is non-null
    // it still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_hear_group_post_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearGroupPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the view being looked up. After any break it therefore names
    // exactly the view that was missing, and the labelled block sends every failed check to the
    // one shared error path below.
    missingId: {
      id = R.id.bg_bottom;
      // findChildViewById searches the views under rootView and returns null when no view has this
      // id, which is the case each check tests.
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

      // No lookup here: the root is cast directly. If the root is not a ConstraintLayout, this
      // throws ClassCastException before the remaining lookups run.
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

      // Reached only when all fifteen lookups returned a view.
      return new ActivityHearGroupPostDetailBinding((ConstraintLayout) rootView, bgBottom,
          expandedList, imgBack, imgCollect, imgComment, imgHeard, imgLove, imgMore, main,
          smartRefreshLayout, txAttention, txCollectNum, txCommentNum, txInput, txLoveNum,
          txUserNeme);
    }
    // Example: if tx_input is absent, the break leaves id equal to R.id.tx_input. getResourceName
    // then returns its full package:type/entry name, so the message ends in "id/tx_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
