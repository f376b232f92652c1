/*
 * Binds a ConstraintLayout screen with three image views, a spacer view and a text view. The
 * inflate overloads create the tree from the layout and pass it to bind, which looks up five
 * children by id in order and treats the root itself as main. The binding is built through the
 * private constructor. The first child not found makes bind throw with that child's id in the
 * message.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTop0;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTop3;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as a plain View, so bind accepts a view of any class with this id.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final TextView txTipVersion;

  /**
   * Private; instances come only from bind once every lookup has succeeded.
   */
  private ActivityFlashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTop0,
      @NonNull ImageView imgTop2, @NonNull ImageView imgTop3, @NonNull ConstraintLayout main,
      @NonNull View space1, @NonNull TextView txTipVersion) {
    this.rootView = rootView;
    this.imgTop0 = imgTop0;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.main = main;
    this.space1 = space1;
    this.txTipVersion = txTipVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout's root, which bind needs, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, reporting its id.
    int id;
    // id is set before each lookup so that a break leaves the missing view's id for the message.
    missingId: {
      id = R.id.imgTop0;
      ImageView imgTop0 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop0 == null) {
        break missingId;
      }

      id = R.id.imgTop2;
      ImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.imgTop3;
      ImageView imgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop3 == null) {
        break missingId;
      }

      // Not a lookup: the root is cast, and a root of another class throws ClassCastException
      // here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.space1;
      // With View as the target type this lookup can fail only by returning null, not by a class
      // mismatch.
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.txTipVersion;
      TextView txTipVersion = ViewBindings.findChildViewById(rootView, id);
      if (txTipVersion == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and main end up as the same object.
      return new ActivityFlashBinding((ConstraintLayout) rootView, imgTop0, imgTop2, imgTop3, main,
          space1, txTipVersion);
    }
    // Example: if imgTop2 is missing, imgTop3, space1 and txTipVersion are never searched and the
    // message names R.id.imgTop2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
