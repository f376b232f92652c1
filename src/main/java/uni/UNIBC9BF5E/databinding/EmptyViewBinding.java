/*
 * Binds the empty_view layout, whose root is a LinearLayout with one required ImageView child.
 * Because there is only one child to check, bind tests it directly instead of using a labeled
 * block, and throws a NullPointerException with that child's resource name if it is absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final ImageView emptyView;

  private EmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyStateContainer, @NonNull ImageView emptyView) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches explicitly below, so the value passed to bind is the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // The container is the root itself, obtained by a cast and not by a lookup, so
    // emptyStateContainer and rootView refer to the same object; a root of any other type throws
    // ClassCastException.
    LinearLayout emptyStateContainer = (LinearLayout) rootView;

    int id = R.id.empty_view;
    ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById does not match the root, so a layout whose root carried this id would
    // still fail here.
    if (emptyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyViewBinding((LinearLayout) rootView, emptyStateContainer, emptyView);
  }
}
