/*
 * Binds the item_curation layout. inflate builds the view tree and passes its root to bind, which
 * finds twelve descendant views by ID and stores them, with the root, in public final fields.
 * Callers can inflate a fresh tree or wrap one inflated elsewhere, and then reach each view
 * through its field without further lookups. If any required child is missing, bind throws, so the
 * layout file and this class must keep the same IDs and view types.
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

import uni.UNIBC9BF5E.R;

public final class ItemCurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnCollect;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final LinearLayout btnMore;

  @NonNull
  public final LinearLayout btnRemark;

  /**
   * imgCollect and imgLike are typed as LottieAnimationView. The view under each ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgCollect;

  @NonNull
  public final LottieAnimationView imgLike;

  @NonNull
  public final TextView itemAuthor;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * The constructor is private, so instances come only from bind, which passes a non-null view for
   * every field.
   */
  private ItemCurationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnCollect,
      @NonNull LinearLayout btnLike, @NonNull LinearLayout btnMore,
      @NonNull LinearLayout btnRemark, @NonNull LottieAnimationView imgCollect,
      @NonNull LottieAnimationView imgLike, @NonNull TextView itemAuthor,
      @NonNull TextView itemContent, @NonNull ImageView itemPic, @NonNull TextView tvCollectCount,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.btnRemark = btnRemark;
    this.imgCollect = imgCollect;
    this.imgLike = imgLike;
    this.itemAuthor = itemAuthor;
    this.itemContent = itemContent;
    this.itemPic = itemPic;
    this.tvCollectCount = tvCollectCount;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent resolve the root's layout params.
    // LayoutInflater still returns the root itself, not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_curation, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. On a miss, the break leaves id naming that view and
    // skips all later lookups. For example, if btn_like and item_pic are both absent, only
    // btn_like is reported.
    missingId: {
      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_like;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_remark;
      LinearLayout btnRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnRemark == null) {
        break missingId;
      }

      id = R.id.img_collect;
      LottieAnimationView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_like;
      LottieAnimationView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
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

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemCurationBinding((LinearLayout) rootView, btnCollect, btnLike, btnMore,
          btnRemark, imgCollect, imgLike, itemAuthor, itemContent, itemPic, tvCollectCount,
          tvCommentCount, tvLikeNum);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
