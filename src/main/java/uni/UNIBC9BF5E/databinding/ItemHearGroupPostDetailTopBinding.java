/*
 * Holds typed references to the root of item_hear_group_post_detail_top and to twenty-one views
 * beneath it. These are two ConstraintLayouts, a delete image, nine numbered multi-picture images,
 * a single-picture image, a CircleImageView, a plain View named line1, and six text views, of
 * which txContent is a ClickableSpanTextView. Both inflate overloads build the tree and pass it to
 * bind, which looks up each id in field order and stops at the first one not found. The holder is
 * constructed only after every lookup succeeds, and its final fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;
import com.syvonor.hearing.view.text.ClickableSpanTextView;

import uni.UNIBC9BF5E.R;

public final class ItemHearGroupPostDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by its own id rather than aliasing the root.
   */
  @NonNull
  public final ConstraintLayout conMutil;

  @NonNull
  public final ConstraintLayout conPicture;

  @NonNull
  public final ImageView imgDel;

  /**
   * First of nine images, imgMultiPicture1 to imgMultiPicture9, each bound to its numbered id;
   * bind requires all nine ids to be present.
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
   * Declared as CircleImageView, so the view under img_self must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgSelf;

  @NonNull
  public final ImageView imgSinglePicture;

  /**
   * Typed as plain View, so any view class under line1 satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txCommentNum2;

  /**
   * Declared as ClickableSpanTextView, so a plain TextView under tx_content would fail the cast in
   * bind.
   */
  @NonNull
  public final ClickableSpanTextView txContent;

  @NonNull
  public final TextView txInput2;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTips;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Since many share the
   * ImageView type, swapping two arguments would still compile but would bind the wrong views.
   */
  private ItemHearGroupPostDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMutil, @NonNull ConstraintLayout conPicture,
      @NonNull ImageView imgDel, @NonNull ImageView imgMultiPicture1,
      @NonNull ImageView imgMultiPicture2, @NonNull ImageView imgMultiPicture3,
      @NonNull ImageView imgMultiPicture4, @NonNull ImageView imgMultiPicture5,
      @NonNull ImageView imgMultiPicture6, @NonNull ImageView imgMultiPicture7,
      @NonNull ImageView imgMultiPicture8, @NonNull ImageView imgMultiPicture9,
      @NonNull CircleImageView imgSelf, @NonNull ImageView imgSinglePicture, @NonNull View line1,
      @NonNull TextView txAddress, @NonNull TextView txCommentNum2,
      @NonNull ClickableSpanTextView txContent, @NonNull TextView txInput2,
      @NonNull TextView txTime, @NonNull TextView txTips) {
    this.rootView = rootView;
    this.conMutil = conMutil;
    this.conPicture = conPicture;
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
    this.txAddress = txAddress;
    this.txCommentNum2 = txCommentNum2;
    this.txContent = txContent;
    this.txInput2 = txInput2;
    this.txTime = txTime;
    this.txTips = txTips;
  }

  /**
   * Returns the same root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearGroupPostDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearGroupPostDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_group_post_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from the matching layout, not only on one from inflate. Each call
   * repeats all twenty-one lookups and returns a new holder.
   */
  @NonNull
  public static ItemHearGroupPostDetailTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // No root cast precedes the lookups, so a layout missing children reports the missing id
      // even when its root has the wrong type.
      id = R.id.con_mutil;
      ConstraintLayout conMutil = ViewBindings.findChildViewById(rootView, id);
      if (conMutil == null) {
        break missingId;
      }

      id = R.id.con_picture;
      ConstraintLayout conPicture = ViewBindings.findChildViewById(rootView, id);
      if (conPicture == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      // The nine numbered pictures are checked in ascending order; a missing img_multi_picture3
      // stops the search before picture4 to picture9.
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

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_tips;
      TextView txTips = ViewBindings.findChildViewById(rootView, id);
      if (txTips == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-one children were found.
      return new ItemHearGroupPostDetailTopBinding((ConstraintLayout) rootView, conMutil,
          conPicture, imgDel, imgMultiPicture1, imgMultiPicture2, imgMultiPicture3, imgMultiPicture4,
          imgMultiPicture5, imgMultiPicture6, imgMultiPicture7, imgMultiPicture8, imgMultiPicture9,
          imgSelf, imgSinglePicture, line1, txAddress, txCommentNum2, txContent, txInput2, txTime,
          txTips);
    }
    // For example, if img_del and tx_tips are both absent, id last held img_del when the block
    // broke, so the message ends in :id/img_del and tx_tips goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
