/*
 * Binds tab_hear_group, a FrameLayout tab whose one required child is the ImageView img. inflate
 * builds the tab and calls bind. bind returns the binding or throws when img is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.tab_hear_group: a tab that shows one image, img.
 */
public final class TabHearGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  private TabHearGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHearGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHearGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds to parent only on request. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_hear_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHearGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      // This is the single lookup, so a failure from this class always names img.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new TabHearGroupBinding((FrameLayout) rootView, img);
    }
    // Built only after the break, from the resource name of img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
