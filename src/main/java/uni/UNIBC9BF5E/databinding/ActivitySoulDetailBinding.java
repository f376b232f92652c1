/*
 * Holds typed references to the views of the activity_soul_detail layout, whose root is a
 * LinearLayout. inflate turns that layout into a view tree and passes the root to bind. bind
 * searches for each of 29 child IDs in a fixed order, then either builds a complete instance or
 * throws naming the first ID that was absent. Because construction happens only in bind, every
 * public field is non-null on any instance. The root is kept only as rootView and returned by
 * getRoot, not bound under a second name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivitySoulDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout only when constructing, so a
   * root of another type fails there with ClassCastException, after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Several controls come in pairs, with and without a trailing 1 (btnCollect and btnCollect1,
   * imgLike and imgLike1, and so on). These are distinct IDs, and bind requires both members of
   * every pair to exist.
   */
  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnCollect1;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final LinearLayout btnLike1;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnMore1;

  @NonNull
  public final LinearLayout btnRemark;

  @NonNull
  public final LinearLayout btnRemark1;

  /**
   * imgAvatar and imgPic use different QMUI image classes. The lookup result is cast to the
   * declared type, so if the layout uses another class for one of these IDs, the lookup throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final QMUIRadiusImageView imgAvatar;

  /**
   * Held as LottieAnimationView, so callers can use that library's animation methods on these
   * views without casting.
   */
  @NonNull
  public final LottieAnimationView imgCollect;

  @NonNull
  public final LottieAnimationView imgCollect1;

  @NonNull
  public final LottieAnimationView imgLike;

  @NonNull
  public final LottieAnimationView imgLike1;

  @NonNull
  public final QMUIRadiusImageView2 imgPic;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final QMUILinearLayout layoutCocreation;

  @NonNull
  public final LinearLayout layoutCuration;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txCollectNum;

  @NonNull
  public final TextView txCommentNum;

  @NonNull
  public final TextView txLikeNum;

  /**
   * Private; only bind calls it, after confirming that every argument is non-null.
   */
  private ActivitySoulDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCollect, @NonNull LinearLayout btnCollect1,
      @NonNull LinearLayout btnLike, @NonNull LinearLayout btnLike1,
      @NonNull LinearLayout btnMore, @NonNull LinearLayout btnMore1,
      @NonNull LinearLayout btnRemark, @NonNull LinearLayout btnRemark1,
      @NonNull QMUIRadiusImageView imgAvatar, @NonNull LottieAnimationView imgCollect,
      @NonNull LottieAnimationView imgCollect1, @NonNull LottieAnimationView imgLike,
      @NonNull LottieAnimationView imgLike1, @NonNull QMUIRadiusImageView2 imgPic,
      @NonNull TextView itemAuthor, @NonNull TextView itemContent, @NonNull ImageView itemPic,
      @NonNull QMUILinearLayout layoutCocreation, @NonNull LinearLayout layoutCuration,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView txCollectNum,
      @NonNull TextView txCommentNum, @NonNull TextView txLikeNum) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnCollect1 = btnCollect1;
    this.btnLike = btnLike;
    this.btnLike1 = btnLike1;
    this.btnMore = btnMore;
    this.btnMore1 = btnMore1;
    this.btnRemark = btnRemark;
    this.btnRemark1 = btnRemark1;
    this.imgAvatar = imgAvatar;
    this.imgCollect = imgCollect;
    this.imgCollect1 = imgCollect1;
    this.imgLike = imgLike;
    this.imgLike1 = imgLike1;
    this.imgPic = imgPic;
    this.itemAuthor = itemAuthor;
    this.itemContent = itemContent;
    this.itemPic = itemPic;
    this.layoutCocreation = layoutCocreation;
    this.layoutCuration = layoutCuration;
    this.topbar = topbar;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.txCollectNum = txCollectNum;
    this.txCommentNum = txCommentNum;
    this.txLikeNum = txLikeNum;
  }

  /**
   * Returns the LinearLayout root that bind received; every bound field is a view found beneath
   * it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params for the root.
   */
  @NonNull
  public static ActivitySoulDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater with attach false so the returned view is the layout root, which bind
   * needs, while parent only contributes layout params. The root is added afterwards when
   * attachToParent is set. A true attachToParent requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ActivitySoulDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_soul_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here; when attachToParent was true, the root
    // is already in parent by then.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each of the 29 IDs in declaration order. A null result at any
   * step stops the search, and the method throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivitySoulDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Example: if the eight btn_ IDs resolve but img_avatar does not, the break leaves id at
    // R.id.img_avatar and the remaining 20 lookups are skipped.
    missingId: {
      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_collect1;
      LinearLayout btnCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect1 == null) {
        break missingId;
      }

      id = R.id.btn_like;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_like1;
      LinearLayout btnLike1 = ViewBindings.findChildViewById(rootView, id);
      if (btnLike1 == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_more1;
      LinearLayout btnMore1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMore1 == null) {
        break missingId;
      }

      id = R.id.btn_remark;
      LinearLayout btnRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnRemark == null) {
        break missingId;
      }

      id = R.id.btn_remark1;
      LinearLayout btnRemark1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRemark1 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      QMUIRadiusImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_collect;
      LottieAnimationView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_collect1;
      LottieAnimationView imgCollect1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect1 == null) {
        break missingId;
      }

      id = R.id.img_like;
      LottieAnimationView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_like1;
      LottieAnimationView imgLike1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLike1 == null) {
        break missingId;
      }

      id = R.id.imgPic;
      QMUIRadiusImageView2 imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.item_author;
      TextView itemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (itemAuthor == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.layout_cocreation;
      QMUILinearLayout layoutCocreation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCocreation == null) {
        break missingId;
      }

      id = R.id.layout_curation;
      LinearLayout layoutCuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutCuration == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      id = R.id.tx_like_num;
      TextView txLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (txLikeNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Eight of them are
      // LinearLayouts and many are TextViews, so swapping two of the same type would still compile
      // but bind the wrong views.
      return new ActivitySoulDetailBinding((LinearLayout) rootView, btnCollect, btnCollect1,
          btnLike, btnLike1, btnMore, btnMore1, btnRemark, btnRemark1, imgAvatar, imgCollect,
          imgCollect1, imgLike, imgLike1, imgPic, itemAuthor, itemContent, itemPic, layoutCocreation,
          layoutCuration, topbar, tvCollectCount, tvCommentCount, tvContent, tvLikeNum, tvName,
          tvTime, txCollectNum, txCommentNum, txLikeNum);
    }
    // Converts the ID to its resource name, of the form package:id/entry, so the message reads
    // like id/img_avatar rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never yields null, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
