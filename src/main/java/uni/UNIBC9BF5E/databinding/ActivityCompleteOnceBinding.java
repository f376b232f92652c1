/*
 * Gives typed access to seven views of the activity_complete_once layout, including its
 * ConstraintLayout root, which is exposed a second time as main. inflate creates the tree and
 * hands it to bind. bind resolves six children in order and builds the binding only when each
 * exists; the first missing one stops the search, and its id is reported in the exception.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class ActivityCompleteOnceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIButton btn;

  @NonNull
  public final ConstraintLayout conDayStatus;

  @NonNull
  public final LinearLayoutCompat conDayStatusDetail;

  @NonNull
  public final View line1;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txTip2;

  /**
   * Private; bind supplies every argument, passing rootView as both rootView and main.
   */
  private ActivityCompleteOnceBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIButton btn,
      @NonNull ConstraintLayout conDayStatus,
      @NonNull LinearLayoutCompat conDayStatusDetail, @NonNull View line1,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.btn = btn;
    this.conDayStatus = conDayStatus;
    this.conDayStatusDetail = conDayStatusDetail;
    this.line1 = line1;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteOnceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteOnceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView below does that only
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complete_once, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteOnceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.conDayStatus;
      ConstraintLayout conDayStatus = ViewBindings.findChildViewById(rootView, id);
      if (conDayStatus == null) {
        break missingId;
      }

      id = R.id.conDayStatusDetail;
      LinearLayoutCompat conDayStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDayStatusDetail == null) {
        break missingId;
      }

      id = R.id.line1;
      // Typed as plain View, so any widget class with id line1 satisfies this lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // main is the root, so it needs no lookup and cannot be missing; id still holds
      // R.id.lottieAnimationView here but is overwritten before the next lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all six lookups succeed.
      return new ActivityCompleteOnceBinding((ConstraintLayout) rootView, btn, conDayStatus,
          conDayStatusDetail, line1, lottieAnimationView, main, txTip2);
    }
    // Example: if btn, conDayStatus and conDayStatusDetail are found but line1 is not, id holds
    // R.id.line1 and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
