/*
 * Holds typed references to the views of the item_message_hear_left layout so callers reach them
 * without repeated lookups. Callers either use inflate, which inflates the layout and hands its
 * root to bind, or call bind on a view already inflated from that layout. bind resolves each
 * required child by ID in a fixed order and builds an instance only when all are found. Otherwise
 * it throws, naming the first ID it could not find. Every field is final, so an instance stays
 * tied to one view tree.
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

import uni.UNIBC9BF5E.R;

public final class ItemMessageHearLeftBinding implements ViewBinding {
  /**
   * The same object as rootMain, because bind passes the root view for both, so getRoot() and
   * rootMain return one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLeftMask;

  @NonNull
  public final ImageView imgLeftTag;

  @NonNull
  public final ImageView imgRightMask;

  @NonNull
  public final ImageView imgRightTag;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txLeftValue;

  @NonNull
  public final TextView txRight;

  @NonNull
  public final TextView txRightValue;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup has succeeded.
   */
  private ItemMessageHearLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull CircleImageView icon, @NonNull ImageView img,
      @NonNull ImageView imgLeftMask, @NonNull ImageView imgLeftTag,
      @NonNull ImageView imgRightMask, @NonNull ImageView imgRightTag,
      @NonNull ConstraintLayout rootMain, @NonNull TextView txContent, @NonNull TextView txLeft,
      @NonNull TextView txLeftValue, @NonNull TextView txRight, @NonNull TextView txRightValue) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.icon = icon;
    this.img = img;
    this.imgLeftMask = imgLeftMask;
    this.imgLeftTag = imgLeftTag;
    this.imgRightMask = imgRightMask;
    this.imgRightTag = imgRightTag;
    this.rootMain = rootMain;
    this.txContent = txContent;
    this.txLeft = txLeft;
    this.txLeftValue = txLeftValue;
    this.txRight = txRight;
    this.txRightValue = txRightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageHearLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHearLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the view is added below instead. Otherwise inflate
    // would return parent rather than the layout root, and bind would look in the wrong tree.
    // Passing parent still lets the inflater build layout params for the root. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_hear_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHearLeftBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early it still holds the ID that was
    // not found.
    int id;
    // Any break skips the return and falls through to the exception below. Lookups stop at the
    // first missing view, so only that one is reported even if several are absent.
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgLeftMask;
      ImageView imgLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftMask == null) {
        break missingId;
      }

      id = R.id.imgLeftTag;
      ImageView imgLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftTag == null) {
        break missingId;
      }

      id = R.id.imgRightMask;
      ImageView imgRightMask = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMask == null) {
        break missingId;
      }

      id = R.id.imgRightTag;
      ImageView imgRightTag = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTag == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_left_value;
      TextView txLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (txLeftValue == null) {
        break missingId;
      }

      id = R.id.tx_right;
      TextView txRight = ViewBindings.findChildViewById(rootView, id);
      if (txRight == null) {
        break missingId;
      }

      id = R.id.tx_right_value;
      TextView txRightValue = ViewBindings.findChildViewById(rootView, id);
      if (txRightValue == null) {
        break missingId;
      }

      return new ItemMessageHearLeftBinding((ConstraintLayout) rootView, conDetail, icon, img,
          imgLeftMask, imgLeftTag, imgRightMask, imgRightTag, rootMain, txContent, txLeft,
          txLeftValue, txRight, txRightValue);
    }
    // getResourceName turns the int ID into the package:type/entry form for the message, for
    // example ending in id/tx_left when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
