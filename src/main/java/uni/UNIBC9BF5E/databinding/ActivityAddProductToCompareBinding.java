/*
 * Binds the activity_add_product_to_compare layout: an included top section, an add button, a
 * RecyclerView and two text labels under a ConstraintLayout root. inflate creates the view tree
 * and hands its root to bind. bind first resolves the included top section and passes it to
 * ViewProductTopPartBinding.bind, then finds the remaining children by id. The first absent id
 * stops binding with an error naming it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@code activity_add_product_to_compare.xml}.
 */
public final class ActivityAddProductToCompareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the included top section. The views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ViewProductTopPartBinding layoutTop;

  /**
   * Same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as a Material Components button, so its MaterialButton-specific methods are available
   * without a cast.
   */
  @NonNull
  public final MaterialButton mbtnAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txNothing;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddProductToCompareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProductTopPartBinding layoutTop, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnAdd, @NonNull RecyclerView recyclerView, @NonNull TextView txAdd,
      @NonNull TextView txNothing) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.main = main;
    this.mbtnAdd = mbtnAdd;
    this.recyclerView = recyclerView;
    this.txAdd = txAdd;
    this.txNothing = txNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductToCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductToCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than the parent. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_product_to_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductToCompareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_top;
      // Fetched as a plain View, because only its presence is checked here; its contents are left
      // to the nested bind.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Exceptions from ViewProductTopPartBinding.bind are not caught here and reach the caller
      // without the missing-id message.
      ViewProductTopPartBinding binding_layoutTop = ViewProductTopPartBinding.bind(layoutTop);

      // Cast rather than looked up, because findChildViewById never matches the root itself. A
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_add;
      MaterialButton mbtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (mbtnAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_nothing;
      TextView txNothing = ViewBindings.findChildViewById(rootView, id);
      if (txNothing == null) {
        break missingId;
      }

      // Reached only when the top section and all four lookups after it succeeded.
      return new ActivityAddProductToCompareBinding((ConstraintLayout) rootView, binding_layoutTop,
          main, mbtnAdd, recyclerView, txAdd, txNothing);
    }
    // For example, a missing tx_nothing yields "Missing required view with ID:
    // <package>:id/tx_nothing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
