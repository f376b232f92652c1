/*
 * Binds the dialog_map layout, whose LinearLayout root holds three TextViews that callers reach as
 * the fields cancel, map1 and map2. Either inflate overload creates the tree and delegates to
 * bind. bind looks up each view by id in turn and either returns a filled instance or throws,
 * naming the first id it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView map1;

  @NonNull
  public final TextView map2;

  private DialogMapBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView map1, @NonNull TextView map2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.map1 = map1;
    this.map2 = map2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here and the root is added by hand, the value passed to bind
    // is always the layout's root, whether or not it ends up attached.
    View root = inflater.inflate(R.layout.dialog_map, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.map1;
      TextView map1 = ViewBindings.findChildViewById(rootView, id);
      if (map1 == null) {
        break missingId;
      }

      id = R.id.map2;
      TextView map2 = ViewBindings.findChildViewById(rootView, id);
      if (map2 == null) {
        break missingId;
      }

      // Even with all three children found, this cast throws ClassCastException if the supplied
      // root is not a LinearLayout.
      return new DialogMapBinding((LinearLayout) rootView, cancel, map1, map2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
