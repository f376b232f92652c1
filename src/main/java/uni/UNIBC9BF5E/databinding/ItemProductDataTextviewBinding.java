/*
 * Binds the item_product_data_textview layout, whose root is a ConstraintLayout, to two TextViews,
 * two plain Views and the root again under the name layout_2. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each child by id, throws at the first one
 * missing, and then builds the instance through the private constructor.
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

public final class ItemProductDataTextviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Holds the root ConstraintLayout itself, not a child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View topBorder;

  @NonNull
  public final TextView tvColumn1;

  @NonNull
  public final TextView tvColumn2;

  private ItemProductDataTextviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout layout2, @NonNull View topBorder,
      @NonNull TextView tvColumn1, @NonNull TextView tvColumn2) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout_2 = layout2;
    this.topBorder = topBorder;
    this.tvColumn1 = tvColumn1;
    this.tvColumn2 = tvColumn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDataTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDataTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. When
    // attachToParent is true it is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_product_data_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDataTextviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run as divider, topBorder, tvColumn1, tvColumn2. For example, with divider and
      // topBorder found but tvColumn1 missing, id holds R.id.tvColumn1 when the block breaks, and
      // that resource name goes into the message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Because this cast sits after the divider lookup, a
      // missing divider is reported before a wrong root type would surface as ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.tvColumn1;
      TextView tvColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn1 == null) {
        break missingId;
      }

      id = R.id.tvColumn2;
      TextView tvColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn2 == null) {
        break missingId;
      }

      return new ItemProductDataTextviewBinding((ConstraintLayout) rootView, divider, layout2,
          topBorder, tvColumn1, tvColumn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
