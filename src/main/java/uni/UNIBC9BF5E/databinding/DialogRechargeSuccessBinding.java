/*
 * Gives typed access to the dialog_recharge_success layout: a plain LinearLayout root holding two
 * QMUILinearLayout containers, an icon ImageView and TextViews for the title, the message and the
 * confirm label. inflate builds the tree and passes it to bind. bind resolves the six children by
 * id in declaration order and either returns a binding with every field set or throws on the first
 * missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class DialogRechargeSuccessBinding implements ViewBinding {
  /**
   * The root is a plain LinearLayout, while btnConfirm and contentLayout are QMUILinearLayout
   * children found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnConfirm is a layout container, not a Button; the tvConfirm TextView is looked up
   * separately.
   */
  @NonNull
  public final QMUILinearLayout btnConfirm;

  @NonNull
  public final QMUILinearLayout contentLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and only called from bind, once all six lookups succeeded.
   */
  private DialogRechargeSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout btnConfirm, @NonNull QMUILinearLayout contentLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvConfirm, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives fitting layout params without adding the view;
    // attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.dialog_recharge_success, parent, false);
    // In this branch parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The ids are checked in this fixed order, so only the first absent one is reported.
      id = R.id.btn_confirm;
      QMUILinearLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_layout;
      QMUILinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new DialogRechargeSuccessBinding((LinearLayout) rootView, btnConfirm, contentLayout,
          ivIcon, tvConfirm, tvMessage, tvTitle);
    }
    // For example, if the first four views resolve but tv_message does not, id holds
    // R.id.tv_message here and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
