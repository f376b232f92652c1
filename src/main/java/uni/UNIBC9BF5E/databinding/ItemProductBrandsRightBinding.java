/*
 * Binds the item_product_brands_right layout, whose root is a SwipeLayout, exposing nine child
 * views plus the root. inflate builds the root and hands it to bind. bind searches the children in
 * a fixed order and either returns an instance with every field set or throws a
 * NullPointerException with the first ID not found. swipeLayout and getRoot give the same root
 * object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import uni.UNIBC9BF5E.R;

public final class ItemProductBrandsRightBinding implements ViewBinding {
  /**
   * The SwipeLayout given to bind; getRoot returns it, and swipeLayout holds the same object.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView iv;

  /**
   * Set from the root by a cast in bind, not by an ID search.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvSpuName;

  private ItemProductBrandsRightBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayoutCompat btnDelete, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView imgState,
      @NonNull ImageView iv, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView tvCatalogName, @NonNull TextView tvPrice,
      @NonNull TextView tvSeries, @NonNull TextView tvSpuName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.constraint = constraint;
    this.constraintRoot = constraintRoot;
    this.imgState = imgState;
    this.iv = iv;
    this.swipeLayout = swipeLayout;
    this.tvCatalogName = tvCatalogName;
    this.tvPrice = tvPrice;
    this.tvSeries = tvSeries;
    this.tvSpuName = tvSpuName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBrandsRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBrandsRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the SwipeLayout root instead of the parent;
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_product_brands_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be this layout's SwipeLayout root; a view of any other class makes the casts
   * throw ClassCastException once the first five lookups have passed.
   */
  @NonNull
  public static ItemProductBrandsRightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // A break here jumps past the return to the error path, leaving id set to the view that was
    // not found.
    missingId: {
      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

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

      // No search: the root is the SwipeLayout, so it is cast directly and this step never breaks
      // out of the block.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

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

      // Every lookup above succeeded, so every field of the new instance is non-null.
      return new ItemProductBrandsRightBinding((SwipeLayout) rootView, btnDelete, constraint,
          constraintRoot, imgState, iv, swipeLayout, tvCatalogName, tvPrice, tvSeries, tvSpuName);
    }
    // Only reached through a break; for example, if iv is absent, btn_delete through img_state
    // were found, the text views were never searched, and the message names the iv resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
