/*
 * Binds the fragment_business_info_enter layout: one image view plus five included containers,
 * each wrapped in its own LayoutSpecialText2Binding. The inflate overloads build the tree and hand
 * its root to bind. bind looks up each child by id in a fixed order; for an included container it
 * first confirms the container view exists and then passes it to LayoutSpecialText2Binding.bind.
 * As a result, those fields expose nested bindings rather than raw views. The first id that
 * resolves to null ends the lookups and is reported in a NullPointerException.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentBusinessInfoEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * The five nested binding fields share the LayoutSpecialText2Binding type and differ only in
   * which included container each one wraps.
   */
  @NonNull
  public final LayoutSpecialText2Binding layStoreBuildDate;

  @NonNull
  public final LayoutSpecialText2Binding layStoreCreditCode;

  @NonNull
  public final LayoutSpecialText2Binding layStoreLicenseValidity;

  @NonNull
  public final LayoutSpecialText2Binding layStoreName;

  @NonNull
  public final LayoutSpecialText2Binding layStorePlace;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private FragmentBusinessInfoEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull LayoutSpecialText2Binding layStoreBuildDate,
      @NonNull LayoutSpecialText2Binding layStoreCreditCode,
      @NonNull LayoutSpecialText2Binding layStoreLicenseValidity,
      @NonNull LayoutSpecialText2Binding layStoreName,
      @NonNull LayoutSpecialText2Binding layStorePlace) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.layStoreBuildDate = layStoreBuildDate;
    this.layStoreCreditCode = layStoreCreditCode;
    this.layStoreLicenseValidity = layStoreLicenseValidity;
    this.layStoreName = layStoreName;
    this.layStorePlace = layStorePlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessInfoEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessInfoEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches explicitly afterwards, so bind receives the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_business_info_enter, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessInfoEnterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id holds the id of the current lookup, so a break reports exactly the one that failed; for
    // example, a missing lay_store_name leaves id at R.id.lay_store_name, and lay_store_place is
    // never looked up.
    missingId: {
      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.lay_store_build_date;
      // Looked up as a plain View because only its presence matters here; any type checks on the
      // included content happen inside the nested bind.
      View layStoreBuildDate = ViewBindings.findChildViewById(rootView, id);
      if (layStoreBuildDate == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null; any exception
      // it throws for its own inner views is not caught here and leaves this bind.
      LayoutSpecialText2Binding binding_layStoreBuildDate = LayoutSpecialText2Binding.bind(layStoreBuildDate);

      id = R.id.lay_store_credit_code;
      View layStoreCreditCode = ViewBindings.findChildViewById(rootView, id);
      if (layStoreCreditCode == null) {
        break missingId;
      }
      LayoutSpecialText2Binding binding_layStoreCreditCode = LayoutSpecialText2Binding.bind(layStoreCreditCode);

      id = R.id.lay_store_license_validity;
      View layStoreLicenseValidity = ViewBindings.findChildViewById(rootView, id);
      if (layStoreLicenseValidity == null) {
        break missingId;
      }
      LayoutSpecialText2Binding binding_layStoreLicenseValidity = LayoutSpecialText2Binding.bind(layStoreLicenseValidity);

      id = R.id.lay_store_name;
      View layStoreName = ViewBindings.findChildViewById(rootView, id);
      if (layStoreName == null) {
        break missingId;
      }
      LayoutSpecialText2Binding binding_layStoreName = LayoutSpecialText2Binding.bind(layStoreName);

      id = R.id.lay_store_place;
      View layStorePlace = ViewBindings.findChildViewById(rootView, id);
      if (layStorePlace == null) {
        break missingId;
      }
      LayoutSpecialText2Binding binding_layStorePlace = LayoutSpecialText2Binding.bind(layStorePlace);

      // Reached only when all six lookups succeed; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new FragmentBusinessInfoEnterBinding((ConstraintLayout) rootView, imgPhoto,
          binding_layStoreBuildDate, binding_layStoreCreditCode, binding_layStoreLicenseValidity,
          binding_layStoreName, binding_layStorePlace);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
