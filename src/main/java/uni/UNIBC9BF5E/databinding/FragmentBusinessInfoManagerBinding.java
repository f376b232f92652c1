/*
 * Binds the fragment_business_info_manager layout: six included containers of two kinds plus four
 * text views. Four containers are wrapped in LayoutEditContentSelectBinding and two in
 * LayoutSpecialTextBinding. Each container is looked up as a plain View, checked for null, then
 * handed to its wrapper's bind; the four TextViews are looked up directly. Lookups run in a fixed
 * order, and the first id that resolves to null is reported in a NullPointerException, so no
 * instance exists with a missing view. Instances come from the inflate overloads, which build the
 * tree and call bind, or from calling bind on an existing tree.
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

public final class FragmentBusinessInfoManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed LayoutEditContentSelectBinding or LayoutSpecialTextBinding hold nested bindings
   * built from an included container, not the container view itself.
   */
  @NonNull
  public final LayoutEditContentSelectBinding edEquipmentLl;

  @NonNull
  public final LayoutSpecialTextBinding edPhone;

  @NonNull
  public final LayoutEditContentSelectBinding edSaleLl;

  @NonNull
  public final LayoutEditContentSelectBinding edTermLl;

  @NonNull
  public final LayoutSpecialTextBinding edTime;

  @NonNull
  public final LayoutEditContentSelectBinding pictureLl;

  /**
   * The four tip fields are plain TextViews found by direct lookup, with no nested binding.
   */
  @NonNull
  public final TextView txEquipmentTip;

  @NonNull
  public final TextView txPictureTip;

  @NonNull
  public final TextView txSaleTip;

  @NonNull
  public final TextView txTermTip;

  /**
   * Private, so instances come only from bind after each of the ten lookups has returned non-null.
   */
  private FragmentBusinessInfoManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditContentSelectBinding edEquipmentLl,
      @NonNull LayoutSpecialTextBinding edPhone,
      @NonNull LayoutEditContentSelectBinding edSaleLl,
      @NonNull LayoutEditContentSelectBinding edTermLl, @NonNull LayoutSpecialTextBinding edTime,
      @NonNull LayoutEditContentSelectBinding pictureLl, @NonNull TextView txEquipmentTip,
      @NonNull TextView txPictureTip, @NonNull TextView txSaleTip, @NonNull TextView txTermTip) {
    this.rootView = rootView;
    this.edEquipmentLl = edEquipmentLl;
    this.edPhone = edPhone;
    this.edSaleLl = edSaleLl;
    this.edTermLl = edTermLl;
    this.edTime = edTime;
    this.pictureLl = pictureLl;
    this.txEquipmentTip = txEquipmentTip;
    this.txPictureTip = txPictureTip;
    this.txSaleTip = txSaleTip;
    this.txTermTip = txTermTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessInfoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches explicitly afterwards, so the view passed to bind is
    // always the inflated root.
    View root = inflater.inflate(R.layout.fragment_business_info_manager, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessInfoManagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is reassigned before each lookup so that, after a break, it names the failing view; for
    // example, if ed_equipment_ll and ed_phone are found but ed_sale_ll is missing, the error
    // names R.id.ed_sale_ll and no later lookup or nested bind runs.
    missingId: {
      id = R.id.ed_equipment_ll;
      // Looked up as a plain View, because the nested binding's own bind is responsible for the
      // view's contents.
      View edEquipmentLl = ViewBindings.findChildViewById(rootView, id);
      if (edEquipmentLl == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never sees null; an exception it
      // throws is not caught here and leaves this method.
      LayoutEditContentSelectBinding binding_edEquipmentLl = LayoutEditContentSelectBinding.bind(edEquipmentLl);

      id = R.id.ed_phone;
      View edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }
      // ed_phone uses the other wrapper type, LayoutSpecialTextBinding, as does ed_time below;
      // swapping the wrapper means changing both the field type and this call.
      LayoutSpecialTextBinding binding_edPhone = LayoutSpecialTextBinding.bind(edPhone);

      id = R.id.ed_sale_ll;
      View edSaleLl = ViewBindings.findChildViewById(rootView, id);
      if (edSaleLl == null) {
        break missingId;
      }
      LayoutEditContentSelectBinding binding_edSaleLl = LayoutEditContentSelectBinding.bind(edSaleLl);

      id = R.id.ed_term_ll;
      View edTermLl = ViewBindings.findChildViewById(rootView, id);
      if (edTermLl == null) {
        break missingId;
      }
      LayoutEditContentSelectBinding binding_edTermLl = LayoutEditContentSelectBinding.bind(edTermLl);

      id = R.id.ed_time;
      View edTime = ViewBindings.findChildViewById(rootView, id);
      if (edTime == null) {
        break missingId;
      }
      LayoutSpecialTextBinding binding_edTime = LayoutSpecialTextBinding.bind(edTime);

      id = R.id.picture_ll;
      View pictureLl = ViewBindings.findChildViewById(rootView, id);
      if (pictureLl == null) {
        break missingId;
      }
      LayoutEditContentSelectBinding binding_pictureLl = LayoutEditContentSelectBinding.bind(pictureLl);

      id = R.id.tx_equipment_tip;
      TextView txEquipmentTip = ViewBindings.findChildViewById(rootView, id);
      if (txEquipmentTip == null) {
        break missingId;
      }

      id = R.id.tx_picture_tip;
      TextView txPictureTip = ViewBindings.findChildViewById(rootView, id);
      if (txPictureTip == null) {
        break missingId;
      }

      id = R.id.tx_sale_tip;
      TextView txSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (txSaleTip == null) {
        break missingId;
      }

      id = R.id.tx_term_tip;
      TextView txTermTip = ViewBindings.findChildViewById(rootView, id);
      if (txTermTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentBusinessInfoManagerBinding((ConstraintLayout) rootView,
          binding_edEquipmentLl, binding_edPhone, binding_edSaleLl, binding_edTermLl, binding_edTime,
          binding_pictureLl, txEquipmentTip, txPictureTip, txSaleTip, txTermTip);
    }
    // Converts the id left by the last failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
