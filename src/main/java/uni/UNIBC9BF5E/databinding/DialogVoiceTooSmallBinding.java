/*
 * Binds the views of the dialog_voice_too_small layout, whose contents are inflated directly into
 * a parent that the caller supplies, so the parent becomes the binding's root. inflate adds the
 * layout's views to that parent and then calls bind on the parent. bind searches the parent for
 * five required children and throws a NullPointerException naming the first one that is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class DialogVoiceTooSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton btnContinue;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txLeave;

  @NonNull
  public final TextView txTip1;

  private DialogVoiceTooSmallBinding(@NonNull View rootView, @NonNull QMUIButton btnContinue,
      @NonNull ConstraintLayout conDetail, @NonNull TextView txDescription,
      @NonNull TextView txLeave, @NonNull TextView txTip1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.conDetail = conDetail;
    this.txDescription = txDescription;
    this.txLeave = txLeave;
    this.txTip1 = txTip1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceTooSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views attach to it and bind then uses it as the
    // root; this check fails with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the inflated views to parent. Its
    // return value is ignored because bind is given parent directly.
    inflater.inflate(R.layout.dialog_voice_too_small, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogVoiceTooSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // As in the other bindings, id tracks the current lookup, so a break leaves it holding the id
    // whose view was missing.
    missingId: {
      id = R.id.btnContinue;
      QMUIButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txLeave;
      TextView txLeave = ViewBindings.findChildViewById(rootView, id);
      if (txLeave == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView is stored as it was given, with no
      // cast.
      return new DialogVoiceTooSmallBinding(rootView, btnContinue, conDetail, txDescription,
          txLeave, txTip1);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
