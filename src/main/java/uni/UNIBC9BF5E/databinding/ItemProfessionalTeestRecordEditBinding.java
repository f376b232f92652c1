/*
 * Binds the item_professional_teest_record_edit layout to its ConstraintLayout root only; no child
 * views are exposed. The inflate overloads inflate the layout and pass the root to bind, which
 * just checks and casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemProfessionalTeestRecordEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemProfessionalTeestRecordEditBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionalTeestRecordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalTeestRecordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_professional_teest_record_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionalTeestRecordEditBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a ConstraintLayout
    // throws ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProfessionalTeestRecordEditBinding((ConstraintLayout) rootView);
  }
}
