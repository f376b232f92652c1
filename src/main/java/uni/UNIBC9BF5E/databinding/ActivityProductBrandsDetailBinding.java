/*
 * Binds the product brands detail screen: an empty-state group, a search container, an expandable
 * list, two RecyclerViews, a LinearLayoutCompat and a nested top section wrapped in its own
 * ViewProductTopPartBinding. inflate builds the tree from activity_product_brands_detail and
 * delegates to bind. bind resolves the children in a fixed order and either returns a complete
 * binding or throws with the first missing id. The nested section is found here as a plain View
 * and then bound by its own class, so its inner views are reached through layoutTop rather than
 * through fields of this class.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("Redundant")
public final class ActivityProductBrandsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout conSearch;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ViewProductTopPartBinding layoutTop;

  @NonNull
  public final LinearLayoutCompat llSpuinfovos;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private ActivityProductBrandsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout conSearch,
      @NonNull ExpandableListView expandedList, @NonNull ImageView ivEmpty,
      @NonNull ViewProductTopPartBinding layoutTop, @NonNull LinearLayoutCompat llSpuinfovos,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.conSearch = conSearch;
    this.expandedList = expandedList;
    this.ivEmpty = ivEmpty;
    this.layoutTop = layoutTop;
    this.llSpuinfovos = llSpuinfovos;
    this.main = main;
    this.recyclerView = recyclerView;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBrandsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBrandsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so bind receives the layout root. When attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_product_brands_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBrandsDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.conSearch;
      ConstraintLayout conSearch = ViewBindings.findChildViewById(rootView, id);
      if (conSearch == null) {
        break missingId;
      }

      id = R.id.expanded_list;
      ExpandableListView expandedList = ViewBindings.findChildViewById(rootView, id);
      if (expandedList == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested binding below.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind. Any exception that call throws
      // propagates directly and does not pass through this method's missing-view message.
      ViewProductTopPartBinding binding_layoutTop = ViewProductTopPartBinding.bind(layoutTop);

      id = R.id.llSpuinfovos;
      LinearLayoutCompat llSpuinfovos = ViewBindings.findChildViewById(rootView, id);
      if (llSpuinfovos == null) {
        break missingId;
      }

      // The root doubles as main, so no lookup is made. The cast assumes the layout's top element
      // is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup: if only searchRecyclerView is absent, every earlier view was
      // found and the message names searchRecyclerView.
      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      return new ActivityProductBrandsDetailBinding((ConstraintLayout) rootView, clEmpty, conSearch,
          expandedList, ivEmpty, binding_layoutTop, llSpuinfovos, main, recyclerView,
          searchRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
