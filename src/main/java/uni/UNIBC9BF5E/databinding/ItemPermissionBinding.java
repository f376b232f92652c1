/*
 * Gives typed access to three required TextViews in the item_permission layout, for a permission's
 * name, description and status. inflate builds the layout and passes its root to bind. bind looks
 * up each child by id in a fixed order. It returns a binding holding all three, or throws a
 * NullPointerException naming the first id not found.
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

public final class ItemPermissionBinding implements ViewBinding {
  /**
   * A LinearLayout root, cast only when the binding is built, after all three lookups have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPermissionDescription;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionStatus;

  /**
   * Reached only from bind, so every argument is non-null.
   */
  private ItemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPermissionDescription, @NonNull TextView tvPermissionName,
      @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.tvPermissionDescription = tvPermissionDescription;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; attaching, if requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and is reported by its id.
    int id;
    // Lookups run description, name, status. If only the name and status views were missing, the
    // message would name tvPermissionName.
    missingId: {
      id = R.id.tvPermissionDescription;
      // Searches the root's descendants, not the root, and returns null when none has this id.
      TextView tvPermissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription == null) {
        break missingId;
      }

      id = R.id.tvPermissionName;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tvPermissionStatus;
      TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes the lookups but throws ClassCastException here.
      return new ItemPermissionBinding((LinearLayout) rootView, tvPermissionDescription,
          tvPermissionName, tvPermissionStatus);
    }
    // id is the failed lookup; its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
