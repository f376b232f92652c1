/*
 * Binds the activity_add_product layout into typed fields: a title bar, six included edit
 * sections, a RecyclerView and a text label. inflate creates the view tree and passes its root to
 * bind, which finds each child by id in a fixed order. Each of the six edit sections is found as a
 * plain view and handed to LayoutSpecialEditBinding.bind, so callers get nested bindings rather
 * than raw views. A missing id stops binding and raises an error naming that id.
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

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@code activity_add_product.xml}.
 */
public final class ActivityAddProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Nested binding for the included section with id ed_brands. The views inside that section are
   * reached through this object, not through fields of this class; the same holds for the other
   * LayoutSpecialEditBinding fields.
   */
  @NonNull
  public final LayoutSpecialEditBinding edBrands;

  @NonNull
  public final LayoutSpecialEditBinding edCatalog;

  @NonNull
  public final LayoutSpecialEditBinding edContactInformation;

  @NonNull
  public final LayoutSpecialEditBinding edLevel;

  @NonNull
  public final LayoutSpecialEditBinding edModel;

  @NonNull
  public final LayoutSpecialEditBinding edSeries;

  /**
   * Same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txMaterials;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAddProductBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull LayoutSpecialEditBinding edBrands, @NonNull LayoutSpecialEditBinding edCatalog,
      @NonNull LayoutSpecialEditBinding edContactInformation,
      @NonNull LayoutSpecialEditBinding edLevel, @NonNull LayoutSpecialEditBinding edModel,
      @NonNull LayoutSpecialEditBinding edSeries, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TextView txMaterials) {
    this.rootView = rootView;
    this.bar = bar;
    this.edBrands = edBrands;
    this.edCatalog = edCatalog;
    this.edContactInformation = edContactInformation;
    this.edLevel = edLevel;
    this.edModel = edModel;
    this.edSeries = edSeries;
    this.main = main;
    this.recyclerView = recyclerView;
    this.txMaterials = txMaterials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root. The parent only supplies layout
    // params, and attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so the first absent id is the one reported. For example,
   * with ed_catalog and tx_materials both missing, the message names ed_catalog.
   */
  @NonNull
  public static ActivityAddProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_brands;
      // Looked up as a plain View because the id marks an included section. The typed views inside
      // it come from the nested bind call.
      View edBrands = ViewBindings.findChildViewById(rootView, id);
      if (edBrands == null) {
        break missingId;
      }
      // Anything LayoutSpecialEditBinding.bind throws is not caught here; it leaves this method as
      // is, without the missing-id message below.
      LayoutSpecialEditBinding binding_edBrands = LayoutSpecialEditBinding.bind(edBrands);

      id = R.id.ed_catalog;
      View edCatalog = ViewBindings.findChildViewById(rootView, id);
      if (edCatalog == null) {
        break missingId;
      }
      LayoutSpecialEditBinding binding_edCatalog = LayoutSpecialEditBinding.bind(edCatalog);

      id = R.id.ed_contactInformation;
      View edContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (edContactInformation == null) {
        break missingId;
      }
      LayoutSpecialEditBinding binding_edContactInformation = LayoutSpecialEditBinding.bind(edContactInformation);

      id = R.id.ed_level;
      View edLevel = ViewBindings.findChildViewById(rootView, id);
      if (edLevel == null) {
        break missingId;
      }
      LayoutSpecialEditBinding binding_edLevel = LayoutSpecialEditBinding.bind(edLevel);

      id = R.id.ed_model;
      View edModel = ViewBindings.findChildViewById(rootView, id);
      if (edModel == null) {
        break missingId;
      }
      LayoutSpecialEditBinding binding_edModel = LayoutSpecialEditBinding.bind(edModel);

      id = R.id.ed_series;
      View edSeries = ViewBindings.findChildViewById(rootView, id);
      if (edSeries == null) {
        break missingId;
      }
      LayoutSpecialEditBinding binding_edSeries = LayoutSpecialEditBinding.bind(edSeries);

      // Cast rather than looked up, because findChildViewById never matches the root itself. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_materials;
      TextView txMaterials = ViewBindings.findChildViewById(rootView, id);
      if (txMaterials == null) {
        break missingId;
      }

      return new ActivityAddProductBinding((ConstraintLayout) rootView, bar, binding_edBrands,
          binding_edCatalog, binding_edContactInformation, binding_edLevel, binding_edModel,
          binding_edSeries, main, recyclerView, txMaterials);
    }
    // Reached only through a break. getResourceName gives "package:id/entry", e.g.
    // "<package>:id/recyclerView" when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
