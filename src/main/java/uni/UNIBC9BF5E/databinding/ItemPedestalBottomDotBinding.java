/*
 * Gives typed access to the item_pedestal_bottom_dot layout. Its root is a single ImageView with
 * no children to look up, so the binding holds only that root.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemPedestalBottomDotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Only bind calls this, after the root has been checked for null.
   */
  private ItemPedestalBottomDotBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedestalBottomDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedestalBottomDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pedestal_bottom_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedestalBottomDotBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a binding wrapping null would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ItemPedestalBottomDotBinding((ImageView) rootView);
  }
}
