/*
 * Binds the item_hear_practice_part4 layout, a ConstraintLayout root holding eight child views:
 * two ConstraintLayouts, two Lottie animation views, two Spaces and two text views. inflate
 * creates the tree and calls bind. bind checks all eight child ids one after another and builds
 * the binding only when every one is found; otherwise it throws with the resource name of the
 * first id that failed. The root itself is cast, not looked up, and getRoot returns it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ItemHearPracticePart4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conEnd;

  @NonNull
  public final ConstraintLayout conStart;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView lottieAnimationViewEnd;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceStart;

  @NonNull
  public final TextView txSingle;

  @NonNull
  public final TextView txSingleEnd;

  private ItemHearPracticePart4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conEnd, @NonNull ConstraintLayout conStart, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView lottieAnimationViewEnd, @NonNull Space spaceEnd,
      @NonNull Space spaceStart, @NonNull TextView txSingle, @NonNull TextView txSingleEnd) {
    this.rootView = rootView;
    this.conEnd = conEnd;
    this.conStart = conStart;
    this.lottieAnimationView = lottieAnimationView;
    this.lottieAnimationViewEnd = lottieAnimationViewEnd;
    this.spaceEnd = spaceEnd;
    this.spaceStart = spaceStart;
    this.txSingle = txSingle;
    this.txSingleEnd = txSingleEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearPracticePart4Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticePart4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand lets both paths end in the same bind
    // call; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_practice_part4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearPracticePart4Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    // Lookups run in the fixed order conEnd, conStart, lottieAnimationView,
    // lottieAnimationViewEnd, spaceEnd, spaceStart, txSingle, txSingleEnd; if both spaces were
    // absent, the error would name spaceEnd, the earlier of the two.
    missingId: {
      id = R.id.conEnd;
      ConstraintLayout conEnd = ViewBindings.findChildViewById(rootView, id);
      if (conEnd == null) {
        break missingId;
      }

      id = R.id.conStart;
      ConstraintLayout conStart = ViewBindings.findChildViewById(rootView, id);
      if (conStart == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewEnd;
      LottieAnimationView lottieAnimationViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewEnd == null) {
        break missingId;
      }

      id = R.id.spaceEnd;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.spaceStart;
      Space spaceStart = ViewBindings.findChildViewById(rootView, id);
      if (spaceStart == null) {
        break missingId;
      }

      id = R.id.txSingle;
      TextView txSingle = ViewBindings.findChildViewById(rootView, id);
      if (txSingle == null) {
        break missingId;
      }

      id = R.id.txSingleEnd;
      TextView txSingleEnd = ViewBindings.findChildViewById(rootView, id);
      if (txSingleEnd == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the cast requires the
      // layout's root to be a ConstraintLayout.
      return new ItemHearPracticePart4Binding((ConstraintLayout) rootView, conEnd, conStart,
          lottieAnimationView, lottieAnimationViewEnd, spaceEnd, spaceStart, txSingle,
          txSingleEnd);
    }
    // id still holds the value set just before the failing lookup, which getResourceName turns
    // into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
