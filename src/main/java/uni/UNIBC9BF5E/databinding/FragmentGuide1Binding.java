/*
 * Gives typed access to the eight child views of the fragment_guide1 layout: a Guideline, three
 * ImageViews, three Spaces and a TextView. inflate builds the tree from R.layout.fragment_guide1
 * and sends it through bind, which resolves each view by id in declaration order and throws on the
 * first one absent. The ids guideLing_10, imgCenter, imgTip2, space2, spaceBottom and spacer1 are
 * the same constants the other guide bindings look up, so each of those layouts needs them under
 * these names for its bind to succeed.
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

public final class FragmentGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id guideLing_10; the underscore is dropped in the field name, so searching for the
   * field name alone will not find the XML id.
   */
  @NonNull
  public final Guideline guideLing10;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgTip2;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView txTip2;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private FragmentGuide1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLing10, @NonNull ImageView imgCenter, @NonNull ImageView imgTip2,
      @NonNull ImageView imgTop1, @NonNull Space space2, @NonNull Space spaceBottom,
      @NonNull Space spacer1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.guideLing10 = guideLing10;
    this.imgCenter = imgCenter;
    this.imgTip2 = imgTip2;
    this.imgTop1 = imgTop1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spacer1 = spacer1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the guide root itself; attaching through
    // addView afterwards keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.fragment_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // Guideline and Space are real views in the tree, so they are looked up and null-checked
      // like the visible widgets.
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

      id = R.id.imgTop1;
      ImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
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

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      return new FragmentGuide1Binding((ConstraintLayout) rootView, guideLing10, imgCenter, imgTip2,
          imgTop1, space2, spaceBottom, spacer1, txTip2);
    }
    // Only reached through a break; for example, a layout lacking spacer1 but holding the six
    // views checked before it leaves id at R.id.spacer1, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
