/*
 * Binds the dialog_check_in_ing layout, a ConstraintLayout root with sixteen named children, to
 * typed fields: three constraint Groups, four ImageViews, a LottieAnimationView, three
 * MaterialButtons and five TextViews. inflate builds the tree from the layout and hands the root
 * to bind. bind searches the ids one by one in field order and stops at the first one not found,
 * throwing a NullPointerException that carries its resource name. Only when all sixteen are
 * present does it call the constructor, so no field of a returned binding is null.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

public final class DialogCheckInIngBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; changing its visibility changes the visibility of every view it
   * references, so one call can show or hide several views.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLocation1;

  @NonNull
  public final ImageView imgPosition;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialButton mbtnError;

  @NonNull
  public final MaterialButton mbtnImeClose;

  @NonNull
  public final MaterialButton mbtnOk;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitle2;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogCheckInIngBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group group3, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull ImageView imgLocation1, @NonNull ImageView imgPosition,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialButton mbtnError,
      @NonNull MaterialButton mbtnImeClose, @NonNull MaterialButton mbtnOk,
      @NonNull TextView txContent, @NonNull TextView txTip1, @NonNull TextView txTip2,
      @NonNull TextView txTitle, @NonNull TextView txTitle2) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgLocation1 = imgLocation1;
    this.imgPosition = imgPosition;
    this.lottieAnimationView = lottieAnimationView;
    this.mbtnError = mbtnError;
    this.mbtnImeClose = mbtnImeClose;
    this.mbtnOk = mbtnOk;
    this.txContent = txContent;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txTitle = txTitle;
    this.txTitle2 = txTitle2;
  }

  /**
   * Returns the ConstraintLayout that inflate produced or that was passed to bind; this is the
   * view to attach or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckInIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckInIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the view is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_check_in_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckInIngBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // The first two group ids are group_1 and group_2 and the third is group3 with no
      // underscore; the fields name all three groupN.
      id = R.id.group_1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_location1;
      ImageView imgLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation1 == null) {
        break missingId;
      }

      id = R.id.img_position;
      ImageView imgPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgPosition == null) {
        break missingId;
      }

      // This id is camel case, lottieAnimationView, unlike the snake-case ids around it.
      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mbtn_error;
      MaterialButton mbtnError = ViewBindings.findChildViewById(rootView, id);
      if (mbtnError == null) {
        break missingId;
      }

      id = R.id.mbtn_ime_close;
      MaterialButton mbtnImeClose = ViewBindings.findChildViewById(rootView, id);
      if (mbtnImeClose == null) {
        break missingId;
      }

      id = R.id.mbtn_ok;
      MaterialButton mbtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mbtnOk == null) {
        break missingId;
      }

      // Example: if the groups, images, animation and buttons are all found but tx_content is
      // missing, eleven lookups succeed, id is left at R.id.tx_content, the four remaining text
      // views are never searched, and the message names tx_content.
      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_title2;
      TextView txTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the arguments
      // follow the constructor's parameter order, which matches the lookup order.
      return new DialogCheckInIngBinding((ConstraintLayout) rootView, group1, group2, group3,
          imgBg, imgClose, imgLocation1, imgPosition, lottieAnimationView, mbtnError, mbtnImeClose,
          mbtnOk, txContent, txTip1, txTip2, txTitle, txTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
