/*
 * Binds the dialog_new_activity layout, which is inflated directly into a parent the caller
 * supplies. There is no detached inflate, and the binding's root is that parent itself. bind
 * searches under the given root for a CheckBox, a ConstraintLayout, two ImageViews and a
 * LottieAnimationView, and builds the instance only when all five are found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class DialogNewActivityBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the caller passed, not a view created from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private DialogNewActivityBinding(@NonNull View rootView, @NonNull CheckBox cb,
      @NonNull ConstraintLayout conDetail, @NonNull ImageView imgClose,
      @NonNull ImageView imgContent, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.cb = cb;
    this.conDetail = conDetail;
    this.imgClose = imgClose;
    this.imgContent = imgContent;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required and is also returned by getRoot, because the layout's views are added
   * straight into it.
   */
  @NonNull
  public static DialogNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating; without it, the two-argument inflate would return a
    // detached view that bind never receives.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, so the layout's views
    // become children of parent and the return value is ignored.
    inflater.inflate(R.layout.dialog_new_activity, parent);
    // Binds against parent rather than an inflated root, so the five lookups search the parent's
    // whole subtree.
    return bind(parent);
  }

  @NonNull
  public static DialogNewActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgContent;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // Unlike the other bind methods, no cast is applied, so any View type is accepted as the
      // root.
      return new DialogNewActivityBinding(rootView, cb, conDetail, imgClose, imgContent,
          lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
