/*
 * Holds typed references to the views of the activity_professional_test_before_know4 layout,
 * rooted in a ConstraintLayout. Either inflate overload inflates that layout and passes the root
 * to bind. bind checks the title bar, animation view, button, spacer and two tip texts by id in
 * that order. It returns a filled holder, or throws naming the first id that was not found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityProfessionalTestBeforeKnow4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The root itself, which bind gets by casting rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private ActivityProfessionalTestBeforeKnow4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext, @NonNull Space space1,
      @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.space1 = space1;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestBeforeKnow4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params; the caller supplies
    // them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestBeforeKnow4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, with the parent used only for layout params.
    // The addView below attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_professional_test_before_know4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestBeforeKnow4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each search and left unchanged on break, so it names the failed view.
    // With space1 and tx_tip2 both missing, space1 is reported.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after bar and
      // lottieAnimationView succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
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

      return new ActivityProfessionalTestBeforeKnow4Binding((ConstraintLayout) rootView, bar,
          lottieAnimationView, main, mbtnNext, space1, txTip1, txTip2);
    }
    // Produces the full resource name, for example one ending in id/space1, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
