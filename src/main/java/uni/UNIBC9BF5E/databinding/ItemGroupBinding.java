/*
 * Binds the item_group layout, a ConstraintLayout root holding an ImageView and three TextViews,
 * and exposes them as final fields. Inflation goes through bind, which looks up the four children
 * in a fixed order and stops at the first one missing. A caller holding an instance therefore
 * knows every field refers to a view found under the same root.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView scoreAndOther;

  private ItemGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull ImageView iv, @NonNull TextView name, @NonNull TextView scoreAndOther) {
    this.rootView = rootView;
    this.description = description;
    this.iv = iv;
    this.name = name;
    this.scoreAndOther = scoreAndOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout params; addView
    // then runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run description, iv, name, scoreAndOther; if several are absent only the first in
      // this order is reported, since the break skips the rest.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scoreAndOther;
      TextView scoreAndOther = ViewBindings.findChildViewById(rootView, id);
      if (scoreAndOther == null) {
        break missingId;
      }

      return new ItemGroupBinding((ConstraintLayout) rootView, description, iv, name,
          scoreAndOther);
    }
    // id still holds the failed lookup's value, so for a layout lacking iv the message ends in
    // "id/iv"; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
