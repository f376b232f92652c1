/*
 * Binds the dialog_cancel_account layout, whose root is a QMUILinearLayout holding one TextView
 * under btn_sure, to a typed field. With a single required view, bind needs no labeled block: it
 * looks up btn_sure once and either throws a NullPointerException naming that id or returns the
 * binding.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  private DialogCancelAccountBinding(@NonNull QMUILinearLayout rootView,
      @NonNull TextView btnSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    int id = R.id.btn_sure;
    TextView btnSure = ViewBindings.findChildViewById(rootView, id);
    if (btnSure == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a QMUILinearLayout.
    return new DialogCancelAccountBinding((QMUILinearLayout) rootView, btnSure);
  }
}
