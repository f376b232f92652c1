/*
 * Binds the item_product_compare_record_normal layout, whose root is a SwipeLayout, to typed
 * fields: a delete container, an inner ConstraintLayout, a selection-state image and a
 * LinearLayoutCompat. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the four children by id and throws at the first one that is missing, so a returned
 * binding has no null views.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import uni.UNIBC9BF5E.R;

public final class ItemProductCompareRecordNormalBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imgSelectState;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private ItemProductCompareRecordNormalBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayoutCompat btnDelete, @NonNull ConstraintLayout constraintRoot,
      @NonNull ImageView imgSelectState, @NonNull LinearLayoutCompat linearLayout,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.constraintRoot = constraintRoot;
    this.imgSelectState = imgSelectState;
    this.linearLayout = linearLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCompareRecordNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareRecordNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, which keeps the inflated root as the bound
    // object. When attachToParent is true the view is added to parent afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_product_compare_record_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompareRecordNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the order shown, and id tracks the current one. If btn_delete exists but
    // constraint_root does not, the block breaks with id equal to R.id.constraint_root. Only that
    // name appears in the message, even if later views are missing too.
    missingId: {
      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.img_select_state;
      ImageView imgSelectState = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectState == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast requires the root to be a SwipeLayout, otherwise ClassCastException is thrown.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new ItemProductCompareRecordNormalBinding((SwipeLayout) rootView, btnDelete,
          constraintRoot, imgSelectState, linearLayout, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
