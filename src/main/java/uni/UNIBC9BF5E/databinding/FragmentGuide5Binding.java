/*
 * Binds the fragment_guide5 layout to nine typed child-view fields plus its ConstraintLayout root.
 * Both inflate overloads inflate the layout and then call bind, which searches for each child by
 * ID in turn and throws on the first one it cannot find. An instance therefore exists only when
 * the layout holds every required ID, and every field is then non-null and never reassigned.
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

/**
 * Immutable holder created only by bind; every view reference it exposes is public and final.
 */
public final class FragmentGuide5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.glideLIne1, while guideLing10 below comes from R.id.guideLing_10; the two
   * IDs differ in more than their number.
   */
  @NonNull
  public final Guideline glideLIne1;

  @NonNull
  public final Guideline guideLing10;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgText1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final TextView txText1;

  /**
   * Filled from R.id.txTimeBtn and typed as a plain TextView, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView txTimeBtn;

  private FragmentGuide5Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline glideLIne1,
      @NonNull Guideline guideLing10, @NonNull ImageView imgCenter, @NonNull ImageView imgText1,
      @NonNull Space space2, @NonNull Space spaceBottom, @NonNull Space spacer1,
      @NonNull TextView txText1, @NonNull TextView txTimeBtn) {
    this.rootView = rootView;
    this.glideLIne1 = glideLIne1;
    this.guideLing10 = guideLing10;
    this.imgCenter = imgCenter;
    this.imgText1 = imgText1;
    this.space2 = space2;
    this.spaceBottom = spaceBottom;
    this.spacer1 = spacer1;
    this.txText1 = txText1;
    this.txTimeBtn = txTimeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root carries no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout params. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // The lookups run in the order of the constructor parameters, and id always holds the ID of
    // the view being searched. A null result breaks out of the block with that ID still in place.
    // For example, if txText1 is missing, the seven views before it are found, the search stops
    // there, and txTimeBtn is never searched for.
    missingId: {
      id = R.id.glideLIne1;
      Guideline glideLIne1 = ViewBindings.findChildViewById(rootView, id);
      if (glideLIne1 == null) {
        break missingId;
      }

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

      id = R.id.imgText1;
      ImageView imgText1 = ViewBindings.findChildViewById(rootView, id);
      if (imgText1 == null) {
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

      id = R.id.txText1;
      TextView txText1 = ViewBindings.findChildViewById(rootView, id);
      if (txText1 == null) {
        break missingId;
      }

      id = R.id.txTimeBtn;
      TextView txTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (txTimeBtn == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null; casting the root throws
      // ClassCastException when the layout's top element is not a ConstraintLayout.
      return new FragmentGuide5Binding((ConstraintLayout) rootView, glideLIne1, guideLing10,
          imgCenter, imgText1, space2, spaceBottom, spacer1, txText1, txTimeBtn);
    }
    // Turns the remembered ID into its resource name for the exception message, so the log shows
    // which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
