package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_start2.xml' layout file.
 */
public final class ActivityProfessionalTestStart2Binding implements ViewBinding {
  /**
   * Shares its object with main, and getRoot exposes this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * A view binding for the 'debugTextInfo' view with the id R.id.debugTextInfo.
   */
  @NonNull
  public final TextView debugTextInfo;

  /**
   * A view binding for the 'imgEar' view with the id R.id.imgEar.
   */
  @NonNull
  public final ImageView imgEar;

  /**
   * A view binding for the 'imgLeftEar' view with the id R.id.img_left_ear.
   */
  @NonNull
  public final ImageView imgLeftEar;

  /**
   * A view binding for the 'imgRightEar' view with the id R.id.img_right_ear.
   */
  @NonNull
  public final ImageView imgRightEar;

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
   * A view binding for the 'progress' view with the id R.id.progress.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * A view binding for the 'txEar' view with the id R.id.tx_ear.
   */
  @NonNull
  public final TextView txEar;

  /**
   * A view binding for the 'txTip2' view with the id R.id.txTip2.
   */
  @NonNull
  public final TextView txTip2;

  /**
   * Reached only from bind, which has checked each of the ten child views for null. The fields are
   * final and never reassigned.
   */
  private ActivityProfessionalTestStart2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull TextView debugTextInfo, @NonNull ImageView imgEar,
      @NonNull ImageView imgLeftEar, @NonNull ImageView imgRightEar,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress, @NonNull TextView txEar, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.debugTextInfo = debugTextInfo;
    this.imgEar = imgEar;
    this.imgLeftEar = imgLeftEar;
    this.imgRightEar = imgRightEar;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.progress = progress;
    this.txEar = txEar;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestStart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are discarded and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestStart2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root stays the layout's own root for
    // bind. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_professional_test_start2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestStart2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are searched below rootView in this order, and only the first absent one reaches the
    // error.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.debugTextInfo;
      TextView debugTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugTextInfo == null) {
        break missingId;
      }

      id = R.id.imgEar;
      ImageView imgEar = ViewBindings.findChildViewById(rootView, id);
      if (imgEar == null) {
        break missingId;
      }

      id = R.id.img_left_ear;
      ImageView imgLeftEar = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftEar == null) {
        break missingId;
      }

      id = R.id.img_right_ear;
      ImageView imgRightEar = ViewBindings.findChildViewById(rootView, id);
      if (imgRightEar == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tx_ear;
      TextView txEar = ViewBindings.findChildViewById(rootView, id);
      if (txEar == null) {
        break missingId;
      }

      // This id is txTip2, while the Pause and Start3 layouts use tx_tip2, so the two views do not
      // share one id.
      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      return new ActivityProfessionalTestStart2Binding((ConstraintLayout) rootView, bar,
          debugTextInfo, imgEar, imgLeftEar, imgRightEar, lottieAnimationView, main, progress,
          txEar, txTip2);
    }
    // The message uses the id's resource name in package:type/entry form, so it names the exact
    // view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
