/*
 * Binds the activity_update_pwd layout, exposing its LinearLayout root and twelve children:
 * btnConfirm, three EditText fields, three ImageView fields, two QMUILinearLayout rows, topbar,
 * tvTip4 and tvTitle. Either inflate overload inflates the layout and hands it to bind, and bind
 * can also be used on an existing view tree. bind looks up every child in a fixed order. It either
 * returns a fully populated instance or throws, naming the first ID it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ActivityUpdatePwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; no public field here duplicates the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etNewPassAgain;

  @NonNull
  public final EditText etOldPass;

  @NonNull
  public final ImageView ivNewPassAgainEye;

  @NonNull
  public final ImageView ivNewPassEye;

  @NonNull
  public final ImageView ivOldPassEye;

  @NonNull
  public final QMUILinearLayout linearNewPass;

  @NonNull
  public final QMUILinearLayout linearOldPass;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvTip4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all twelve lookups have succeeded, so no field is ever null.
   */
  private ActivityUpdatePwdBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull EditText etNewPass,
      @NonNull EditText etNewPassAgain, @NonNull EditText etOldPass,
      @NonNull ImageView ivNewPassAgainEye, @NonNull ImageView ivNewPassEye,
      @NonNull ImageView ivOldPassEye, @NonNull QMUILinearLayout linearNewPass,
      @NonNull QMUILinearLayout linearOldPass, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvTip4, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNewPass = etNewPass;
    this.etNewPassAgain = etNewPassAgain;
    this.etOldPass = etOldPass;
    this.ivNewPassAgainEye = ivNewPassAgainEye;
    this.ivNewPassEye = ivNewPassEye;
    this.ivOldPassEye = ivOldPassEye;
    this.linearNewPass = linearNewPass;
    this.linearOldPass = linearOldPass;
    this.topbar = topbar;
    this.tvTip4 = tvTip4;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root takes layout params from it even though attachToRoot is
    // false; when attachToParent is true, the addView below attaches it, and a null parent there
    // would fail.
    View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id keeps the
    // last ID tried.
    missingId: {
      // Uses R.id.btn_confirm, not the R.id.btnConfirm of the mobile-number binding, so the layout
      // must define this exact name.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_new_pass;
      EditText etNewPass = ViewBindings.findChildViewById(rootView, id);
      if (etNewPass == null) {
        break missingId;
      }

      id = R.id.et_new_pass_again;
      EditText etNewPassAgain = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassAgain == null) {
        break missingId;
      }

      id = R.id.et_old_pass;
      EditText etOldPass = ViewBindings.findChildViewById(rootView, id);
      if (etOldPass == null) {
        break missingId;
      }

      // The three ImageView lookups run after the three EditText lookups; if any of the inputs is
      // missing, none of these is attempted.
      id = R.id.iv_new_pass_again_eye;
      ImageView ivNewPassAgainEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPassAgainEye == null) {
        break missingId;
      }

      id = R.id.iv_new_pass_eye;
      ImageView ivNewPassEye = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPassEye == null) {
        break missingId;
      }

      id = R.id.iv_old_pass_eye;
      ImageView ivOldPassEye = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPassEye == null) {
        break missingId;
      }

      id = R.id.linear_new_pass;
      QMUILinearLayout linearNewPass = ViewBindings.findChildViewById(rootView, id);
      if (linearNewPass == null) {
        break missingId;
      }

      id = R.id.linear_old_pass;
      QMUILinearLayout linearOldPass = ViewBindings.findChildViewById(rootView, id);
      if (linearOldPass == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_tip4;
      TextView tvTip4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityUpdatePwdBinding((LinearLayout) rootView, btnConfirm, etNewPass,
          etNewPassAgain, etOldPass, ivNewPassAgainEye, ivNewPassEye, ivOldPassEye, linearNewPass,
          linearOldPass, topbar, tvTip4, tvTitle);
    }
    // Example: with the first four views found but iv_new_pass_again_eye missing, id equals
    // R.id.iv_new_pass_again_eye, and the NullPointerException message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
