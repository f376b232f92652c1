/*
 * Binds the item_message_right_text layout. The inflate overloads load it and pass the root to
 * bind, which resolves each required child by id in a fixed order. bind returns one instance
 * holding final references to all of them. Besides the text views and circular images, the
 * instance exposes a Guideline as a typed field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemMessageRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  /**
   * A Guideline is an invisible ConstraintLayout helper, but it is still required here, so bind
   * fails if the layout lacks guideline_max_width.
   */
  @NonNull
  public final Guideline guidelineMaxWidth;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final CircleImageView imgTip;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView txTip;

  private ItemMessageRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull Guideline guidelineMaxWidth,
      @NonNull CircleImageView icon, @NonNull CircleImageView imgTip,
      @NonNull ConstraintLayout rootMain, @NonNull TextView tx, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.guidelineMaxWidth = guidelineMaxWidth;
    this.icon = icon;
    this.imgTip = imgTip;
    this.rootMain = rootMain;
    this.tx = tx;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand when asked, so bind always sees the layout's own
    // root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_message_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageRightTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.guideline_max_width;
      Guideline guidelineMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaxWidth == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_tip;
      CircleImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // rootMain is the root view itself cast to ConstraintLayout, so it and getRoot() return the
      // same object. A root of another type throws ClassCastException here instead of reaching the
      // missing-id path.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx;
      // The lookup result is implicitly cast to TextView, so a view of another type with this id
      // throws ClassCastException rather than breaking out.
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      return new ItemMessageRightTextBinding((ConstraintLayout) rootView, conDetail,
          guidelineMaxWidth, icon, imgTip, rootMain, tx, txTip);
    }
    // id still holds the lookup that failed; for example, it is R.id.tx_tip if only that view is
    // absent, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
