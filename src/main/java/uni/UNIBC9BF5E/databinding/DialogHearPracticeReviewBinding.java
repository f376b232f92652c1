/*
 * Binds the review dialog content, inflated into a caller's parent, to a QMUI button, a QMUI
 * container, a rounded image, two images, two Space views and four text views. inflate attaches
 * the layout to parent and then runs bind on parent. bind searches for all eleven children in
 * field order and constructs the binding only when every one is found. Any miss ends in a
 * NullPointerException that names the missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeReviewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received. Through inflate that is the parent, so getRoot returns the
   * caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton btn;

  @NonNull
  public final QMUIConstraintLayout conContent;

  @NonNull
  public final QMUIRadiusImageView2 imgBgStart;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgTriangle;

  /**
   * The spacers are required like the rest, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView txGoldTip;

  @NonNull
  public final TextView txGoldValue;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txTop2;

  /**
   * Private: reached only from bind, once all eleven lookups have succeeded.
   */
  private DialogHearPracticeReviewBinding(@NonNull View rootView, @NonNull QMUIButton btn,
      @NonNull QMUIConstraintLayout conContent, @NonNull QMUIRadiusImageView2 imgBgStart,
      @NonNull ImageView imgGold, @NonNull ImageView imgTriangle, @NonNull Space space,
      @NonNull Space space2, @NonNull TextView txGoldTip, @NonNull TextView txGoldValue,
      @NonNull TextView txTop, @NonNull TextView txTop2) {
    this.rootView = rootView;
    this.btn = btn;
    this.conContent = conContent;
    this.imgBgStart = imgBgStart;
    this.imgGold = imgGold;
    this.imgTriangle = imgTriangle;
    this.space = space;
    this.space2 = space2;
    this.txGoldTip = txGoldTip;
    this.txGoldValue = txGoldValue;
    this.txTop = txTop;
    this.txTop2 = txTop2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearPracticeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating, since the content must be placed in a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the content to parent at once. bind then looks views up under parent, so ids already
    // present in parent may be found instead of the new views.
    inflater.inflate(R.layout.dialog_hear_practice_review, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHearPracticeReviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run from btn to txTop2. For example, with btn, conContent and imgBgStart found but
    // imgGold missing, the break leaves id at R.id.imgGold and the remaining seven lookups are
    // skipped.
    missingId: {
      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.conContent;
      QMUIConstraintLayout conContent = ViewBindings.findChildViewById(rootView, id);
      if (conContent == null) {
        break missingId;
      }

      id = R.id.imgBgStart;
      QMUIRadiusImageView2 imgBgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgBgStart == null) {
        break missingId;
      }

      id = R.id.imgGold;
      ImageView imgGold = ViewBindings.findChildViewById(rootView, id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.imgTriangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.txGoldTip;
      TextView txGoldTip = ViewBindings.findChildViewById(rootView, id);
      if (txGoldTip == null) {
        break missingId;
      }

      id = R.id.txGoldValue;
      TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (txGoldValue == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      id = R.id.txTop2;
      TextView txTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txTop2 == null) {
        break missingId;
      }

      return new DialogHearPracticeReviewBinding(rootView, btn, conContent, imgBgStart, imgGold,
          imgTriangle, space, space2, txGoldTip, txGoldValue, txTop, txTop2);
    }
    // Runs only after a break. id still holds the last id tried, the one whose view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
