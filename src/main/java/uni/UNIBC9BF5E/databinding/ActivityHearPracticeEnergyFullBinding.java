/*
 * Binds the views of the activity_hear_practice_energy_full layout: a button, a back image, a
 * Lottie animation view, a Space and one text view. inflate inflates the layout and passes the
 * root to bind, which checks each child id in turn. bind throws with the first missing id's
 * resource name, so a returned binding always holds non-null views.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class ActivityHearPracticeEnergyFullBinding implements ViewBinding {
  /**
   * Returned by getRoot; main points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Filled by casting the root, not by an id lookup, so it duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txTip2;

  private ActivityHearPracticeEnergyFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btn, @NonNull ImageView imgBack,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull Space space1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.btn = btn;
    this.imgBack = imgBack;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.space1 = space1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearPracticeEnergyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the view is added to it only if
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityHearPracticeEnergyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_practice_energy_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeEnergyFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      return new ActivityHearPracticeEnergyFullBinding((ConstraintLayout) rootView, btn, imgBack,
          lottieAnimationView, main, space1, txTip2);
    }
    // Example: if btn and imgBack are found but lottieAnimationView is not, id still holds
    // R.id.lottieAnimationView, and the message names it as package:id/lottieAnimationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
