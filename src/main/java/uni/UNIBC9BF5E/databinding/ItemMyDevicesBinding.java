/*
 * Binds item_my_devices: a ConstraintLayout root with an ImageView and a sub-layout at btn_del.
 * bind finds the view at btn_del by id and passes it to LayoutBtnDelBinding.bind, storing the
 * result as the nested binding btnDel. img is then looked up, and any absent child ends in an
 * exception naming its id.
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

public final class ItemMyDevicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, built from the view found at btn_del.
   */
  @NonNull
  public final LayoutBtnDelBinding btnDel;

  @NonNull
  public final ImageView img;

  private ItemMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBtnDelBinding btnDel, @NonNull ImageView img) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDevicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_del;
      // Looked up as a plain View, because it is handed to LayoutBtnDelBinding.bind rather than
      // stored directly.
      View btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }
      // Runs before the img lookup, so anything thrown by the nested bind surfaces ahead of a
      // missing img.
      LayoutBtnDelBinding binding_btnDel = LayoutBtnDelBinding.bind(btnDel);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new ItemMyDevicesBinding((ConstraintLayout) rootView, binding_btnDel, img);
    }
    // id names btn_del or img, whichever check broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
