/*
 * Binds the item_product_brands_right_no_swipe layout, whose root is a ConstraintLayout and which
 * has no btnDelete child. bind looks up the required children in a fixed order. It returns an
 * instance with every field set or throws a NullPointerException naming the first missing ID.
 * inflate routes a freshly built root through bind.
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

public final class ItemProductBrandsRightNoSwipeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public constraintRoot field is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraint;

  /**
   * Filled in bind by casting the root rather than by a search, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSpuName;

  private ItemProductBrandsRightNoSwipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView imgState, @NonNull ImageView iv, @NonNull TextView tvCatalogName,
      @NonNull TextView tvPrice, @NonNull TextView tvSeries, @NonNull TextView tvSpuName) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.constraintRoot = constraintRoot;
    this.imgState = imgState;
    this.iv = iv;
    this.tvCatalogName = tvCatalogName;
    this.tvPrice = tvPrice;
    this.tvSeries = tvSeries;
    this.tvSpuName = tvSpuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBrandsRightNoSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBrandsRightNoSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the item root rather than the parent;
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_product_brands_right_no_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects this layout's ConstraintLayout root; a view of another class makes the cast throw
   * ClassCastException once constraint has been found.
   */
  @NonNull
  public static ItemProductBrandsRightNoSwipeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Each break leaves the block with id naming the view that was not found.
    missingId: {
      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      // Cast from rootView rather than searched, so this step cannot trigger the error path.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_catalogName;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_series;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tv_spuName;
      TextView tvSpuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuName == null) {
        break missingId;
      }

      // rootView and constraintRoot are passed the same object.
      return new ItemProductBrandsRightNoSwipeBinding((ConstraintLayout) rootView, constraint,
          constraintRoot, imgState, iv, tvCatalogName, tvPrice, tvSeries, tvSpuName);
    }
    // Only reached through a break; for example, if tv_series is missing, the message names that
    // ID and tv_spuName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
