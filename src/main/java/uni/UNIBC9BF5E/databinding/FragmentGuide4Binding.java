/*
 * Binds the fragment_guide4 layout to typed final fields, so callers reach its views without their
 * own findViewById calls. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up eight child views by ID in a fixed order
 * and builds an instance only when every one is found, so each public field is non-null for the
 * life of the binding. The root must be a ConstraintLayout, because bind casts it.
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
 * Holds the root and eight looked-up children, all final and set once by the private constructor,
 * so bind is the only way to get an instance.
 */
public final class FragmentGuide4Binding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.guideLing_10; search the layout for the underscore form of the ID, not the
   * field name.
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

  private FragmentGuide4Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLing10,
      @NonNull ImageView imgCenter, @NonNull ImageView imgTip2, @NonNull ImageView imgTop1,
      @NonNull Space space2, @NonNull Space spaceBottom, @NonNull Space spacer1,
      @NonNull TextView txTip2) {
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
  public static FragmentGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached; the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params, and the
    // addView below does the attaching. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required ID fails the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentGuide4Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this labeled block on
    // null, so the code after the block knows which view was missing. For example, if imgTop1 is
    // absent, the first three lookups succeed, id holds R.id.imgTop1 at the break, and the
    // exception names that ID.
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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentGuide4Binding((ConstraintLayout) rootView, guideLing10, imgCenter,
          imgTip2, imgTop1, space2, spaceBottom, spacer1, txTip2);
    }
    // getResourceName gives the full package:type/entry name, which reads better in a crash log
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
