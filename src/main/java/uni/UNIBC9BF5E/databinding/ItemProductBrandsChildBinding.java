/*
 * Binds the item_product_brands_child layout, whose ConstraintLayout root holds one required
 * TextView, tx; inflate builds the root, and bind finds the text view or throws a
 * NullPointerException naming the missing ID.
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

public final class ItemProductBrandsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tx;

  private ItemProductBrandsChildBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBrandsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBrandsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; the
    // parent, if given, only supplies layout params, and attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_product_brands_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBrandsChildBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the missing-ID error is raised
    // inline, and the cast below throws ClassCastException if the root is not a ConstraintLayout.
    int id = R.id.tx;
    TextView tx = ViewBindings.findChildViewById(rootView, id);
    if (tx == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemProductBrandsChildBinding((ConstraintLayout) rootView, tx);
  }
}
