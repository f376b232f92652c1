/*
 * Binds the item_product_brands_group layout, whose root is a LinearLayoutCompat and whose one
 * required child is the TextView txTitle. inflate creates the root and passes it to bind, which
 * finds txTitle or throws a NullPointerException naming the absent ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemProductBrandsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView txTitle;

  private ItemProductBrandsGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBrandsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBrandsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not the parent, reaches bind; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_product_brands_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBrandsGroupBinding bind(@NonNull View rootView) {
    int id = R.id.tx_title;
    TextView txTitle = ViewBindings.findChildViewById(rootView, id);
    if (txTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if bind is handed a view whose class is not
    // LinearLayoutCompat, such as the root of another layout.
    return new ItemProductBrandsGroupBinding((LinearLayoutCompat) rootView, txTitle);
  }
}
