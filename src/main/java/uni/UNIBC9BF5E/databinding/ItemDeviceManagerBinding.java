/*
 * Wraps the item_device_manager layout, whose root is a single TextView. bind does no ID lookups,
 * and getRoot and txView return the same object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txView;

  private ItemDeviceManagerBinding(@NonNull TextView rootView, @NonNull TextView txView) {
    this.rootView = rootView;
    this.txView = txView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceManagerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. This check throws NullPointerException with the message
    // "rootView" instead of building a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    TextView txView = (TextView) rootView;

    return new ItemDeviceManagerBinding((TextView) rootView, txView);
  }
}
