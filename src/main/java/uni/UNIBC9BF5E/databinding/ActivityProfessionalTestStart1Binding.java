package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_start1.xml' layout file.
 */
public final class ActivityProfessionalTestStart1Binding implements ViewBinding {
  /**
   * Holds the same view as main, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * A view binding for the 'lottieAnimationView' view with the id R.id.lottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'space1' view with the id R.id.space1.
   */
  @NonNull
  public final Space space1;

  private ActivityProfessionalTestStart1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull ConstraintLayout main, @NonNull Space space1) {
    this.rootView = rootView;
    this.bar = bar;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.space1 = space1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestStart1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestStart1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then attached by hand, so bind always receives the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_professional_test_start1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestStart1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The order of lookups decides which id the error reports when more than one view is missing.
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

      // main is the root cast, so it can never be the missing view. A wrong root type throws
      // ClassCastException instead.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // A Space shows nothing but is required. Removing it from the layout makes bind fail.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      return new ActivityProfessionalTestStart1Binding((ConstraintLayout) rootView, bar,
          lottieAnimationView, main, space1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
