/*
 * Binds the filter dialog layout under a ConstraintLayout root: ok and reset buttons, start and
 * end price fields, a constraint Group, a NestedScrollView, four RecyclerViews and seven text
 * views. Both inflate overloads end in bind, which resolves all seventeen children in a fixed
 * order. bind returns a holder only when every child is found and otherwise throws naming the
 * first missing id. Callers then work with the views through the public final fields.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogFiltrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatEditText edPriceEnd;

  @NonNull
  public final AppCompatEditText edPriceStart;

  @NonNull
  public final Group groupBrand;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView recyclerViewBrands;

  @NonNull
  public final RecyclerView recyclerViewCategories;

  @NonNull
  public final RecyclerView recyclerViewChargingMode;

  @NonNull
  public final RecyclerView recyclerViewFunction;

  @NonNull
  public final TextView txBack;

  @NonNull
  public final TextView txBrands;

  @NonNull
  public final TextView txCategories;

  @NonNull
  public final TextView txChargingMode;

  @NonNull
  public final TextView txExpend;

  @NonNull
  public final TextView txFunction;

  @NonNull
  public final TextView txPrices;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private DialogFiltrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull AppCompatButton btnReset,
      @NonNull AppCompatEditText edPriceEnd, @NonNull AppCompatEditText edPriceStart,
      @NonNull Group groupBrand, @NonNull NestedScrollView nestScrollview,
      @NonNull RecyclerView recyclerViewBrands, @NonNull RecyclerView recyclerViewCategories,
      @NonNull RecyclerView recyclerViewChargingMode, @NonNull RecyclerView recyclerViewFunction,
      @NonNull TextView txBack, @NonNull TextView txBrands, @NonNull TextView txCategories,
      @NonNull TextView txChargingMode, @NonNull TextView txExpend, @NonNull TextView txFunction,
      @NonNull TextView txPrices) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.edPriceEnd = edPriceEnd;
    this.edPriceStart = edPriceStart;
    this.groupBrand = groupBrand;
    this.nestScrollview = nestScrollview;
    this.recyclerViewBrands = recyclerViewBrands;
    this.recyclerViewCategories = recyclerViewCategories;
    this.recyclerViewChargingMode = recyclerViewChargingMode;
    this.recyclerViewFunction = recyclerViewFunction;
    this.txBack = txBack;
    this.txBrands = txBrands;
    this.txCategories = txCategories;
    this.txChargingMode = txChargingMode;
    this.txExpend = txExpend;
    this.txFunction = txFunction;
    this.txPrices = txPrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point; addView below attaches, so a true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_filtrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltrateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seventeen lookups follow, each setting id before searching, and the block exits at the first
    // null; e.g. if recyclerView_categories is absent, btn_ok through recyclerView_brands have
    // been found, id equals R.id.recyclerView_categories, and the remaining nine lookups never
    // run.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ed_price_end;
      // The end price is looked up before the start price, so if both price fields are missing the
      // message names ed_price_end.
      AppCompatEditText edPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (edPriceEnd == null) {
        break missingId;
      }

      id = R.id.ed_price_start;
      AppCompatEditText edPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (edPriceStart == null) {
        break missingId;
      }

      id = R.id.groupBrand;
      // Group is a View subclass, so the lookup can return it typed directly like the other
      // children.
      Group groupBrand = ViewBindings.findChildViewById(rootView, id);
      if (groupBrand == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerView_brands;
      RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.recyclerView_categories;
      RecyclerView recyclerViewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategories == null) {
        break missingId;
      }

      id = R.id.recyclerView_chargingMode;
      RecyclerView recyclerViewChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChargingMode == null) {
        break missingId;
      }

      id = R.id.recyclerView_function;
      RecyclerView recyclerViewFunction = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunction == null) {
        break missingId;
      }

      id = R.id.tx_back;
      TextView txBack = ViewBindings.findChildViewById(rootView, id);
      if (txBack == null) {
        break missingId;
      }

      id = R.id.tx_brands;
      TextView txBrands = ViewBindings.findChildViewById(rootView, id);
      if (txBrands == null) {
        break missingId;
      }

      id = R.id.tx_categories;
      TextView txCategories = ViewBindings.findChildViewById(rootView, id);
      if (txCategories == null) {
        break missingId;
      }

      id = R.id.tx_chargingMode;
      TextView txChargingMode = ViewBindings.findChildViewById(rootView, id);
      if (txChargingMode == null) {
        break missingId;
      }

      id = R.id.tx_expend;
      TextView txExpend = ViewBindings.findChildViewById(rootView, id);
      if (txExpend == null) {
        break missingId;
      }

      id = R.id.tx_function;
      TextView txFunction = ViewBindings.findChildViewById(rootView, id);
      if (txFunction == null) {
        break missingId;
      }

      id = R.id.tx_prices;
      TextView txPrices = ViewBindings.findChildViewById(rootView, id);
      if (txPrices == null) {
        break missingId;
      }

      // The root cast comes only after all seventeen lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new DialogFiltrateBinding((ConstraintLayout) rootView, btnOk, btnReset, edPriceEnd,
          edPriceStart, groupBrand, nestScrollview, recyclerViewBrands, recyclerViewCategories,
          recyclerViewChargingMode, recyclerViewFunction, txBack, txBrands, txCategories,
          txChargingMode, txExpend, txFunction, txPrices);
    }
    // getResourceName yields a full name such as package:id/tx_prices, which the message appends
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
