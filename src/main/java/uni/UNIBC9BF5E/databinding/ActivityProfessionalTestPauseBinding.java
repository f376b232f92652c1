package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_pause.xml' layout file.
 */
public final class ActivityProfessionalTestPauseBinding implements ViewBinding {
  /**
   * Same object as main. getRoot returns this field, so callers can reach the inflated
   * ConstraintLayout through either.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * A view binding for the 'debugTextDb' view with the id R.id.debugTextDb.
   */
  @NonNull
  public final TextView debugTextDb;

  /**
   * A view binding for the 'guideLine' view with the id R.id.guideLine.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * A view binding for the 'lottieAnimationView' view with the id R.id.lottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A view binding for the 'mbtnNext' view with the id R.id.mbtn_next.
   */
  @NonNull
  public final MaterialButton mbtnNext;

  /**
   * A view binding for the 'space1' view with the id R.id.space1.
   */
  @NonNull
  public final Space space1;

  /**
   * A view binding for the 'txNoiseState' view with the id R.id.tx_noise_state.
   */
  @NonNull
  public final TextView txNoiseState;

  /**
   * A view binding for the 'txTip' view with the id R.id.tx_tip.
   */
  @NonNull
  public final TextView txTip;

  /**
   * A view binding for the 'txTip1' view with the id R.id.tx_tip1.
   */
  @NonNull
  public final TextView txTip1;

  /**
   * A view binding for the 'txTip2' view with the id R.id.tx_tip2.
   */
  @NonNull
  public final TextView txTip2;

  /**
   * Private, so bind is the only way to build one. It passes every view already checked non-null,
   * and no field is reassigned after this.
   */
  private ActivityProfessionalTestPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull TextView debugTextDb, @NonNull Guideline guideLine,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnNext, @NonNull Space space1, @NonNull TextView txNoiseState,
      @NonNull TextView txTip, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.debugTextDb = debugTextDb;
    this.guideLine = guideLine;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.space1 = space1;
    this.txNoiseState = txNoiseState;
    this.txTip = txTip;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element have no parent to create
    // LayoutParams from, so they are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestPauseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root and not the
    // parent, which is the tree bind expects. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_professional_test_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestPauseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are looked up in field order. When several are absent, only the first missing one in
    // this order is reported.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.debugTextDb;
      TextView debugTextDb = ViewBindings.findChildViewById(rootView, id);
      if (debugTextDb == null) {
        break missingId;
      }

      // A Guideline draws nothing, but it is still required here. Removing it from the layout
      // makes bind throw.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is the ConstraintLayout. A root of another type
      // throws ClassCastException instead of the missing-view error.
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

      id = R.id.tx_noise_state;
      TextView txNoiseState = ViewBindings.findChildViewById(rootView, id);
      if (txNoiseState == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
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

      return new ActivityProfessionalTestPauseBinding((ConstraintLayout) rootView, bar, debugTextDb,
          guideLine, lottieAnimationView, main, mbtnNext, space1, txNoiseState, txTip, txTip1,
          txTip2);
    }
    // The message names the resource in package:type/entry form, for example ending in id/tx_tip2
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
