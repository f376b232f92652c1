/*
 * Binds the item_professional_record1 layout, whose only view is its AppCompatImageView root. The
 * inflate overloads inflate the layout and pass the root to bind. bind exposes that root both
 * through getRoot() and as img, so the two are the same object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemProfessionalRecord1Binding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView img;

  private ItemProfessionalRecord1Binding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionalRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_professional_record1, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionalRecord1Binding bind(@NonNull View rootView) {
    // With no child lookups, a null root fails here with the message "rootView". A non-null root
    // that is not an AppCompatImageView throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView img = (AppCompatImageView) rootView;

    return new ItemProfessionalRecord1Binding((AppCompatImageView) rootView, img);
  }
}
