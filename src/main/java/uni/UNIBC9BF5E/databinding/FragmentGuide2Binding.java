/*
 * Gives typed access to nine child views of the fragment_guide2 layout: a Guideline, four
 * ImageViews, three Spaces and a TextView. inflate builds the tree from R.layout.fragment_guide2
 * and routes it to bind, which checks every id in turn and builds the binding only when all are
 * present. Compared with FragmentGuide1Binding, it adds imgBg2 and imgCenter2, lacks imgTop1, and
 * binds txTip3 in place of txTip2.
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

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLing10;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCenter2;

  @NonNull
  public final ImageView imgTip2;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spacer1;

  /**
   * Bound from R.id.txTip3, the same id FragmentGuide3Binding looks up, while
   * FragmentGuide1Binding uses txTip2.
   */
  @NonNull
  public final TextView txTip3;

  /**
   * Takes views in the order bind resolves them; adding a view means updating the field list, this
   * signature, the lookup in bind and the final constructor call together.
   */
  private FragmentGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLing10, @NonNull ImageView imgBg2, @NonNull ImageView imgCenter,
      @NonNull ImageView imgCenter2, @NonNull ImageView imgTip2, @NonNull Space space2,
      @NonNull Space spaceBottom, @NonNull Space spacer1, @NonNull TextView txTip3) {
    this.rootView = rootView;
    this.guideLing10 = guideLing10;
    this.imgBg2 = imgBg2;
    this.imgCenter = imgCenter;
    this.imgCenter2 = imgCenter2;
    this.imgTip2 = imgTip2;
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
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false, so the returned view
    // is the guide root that bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The label lets any failed lookup skip straight past the return; the last value stored in id
    // is then the missing view's id.
    missingId: {
      id = R.id.guideLing_10;
      Guideline guideLing10 = ViewBindings.findChildViewById(rootView, id);
      if (guideLing10 == null) {
        break missingId;
      }

      id = R.id.imgBg2;
      ImageView imgBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.imgCenter;
      ImageView imgCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter == null) {
        break missingId;
      }

      id = R.id.imgCenter2;
      ImageView imgCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCenter2 == null) {
        break missingId;
      }

      id = R.id.imgTip2;
      ImageView imgTip2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTip2 == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException even after all nine lookups succeed.
      return new FragmentGuide2Binding((ConstraintLayout) rootView, guideLing10, imgBg2, imgCenter,
          imgCenter2, imgTip2, space2, spaceBottom, spacer1, txTip3);
    }
    // For example, a layout missing imgCenter2 stops after imgCenter with id set to
    // R.id.imgCenter2, and a NullPointerException carrying that resource's full name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
