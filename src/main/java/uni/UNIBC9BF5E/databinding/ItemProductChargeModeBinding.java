/*
 * Binds the item_product_charge_mode layout: the ConstraintLayout root is also exposed as
 * childConstrainlayout, and item is the single required TextView. inflate builds the root and
 * passes it to bind.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemProductChargeModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout childConstrainlayout;

  @NonNull
  public final TextView item;

  private ItemProductChargeModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childConstrainlayout, @NonNull TextView item) {
    this.rootView = rootView;
    this.childConstrainlayout = childConstrainlayout;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductChargeModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductChargeModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the item root as the returned view; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_product_charge_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductChargeModeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong class fails with ClassCastException
    // before item is searched.
    ConstraintLayout childConstrainlayout = (ConstraintLayout) rootView;

    int id = R.id.item;
    TextView item = ViewBindings.findChildViewById(rootView, id);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // childConstrainlayout and rootView are the same object, so getRoot and that field return the
    // same view.
    return new ItemProductChargeModeBinding((ConstraintLayout) rootView, childConstrainlayout, item);
  }
}
