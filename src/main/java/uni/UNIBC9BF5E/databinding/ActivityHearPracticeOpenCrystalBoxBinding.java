/*
 * Binds the activity_hear_practice_open_crystal_box layout to typed fields: each inflate overload
 * builds the view tree and passes its root to bind. bind finds every required child by id and
 * hands them to the private constructor. When a lookup fails, bind throws a NullPointerException
 * naming that id, so a returned binding has every field set.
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
import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class ActivityHearPracticeOpenCrystalBoxBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public main field holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btn;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private ActivityHearPracticeOpenCrystalBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIButton btn, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.btn = btn;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityHearPracticeOpenCrystalBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot, so parent only supplies layout params;
   * attaching happens afterwards through addView, and attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ActivityHearPracticeOpenCrystalBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_practice_open_crystal_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeOpenCrystalBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in 'id'.
    int id;
    // Checks run in field order and stop at the first missing view. If btn is found but
    // lottieAnimationView is not, id still holds R.id.lottieAnimationView and the message names
    // that resource.
    missingId: {
      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here, once btn and lottieAnimationView have been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityHearPracticeOpenCrystalBoxBinding((ConstraintLayout) rootView, btn,
          lottieAnimationView, main, txTip1, txTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
