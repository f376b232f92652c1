package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_start4.xml' layout file.
 */
public final class ActivityProfessionalTestStart4Binding implements ViewBinding {
  /**
   * Same ConstraintLayout as main, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * A view binding for the 'glideLIne1' view with the id R.id.glideLIne1.
   */
  @NonNull
  public final Guideline glideLIne1;

  /**
   * A view binding for the 'guideLine' view with the id R.id.guideLine.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'mbtnNext' view with the id R.id.mbtn_next.
   */
  @NonNull
  public final MaterialButton mbtnNext;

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
   * Private, so bind alone builds it, passing views already checked non-null, including both
   * Guidelines.
   */
  private ActivityProfessionalTestStart4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull Guideline glideLIne1, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext, @NonNull TextView txTip,
      @NonNull TextView txTip1) {
    this.rootView = rootView;
    this.bar = bar;
    this.glideLIne1 = glideLIne1;
    this.guideLine = guideLine;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.txTip = txTip;
    this.txTip1 = txTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestStart4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestStart4Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so root is the layout root for bind. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_professional_test_start4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestStart4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are searched in this order, and the first absent one ends the block. If several are
    // missing, only the earliest is named.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // This id keeps the spelling glideLIne1, separate from guideLine. Renaming it in the layout
      // changes the R.id constant this line uses.
      id = R.id.glideLIne1;
      Guideline glideLIne1 = ViewBindings.findChildViewById(rootView, id);
      if (glideLIne1 == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A different root type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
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

      return new ActivityProfessionalTestStart4Binding((ConstraintLayout) rootView, bar, glideLIne1,
          guideLine, main, mbtnNext, txTip, txTip1);
    }
    // Names the missing view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
