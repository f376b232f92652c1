/*
 * Gives typed access to the activity_account_manage layout: five LinearLayout rows, four TextViews
 * and a top bar, all found beneath a LinearLayout root. inflate produces the tree and defers to
 * bind, which resolves each id in declaration order. bind builds the binding only when all ten
 * views are present; otherwise it names the first missing id in its exception and returns nothing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout container; every btn field in this class refers to a row container,
   * not a Button widget.
   */
  @NonNull
  public final LinearLayout btnAccountCancel;

  @NonNull
  public final LinearLayout btnApple;

  @NonNull
  public final LinearLayout btnPass;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final LinearLayout btnWechat;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Ids in this layout mix camelCase and snake_case (tvAppleId, tv_pass); each field name is the
   * camelCase form of its id.
   */
  @NonNull
  public final TextView tvAppleId;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAccountCancel, @NonNull LinearLayout btnApple,
      @NonNull LinearLayout btnPass, @NonNull LinearLayout btnPhone, @NonNull LinearLayout btnWechat,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvAppleId, @NonNull TextView tvPass,
      @NonNull TextView tvPhone, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.btnAccountCancel = btnAccountCancel;
    this.btnApple = btnApple;
    this.btnPass = btnPass;
    this.btnPhone = btnPhone;
    this.btnWechat = btnWechat;
    this.topbar = topbar;
    this.tvAppleId = tvAppleId;
    this.tvPass = tvPass;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView ends in the same attached tree, but
    // inflate still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups, each guarded: a null result breaks out with id naming the failed view, for
    // example R.id.btn_wechat if that row is missing, and the remaining ids are not searched.
    missingId: {
      id = R.id.btnAccountCancel;
      LinearLayout btnAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountCancel == null) {
        break missingId;
      }

      id = R.id.btn_apple;
      LinearLayout btnApple = ViewBindings.findChildViewById(rootView, id);
      if (btnApple == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      LinearLayout btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      LinearLayout btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvAppleId;
      TextView tvAppleId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppleId == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = ViewBindings.findChildViewById(rootView, id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new ActivityAccountManageBinding((LinearLayout) rootView, btnAccountCancel, btnApple,
          btnPass, btnPhone, btnWechat, topbar, tvAppleId, tvPass, tvPhone, tvWechat);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
