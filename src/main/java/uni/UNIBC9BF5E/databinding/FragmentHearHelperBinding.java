/*
 * Binds the fragment_hear_helper layout to nine typed child-view fields on a ConstraintLayout
 * root, including three QMUIConstraintLayout containers, a button, and two tip text views. Both
 * inflate overloads inflate the layout and pass it to bind, which looks up each child by ID in a
 * fixed order and throws at the first missing one. An instance is created only after every lookup
 * succeeds, so all of its fields are non-null and final.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

/**
 * Built only by bind; the private constructor just stores the nine children it receives.
 */
public final class FragmentHearHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline found by R.id.guideline_right; it is a view in the tree, so it is looked up like any
   * other child.
   */
  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView heartBg;

  @NonNull
  public final ImageView imgTime;

  /**
   * Typed as AppCompatButton, so the view with ID qBtn must be that class or a subclass of it.
   */
  @NonNull
  public final AppCompatButton qBtn;

  /**
   * The three QMUIConstraintLayout fields come from the separate IDs qCon, qConHeart and
   * qConOther, so each refers to a different container.
   */
  @NonNull
  public final QMUIConstraintLayout qCon;

  @NonNull
  public final QMUIConstraintLayout qConHeart;

  @NonNull
  public final QMUIConstraintLayout qConOther;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private FragmentHearHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineRight, @NonNull ImageView heartBg, @NonNull ImageView imgTime,
      @NonNull AppCompatButton qBtn, @NonNull QMUIConstraintLayout qCon,
      @NonNull QMUIConstraintLayout qConHeart, @NonNull QMUIConstraintLayout qConOther,
      @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.guidelineRight = guidelineRight;
    this.heartBg = heartBg;
    this.imgTime = imgTime;
    this.qBtn = qBtn;
    this.qCon = qCon;
    this.qConHeart = qConHeart;
    this.qConOther = qConOther;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearHelperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so only the addView below attaches the root; with
    // attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hear_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so an inflated layout is checked for every required
    // ID before it is returned.
    return bind(root);
  }

  @NonNull
  public static FragmentHearHelperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // id is updated before each search so that a break carries the failing ID to the throw below.
    // Lookups stop at the first miss. For example, if qConHeart is absent, guideline_right through
    // qCon are found, and qConOther, txTip1 and txTip2 are never searched for.
    missingId: {
      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.heart_bg;
      ImageView heartBg = ViewBindings.findChildViewById(rootView, id);
      if (heartBg == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.qBtn;
      AppCompatButton qBtn = ViewBindings.findChildViewById(rootView, id);
      if (qBtn == null) {
        break missingId;
      }

      id = R.id.qCon;
      QMUIConstraintLayout qCon = ViewBindings.findChildViewById(rootView, id);
      if (qCon == null) {
        break missingId;
      }

      id = R.id.qConHeart;
      QMUIConstraintLayout qConHeart = ViewBindings.findChildViewById(rootView, id);
      if (qConHeart == null) {
        break missingId;
      }

      id = R.id.qConOther;
      QMUIConstraintLayout qConOther = ViewBindings.findChildViewById(rootView, id);
      if (qConOther == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // Only reached with all nine views found; the root cast throws ClassCastException if the top
      // element is not a ConstraintLayout.
      return new FragmentHearHelperBinding((ConstraintLayout) rootView, guidelineRight, heartBg,
          imgTime, qBtn, qCon, qConHeart, qConOther, txTip1, txTip2);
    }
    // Resolves the remembered ID to its resource name, so the exception message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
