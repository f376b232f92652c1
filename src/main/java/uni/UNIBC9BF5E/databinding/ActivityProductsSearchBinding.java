/*
 * Gives typed access to the views of the activity_products_search layout. The inflate overloads
 * build the tree and pass its root to bind. bind fetches thirteen views by id, in the order
 * written, casts the root for the fourteenth, and hands all of them to the private constructor.
 * Unlike the other bindings it holds no TitleBar: back is a LinearLayout. A missing view ends
 * binding with a NullPointerException that names its id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ActivityProductsSearchBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayoutCompat llBrands;

  /**
   * Typed as a ScrollView despite its ll prefix, so the view with id ll_content must be a
   * ScrollView.
   */
  @NonNull
  public final ScrollView llContent;

  @NonNull
  public final LinearLayoutCompat llSeries;

  @NonNull
  public final LinearLayoutCompat llSpuinfovos;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Held as a LinearLayoutCompat, not a RecyclerView, so any items shown here go in as child views
   * rather than through an adapter. The same holds for recyclerSeries and recyclerSpuinfovos.
   */
  @NonNull
  public final LinearLayoutCompat recyclerBrands;

  @NonNull
  public final LinearLayoutCompat recyclerSeries;

  @NonNull
  public final LinearLayoutCompat recyclerSpuinfovos;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txNothing;

  /**
   * Takes the root twice, as rootView and main, and stores every reference unchanged. Only bind
   * calls it.
   */
  private ActivityProductsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull EditText etSearch,
      @NonNull LinearLayoutCompat llBrands, @NonNull ScrollView llContent,
      @NonNull LinearLayoutCompat llSeries, @NonNull LinearLayoutCompat llSpuinfovos,
      @NonNull ConstraintLayout main, @NonNull LinearLayoutCompat recyclerBrands,
      @NonNull LinearLayoutCompat recyclerSeries, @NonNull LinearLayoutCompat recyclerSpuinfovos,
      @NonNull TextView tvSearch, @NonNull TextView txAdd, @NonNull TextView txNothing) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.llBrands = llBrands;
    this.llContent = llContent;
    this.llSeries = llSeries;
    this.llSpuinfovos = llSpuinfovos;
    this.main = main;
    this.recyclerBrands = recyclerBrands;
    this.recyclerSeries = recyclerSeries;
    this.recyclerSpuinfovos = recyclerSpuinfovos;
    this.tvSearch = tvSearch;
    this.txAdd = txAdd;
    this.txNothing = txNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching is done by the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_products_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks all thirteen ids, so a layout lacking any of them fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityProductsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      // If the view under et_search is not an EditText, the assignment throws ClassCastException,
      // not the missing-view error.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_brands;
      LinearLayoutCompat llBrands = ViewBindings.findChildViewById(rootView, id);
      if (llBrands == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayoutCompat llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_spuinfovos;
      LinearLayoutCompat llSpuinfovos = ViewBindings.findChildViewById(rootView, id);
      if (llSpuinfovos == null) {
        break missingId;
      }

      // A cast, not a lookup, so id is not reassigned and no null check applies. A root of another
      // class throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_brands;
      LinearLayoutCompat recyclerBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBrands == null) {
        break missingId;
      }

      id = R.id.recycler_series;
      LinearLayoutCompat recyclerSeries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSeries == null) {
        break missingId;
      }

      id = R.id.recycler_spuinfovos;
      LinearLayoutCompat recyclerSpuinfovos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSpuinfovos == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      return new ActivityProductsSearchBinding((ConstraintLayout) rootView, back, etSearch,
          llBrands, llContent, llSeries, llSpuinfovos, main, recyclerBrands, recyclerSeries,
          recyclerSpuinfovos, tvSearch, txAdd, txNothing);
    }
    // Only the first missing view is named. If ll_brands and tx_nothing are both absent, the
    // message ends in ":id/ll_brands".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
