/*
 * Binds the dialog_map_select layout: a ConstraintLayout root holding the MaterialButton
 * btnCancle, three TextViews and a plain View v1. Both inflate overloads create the tree and
 * funnel into bind, and bind can also be called on a root inflated elsewhere. bind checks all five
 * children before constructing, so every public field of a returned instance points to a real view
 * inside that root.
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

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

public final class DialogMapSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancle;

  @NonNull
  public final TextView txBaidu;

  @NonNull
  public final TextView txGaode;

  @NonNull
  public final TextView txTence;

  @NonNull
  public final View v1;

  /**
   * Only bind calls this, after confirming that each argument was found, so no null checks are
   * repeated here.
   */
  private DialogMapSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancle, @NonNull TextView txBaidu, @NonNull TextView txGaode,
      @NonNull TextView txTence, @NonNull View v1) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.txBaidu = txBaidu;
    this.txGaode = txGaode;
    this.txTence = txTence;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater size the root for that
    // parent, and it keeps the inflater's return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_map_select, parent, false);
    // A null parent combined with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancle;
      MaterialButton btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.tx_baidu;
      TextView txBaidu = ViewBindings.findChildViewById(rootView, id);
      if (txBaidu == null) {
        break missingId;
      }

      id = R.id.tx_gaode;
      TextView txGaode = ViewBindings.findChildViewById(rootView, id);
      if (txGaode == null) {
        break missingId;
      }

      id = R.id.tx_tence;
      TextView txTence = ViewBindings.findChildViewById(rootView, id);
      if (txTence == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type throws
      // ClassCastException after the lookups.
      return new DialogMapSelectBinding((ConstraintLayout) rootView, btnCancle, txBaidu, txGaode,
          txTence, v1);
    }
    // Runs only after a break: id still holds the lookup that returned null, and it is converted
    // to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
