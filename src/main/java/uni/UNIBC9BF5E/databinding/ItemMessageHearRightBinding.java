/*
 * Gives typed access to the views of the item_message_hear_right layout, with the same fields and
 * lookup order as ItemMessageHearLeftBinding; only the layout resource differs. inflate builds the
 * view tree and passes its root to bind, while bind alone attaches to an existing tree. bind
 * requires all thirteen views and throws on the first one missing, so a caller never gets an
 * instance with a null field.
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

public final class ItemMessageHearRightBinding implements ViewBinding {
  /**
   * Refers to the same view as rootMain; both come from the root that bind receives.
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
   * Reached only from bind after all lookups have succeeded, so every argument is non-null.
   */
  private ItemMessageHearRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageHearRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageHearRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root instead of parent, then attaches
    // manually if asked. parent may be null only while attachToParent is false, since addView
    // would otherwise be called on null.
    View root = inflater.inflate(R.layout.item_message_hear_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageHearRightBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the failure path can report exactly which ID was absent.
    int id;
    // Falling off the end of this block without returning means some view was missing, which leads
    // to the exception below.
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

      // The root doubles as rootMain, so there is no search. A root that is not a ConstraintLayout
      // fails with ClassCastException here.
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

      return new ItemMessageHearRightBinding((ConstraintLayout) rootView, conDetail, icon, img,
          imgLeftMask, imgLeftTag, imgRightMask, imgRightTag, rootMain, txContent, txLeft,
          txLeftValue, txRight, txRightValue);
    }
    // Resolves the numeric ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
