/*
 * Binds the item_store_comment_detail_top layout to typed, non-null references to its root
 * ConstraintLayout and twenty-seven child views. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up each child by its R.id in a fixed order and builds the binding only once all are found. The
 * first missing ID stops it with a NullPointerException that names that resource. The constructor
 * is private, so every instance comes out of bind.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;
import com.syvonor.hearing.view.text.ClickableSpanTextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.UNIBC9BF5E.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every public field is
 * final and set once in the constructor, from views that bind has already checked are non-null.
 */
public final class ItemStoreCommentDetailTopBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot; it is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conMutil and conPicture are nested ConstraintLayouts found among the root's descendants by ID,
   * separate from rootView.
   */
  @NonNull
  public final ConstraintLayout conMutil;

  @NonNull
  public final ConstraintLayout conPicture;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * toggling groupFit can show or hide several views at once without touching their own fields.
   */
  @NonNull
  public final Group groupFit;

  @NonNull
  public final ImageView imgDel;

  /**
   * imgMultiPicture1 to imgMultiPicture9 are nine separate fields rather than an array, so code
   * that treats them as a set has to list each one. All nine must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final ImageView imgMultiPicture1;

  @NonNull
  public final ImageView imgMultiPicture2;

  @NonNull
  public final ImageView imgMultiPicture3;

  @NonNull
  public final ImageView imgMultiPicture4;

  @NonNull
  public final ImageView imgMultiPicture5;

  @NonNull
  public final ImageView imgMultiPicture6;

  @NonNull
  public final ImageView imgMultiPicture7;

  @NonNull
  public final ImageView imgMultiPicture8;

  @NonNull
  public final ImageView imgMultiPicture9;

  /**
   * Looked up like the plain ImageViews but typed as CircleImageView; the target type of the
   * assignment decides the type that findChildViewById returns.
   */
  @NonNull
  public final CircleImageView imgSelf;

  @NonNull
  public final ImageView imgSinglePicture;

  /**
   * line1 is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View line1;

  /**
   * ratingBar and ratingBar3 are MaterialRatingBar views from the materialratingbar library, and
   * both are required by bind.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final MaterialRatingBar ratingBar3;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txCommentNum2;

  /**
   * txContent is the one text field typed as ClickableSpanTextView instead of a plain TextView.
   */
  @NonNull
  public final ClickableSpanTextView txContent;

  @NonNull
  public final TextView txInput2;

  @NonNull
  public final TextView txScore;

  @NonNull
  public final TextView txScore3;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip3;

  /**
   * Stores the views in parameter order. That order must match the argument list built at the end
   * of bind: many parameters share a type, so a swap would still compile and would silently wire
   * the wrong view to a field.
   */
  private ItemStoreCommentDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMutil, @NonNull ConstraintLayout conPicture,
      @NonNull Group groupFit, @NonNull ImageView imgDel, @NonNull ImageView imgMultiPicture1,
      @NonNull ImageView imgMultiPicture2, @NonNull ImageView imgMultiPicture3,
      @NonNull ImageView imgMultiPicture4, @NonNull ImageView imgMultiPicture5,
      @NonNull ImageView imgMultiPicture6, @NonNull ImageView imgMultiPicture7,
      @NonNull ImageView imgMultiPicture8, @NonNull ImageView imgMultiPicture9,
      @NonNull CircleImageView imgSelf, @NonNull ImageView imgSinglePicture, @NonNull View line1,
      @NonNull MaterialRatingBar ratingBar, @NonNull MaterialRatingBar ratingBar3,
      @NonNull TextView txAddress, @NonNull TextView txCommentNum2,
      @NonNull ClickableSpanTextView txContent, @NonNull TextView txInput2,
      @NonNull TextView txScore, @NonNull TextView txScore3, @NonNull TextView txTime,
      @NonNull TextView txTip1, @NonNull TextView txTip3) {
    this.rootView = rootView;
    this.conMutil = conMutil;
    this.conPicture = conPicture;
    this.groupFit = groupFit;
    this.imgDel = imgDel;
    this.imgMultiPicture1 = imgMultiPicture1;
    this.imgMultiPicture2 = imgMultiPicture2;
    this.imgMultiPicture3 = imgMultiPicture3;
    this.imgMultiPicture4 = imgMultiPicture4;
    this.imgMultiPicture5 = imgMultiPicture5;
    this.imgMultiPicture6 = imgMultiPicture6;
    this.imgMultiPicture7 = imgMultiPicture7;
    this.imgMultiPicture8 = imgMultiPicture8;
    this.imgMultiPicture9 = imgMultiPicture9;
    this.imgSelf = imgSelf;
    this.imgSinglePicture = imgSinglePicture;
    this.line1 = line1;
    this.ratingBar = ratingBar;
    this.ratingBar3 = ratingBar3;
    this.txAddress = txAddress;
    this.txCommentNum2 = txCommentNum2;
    this.txContent = txContent;
    this.txInput2 = txInput2;
    this.txScore = txScore;
    this.txScore3 = txScore3;
    this.txTime = txTime;
    this.txTip1 = txTip1;
    this.txTip3 = txTip3;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the root of the inflated
   * layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached
   * for the caller to add.
   */
  @NonNull
  public static ItemStoreCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so that LayoutInflater returns the new layout root
   * rather than parent, which is what bind needs. Parent is still passed so the root's layout
   * params come from it. When attachToParent is true, the root is then added by hand, and parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static ItemStoreCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_comment_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView, so rootView itself is never matched by ID. The
   * order of the checks decides which missing view gets reported.
   */
  @NonNull
  public static ItemStoreCommentDetailTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error below.
    int id;
    // Every lookup writes id before it searches, so after a break id holds the first missing ID.
    // For example, if tx_address is absent, the lookups from con_mutil through ratingBar3 succeed,
    // the break leaves id set to R.id.tx_address, and later IDs such as tx_time are never checked.
    missingId: {
      id = R.id.con_mutil;
      // findChildViewById is generic over its target type. If a view with this ID exists but is
      // not a ConstraintLayout, this assignment throws ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout conMutil = ViewBindings.findChildViewById(rootView, id);
      if (conMutil == null) {
        break missingId;
      }

      id = R.id.con_picture;
      ConstraintLayout conPicture = ViewBindings.findChildViewById(rootView, id);
      if (conPicture == null) {
        break missingId;
      }

      id = R.id.group_fit;
      Group groupFit = ViewBindings.findChildViewById(rootView, id);
      if (groupFit == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_multi_picture1;
      ImageView imgMultiPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture1 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture2;
      ImageView imgMultiPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture2 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture3;
      ImageView imgMultiPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture3 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture4;
      ImageView imgMultiPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture4 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture5;
      ImageView imgMultiPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture5 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture6;
      ImageView imgMultiPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture6 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture7;
      ImageView imgMultiPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture7 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture8;
      ImageView imgMultiPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture8 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture9;
      ImageView imgMultiPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture9 == null) {
        break missingId;
      }

      id = R.id.img_self;
      CircleImageView imgSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.img_single_picture;
      ImageView imgSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePicture == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      MaterialRatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_comment_num2;
      TextView txCommentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum2 == null) {
        break missingId;
      }

      id = R.id.tx_content;
      ClickableSpanTextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_input2;
      TextView txInput2 = ViewBindings.findChildViewById(rootView, id);
      if (txInput2 == null) {
        break missingId;
      }

      id = R.id.tx_score;
      TextView txScore = ViewBindings.findChildViewById(rootView, id);
      if (txScore == null) {
        break missingId;
      }

      id = R.id.tx_score3;
      TextView txScore3 = ViewBindings.findChildViewById(rootView, id);
      if (txScore3 == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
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

      // Reached only when all 27 lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemStoreCommentDetailTopBinding((ConstraintLayout) rootView, conMutil,
          conPicture, groupFit, imgDel, imgMultiPicture1, imgMultiPicture2, imgMultiPicture3,
          imgMultiPicture4, imgMultiPicture5, imgMultiPicture6, imgMultiPicture7, imgMultiPicture8,
          imgMultiPicture9, imgSelf, imgSinglePicture, line1, ratingBar, ratingBar3, txAddress,
          txCommentNum2, txContent, txInput2, txScore, txScore3, txTime, txTip1, txTip3);
    }
    // Runs only after a break. getResourceName turns the integer ID into its package:type/entry
    // name, so the message ends in something like id/img_del rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
