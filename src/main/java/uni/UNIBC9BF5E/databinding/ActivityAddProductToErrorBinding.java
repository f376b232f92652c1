/*
 * Binds the activity_add_product_to_error layout: a title bar, six included edit sections, a
 * free-text EditText and a text label. inflate creates the tree and passes its root to bind. bind
 * checks ids in the order bar, ed_brands, ed_catalog, ed_contactInformation, edInput, ed_level,
 * ed_model, ed_series, txNum. Each included section is passed to LayoutSpecialEditBinding.bind, so
 * those fields hold nested bindings, while edInput and txNum are plain views. The first absent id
 * stops binding with an error naming it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@code activity_add_product_to_error.xml}.
 */
public final class ActivityAddProductToErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Nested binding for the section with id ed_brands. The views inside it are reached through this
   * object; the other LayoutSpecialEditBinding fields work the same way.
   */
  @NonNull
  public final LayoutSpecialEditBinding edBrands;

  @NonNull
  public final LayoutSpecialEditBinding edCatalog;

  @NonNull
  public final LayoutSpecialEditBinding edContactInformation;

  /**
   * A plain EditText found directly in this layout, not a nested binding like the fields around
   * it.
   */
  @NonNull
  public final EditText edInput;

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
  public final TextView txNum;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * null-checked.
   */
  private ActivityAddProductToErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull LayoutSpecialEditBinding edBrands,
      @NonNull LayoutSpecialEditBinding edCatalog,
      @NonNull LayoutSpecialEditBinding edContactInformation, @NonNull EditText edInput,
      @NonNull LayoutSpecialEditBinding edLevel, @NonNull LayoutSpecialEditBinding edModel,
      @NonNull LayoutSpecialEditBinding edSeries, @NonNull ConstraintLayout main,
      @NonNull TextView txNum) {
    this.rootView = rootView;
    this.bar = bar;
    this.edBrands = edBrands;
    this.edCatalog = edCatalog;
    this.edContactInformation = edContactInformation;
    this.edInput = edInput;
    this.edLevel = edLevel;
    this.edModel = edModel;
    this.edSeries = edSeries;
    this.main = main;
    this.txNum = txNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductToErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductToErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, so bind searches the right tree.
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_add_product_to_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the checks are ordered, with both edInput and txNum absent the message names edInput,
   * which is checked before ed_level.
   */
  @NonNull
  public static ActivityAddProductToErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_brands;
      // Looked up as a plain View, because the id marks an included section; its typed views come
      // from the nested bind.
      View edBrands = ViewBindings.findChildViewById(rootView, id);
      if (edBrands == null) {
        break missingId;
      }
      // Anything LayoutSpecialEditBinding.bind throws propagates as is; only a null lookup leads
      // to the missing-id message.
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

      id = R.id.edInput;
      // Looked up with its concrete type, because it belongs to this layout and not to an included
      // one.
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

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
      // root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txNum;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityAddProductToErrorBinding((ConstraintLayout) rootView, bar, binding_edBrands,
          binding_edCatalog, binding_edContactInformation, edInput, binding_edLevel, binding_edModel,
          binding_edSeries, main, txNum);
    }
    // Reached only through a break. For example, a layout without txNum yields "Missing required
    // view with ID: <package>:id/txNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
