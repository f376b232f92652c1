/*
 * Binds the item_product_compare layout, whose root is a SwipeLayout, to typed fields: a delete
 * button, two state images, a ConstraintLayout and a nested binding for the detail view. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and builds the instance through the private constructor. It throws at the first missing child,
 * so a returned binding never holds a null view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import uni.UNIBC9BF5E.R;

public final class ItemProductCompareBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  /**
   * Nested binding that ItemProductBrandsRightBinding.bind builds from the view found under
   * R.id.detail, so callers reach that view's children through it.
   */
  @NonNull
  public final ItemProductBrandsRightBinding detail;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgStateClick;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemProductCompareBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull ItemProductBrandsRightBinding detail,
      @NonNull ImageView imgState, @NonNull ImageView imgStateClick,
      @NonNull ConstraintLayout main, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.detail = detail;
    this.imgState = imgState;
    this.imgStateClick = imgStateClick;
    this.main = main;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the inflated root is what gets bound rather
    // than the parent. A non-null parent still supplies the layout params. Passing attachToParent
    // as true requires a non-null parent, since the view is then added here by addView.
    View root = inflater.inflate(R.layout.item_product_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if btn_delete is found but detail is absent, id holds R.id.detail and the exception message
    // names that resource.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.detail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      ItemProductBrandsRightBinding binding_detail = ItemProductBrandsRightBinding.bind(detail);

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_state_click;
      ImageView imgStateClick = ViewBindings.findChildViewById(rootView, id);
      if (imgStateClick == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // rootView must be a SwipeLayout, otherwise this cast throws ClassCastException instead of
      // the missing-view exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ItemProductCompareBinding((SwipeLayout) rootView, btnDelete, binding_detail,
          imgState, imgStateClick, main, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
