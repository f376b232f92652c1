/*
 * Gives typed access to eight child views of the fragment_guide3 layout: a Guideline, three
 * ImageViews, three Spaces and a TextView. inflate creates the tree and hands its root to bind,
 * which resolves the views by id in a fixed order and throws for the first one missing. Its ids
 * match those of FragmentGuide1Binding, except that imgTopTip1 replaces imgTop1 and txTip3
 * replaces txTip2.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLing10;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgTip2;

  /**
   * Bound from R.id.imgTopTip1, not the imgTop1 id FragmentGuide1Binding uses; a layout holding
   * imgTop1 but not imgTopTip1 fails this bind.
   */
  @NonNull
  public final ImageView imgTopTip1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView txTip3;

  /**
   * Private so a binding exists only after bind has confirmed all eight views.
   */
  private FragmentGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLing10, @NonNull ImageView imgCenter, @NonNull ImageView imgTip2,
      @NonNull ImageView imgTopTip1, @NonNull Space space2, @NonNull Space spaceBottom,
      @NonNull Space spacer1, @NonNull TextView txTip3) {
    this.rootView = rootView;
    this.guideLing10 = guideLing10;
    this.imgCenter = imgCenter;
    this.imgTip2 = imgTip2;
    this.imgTopTip1 = imgTopTip1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spacer1 = spacer1;
    this.txTip3 = txTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the guide root itself, which bind needs; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_guide3, parent, false);
    // parent is used unchecked here, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide3Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported:
    // missing both imgTip2 and txTip3 reports imgTip2.
    missingId: {
      id = R.id.guideLing_10;
      Guideline guideLing10 = ViewBindings.findChildViewById(rootView, id);
      if (guideLing10 == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgTip2;
      ImageView imgTip2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTip2 == null) {
        break missingId;
      }

      id = R.id.imgTopTip1;
      ImageView imgTopTip1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTopTip1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.txTip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      return new FragmentGuide3Binding((ConstraintLayout) rootView, guideLing10, imgCenter, imgTip2,
          imgTopTip1, space2, spaceBottom, spacer1, txTip3);
    }
    // Converts the integer id into its full resource name so the exception text names the view,
    // for example ending in id/txTip3 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
