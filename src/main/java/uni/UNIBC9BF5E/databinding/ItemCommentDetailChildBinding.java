/*
 * Binds an item_comment_detail_child layout with a ConstraintLayout root and, beneath it under the
 * id view_more, a section bound by ItemCommentMoreBinding. bind looks up this layout's own views
 * in order, then hands the view_more view to ItemCommentMoreBinding.bind, so the nested binding is
 * built before the outer one and its failures surface from this call too. A missing id at either
 * level ends in a NullPointerException naming it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.CircleImageView;
import com.syvonor.hearing.view.text.ClickableSpanTextView;

import uni.UNIBC9BF5E.R;

public final class ItemCommentDetailChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conChildDetail;

  @NonNull
  public final CircleImageView imgIconChild;

  @NonNull
  public final LottieAnimationView lottieAnimationViewChild;

  /**
   * Same object as getRoot(): bind assigns the root cast to ConstraintLayout rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txAuthor;

  /**
   * Typed as ClickableSpanTextView, so the view under tx_content_child must be of that class or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ClickableSpanTextView txContentChild;

  @NonNull
  public final TextView txLoveNumChild;

  @NonNull
  public final TextView txNameChild;

  /**
   * Holds the nested binding, not a view: its getRoot() is the view found under view_more, and its
   * own fields reach the views inside that view.
   */
  @NonNull
  public final ItemCommentMoreBinding viewMore;

  private ItemCommentDetailChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conChildDetail, @NonNull CircleImageView imgIconChild,
      @NonNull LottieAnimationView lottieAnimationViewChild, @NonNull ConstraintLayout rootMain,
      @NonNull TextView txAuthor, @NonNull ClickableSpanTextView txContentChild,
      @NonNull TextView txLoveNumChild, @NonNull TextView txNameChild,
      @NonNull ItemCommentMoreBinding viewMore) {
    this.rootView = rootView;
    this.conChildDetail = conChildDetail;
    this.imgIconChild = imgIconChild;
    this.lottieAnimationViewChild = lottieAnimationViewChild;
    this.rootMain = rootMain;
    this.txAuthor = txAuthor;
    this.txContentChild = txContentChild;
    this.txLoveNumChild = txLoveNumChild;
    this.txNameChild = txNameChild;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comment_detail_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break carries the missing view's id to the throw
    // after the block.
    missingId: {
      id = R.id.con_child_detail;
      ConstraintLayout conChildDetail = ViewBindings.findChildViewById(rootView, id);
      if (conChildDetail == null) {
        break missingId;
      }

      id = R.id.img_icon_child;
      CircleImageView imgIconChild = ViewBindings.findChildViewById(rootView, id);
      if (imgIconChild == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView_child;
      LottieAnimationView lottieAnimationViewChild = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewChild == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout fails with a
      // ClassCastException after the first three views are found.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_author;
      TextView txAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txAuthor == null) {
        break missingId;
      }

      id = R.id.tx_content_child;
      ClickableSpanTextView txContentChild = ViewBindings.findChildViewById(rootView, id);
      if (txContentChild == null) {
        break missingId;
      }

      id = R.id.tx_love_num_child;
      TextView txLoveNumChild = ViewBindings.findChildViewById(rootView, id);
      if (txLoveNumChild == null) {
        break missingId;
      }

      id = R.id.tx_name_child;
      TextView txNameChild = ViewBindings.findChildViewById(rootView, id);
      if (txNameChild == null) {
        break missingId;
      }

      id = R.id.view_more;
      // Looked up as a plain View because its type check is left to ItemCommentMoreBinding.bind,
      // which casts it to ConstraintLayout.
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }
      // Runs the nested lookups for line and tx inside viewMore; if one is missing, that bind
      // throws its own NullPointerException naming line or tx, and this block is never left
      // through break.
      ItemCommentMoreBinding binding_viewMore = ItemCommentMoreBinding.bind(viewMore);

      return new ItemCommentDetailChildBinding((ConstraintLayout) rootView, conChildDetail,
          imgIconChild, lottieAnimationViewChild, rootMain, txAuthor, txContentChild,
          txLoveNumChild, txNameChild, binding_viewMore);
    }
    // Reached only for ids of this layout's own views; missing ids inside view_more are reported
    // by the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
