package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_start_ok.xml' layout file.
 */
public final class ActivityProfessionalTestStartOkBinding implements ViewBinding {
  /**
   * Same view as main, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'guideLine' view with the id R.id.guideLine.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * A view binding for the 'img' view with the id R.id.img.
   */
  @NonNull
  public final ImageView img;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'txTip' view with the id R.id.tx_tip.
   */
  @NonNull
  public final TextView txTip;

  /**
   * Called only from bind once guideLine, img and txTip are found. This layout has no TitleBar to
   * pass.
   */
  private ActivityProfessionalTestStartOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView img, @NonNull ConstraintLayout main,
      @NonNull TextView txTip) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.img = img;
    this.main = main;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestStartOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestStartOkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so root is the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_professional_test_start_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestStartOkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are looked up in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast here, not searched. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      return new ActivityProfessionalTestStartOkBinding((ConstraintLayout) rootView, guideLine, img,
          main, txTip);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
