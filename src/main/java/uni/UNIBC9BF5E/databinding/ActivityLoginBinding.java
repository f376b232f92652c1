/*
 * Wraps the login layout's views so callers reach each widget through a typed final field instead
 * of repeated lookups. Both inflate overloads inflate the layout and end in bind, and a caller
 * with an already inflated root can call bind directly. bind resolves every required child by ID,
 * wraps the iv_logo view in a nested ViewLogoBinding, and returns a fully populated instance. If
 * any child is absent it throws instead of returning a partial binding.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Every field is final and set once by the private constructor, so each instance comes from bind,
 * which has already checked that none of the views is null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The same object as main, because bind takes both from the one cast of rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnPass;

  @NonNull
  public final ImageButton btnWechat;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ibSelect;

  /**
   * Holds a nested binding built by ViewLogoBinding.bind over the view found at iv_logo, not the
   * raw view.
   */
  @NonNull
  public final ViewLogoBinding ivLogo;

  @NonNull
  public final ImageView ivPassEye;

  @NonNull
  public final LinearLayout linearInput;

  @NonNull
  public final LinearLayout llEtCode;

  @NonNull
  public final LinearLayout llEtPass;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeNext;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOhter;

  @NonNull
  public final TextView txSelect;

  /**
   * Private, so every instance passes through bind's null checks; it only stores its arguments.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnPass,
      @NonNull ImageButton btnWechat, @NonNull EditText etCode, @NonNull EditText etPass,
      @NonNull EditText etPhone, @NonNull ImageButton ibClose, @NonNull ImageView ibSelect,
      @NonNull ViewLogoBinding ivLogo, @NonNull ImageView ivPassEye,
      @NonNull LinearLayout linearInput, @NonNull LinearLayout llEtCode,
      @NonNull LinearLayout llEtPass, @NonNull ConstraintLayout main, @NonNull TextView text,
      @NonNull TextView tvForgetPass, @NonNull TextView tvGetCode, @NonNull TextView tvGetCodeNext,
      @NonNull TextView tvLogin, @NonNull TextView tvOhter, @NonNull TextView txSelect) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnWechat = btnWechat;
    this.etCode = etCode;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.ibClose = ibClose;
    this.ibSelect = ibSelect;
    this.ivLogo = ivLogo;
    this.ivPassEye = ivPassEye;
    this.linearInput = linearInput;
    this.llEtCode = llEtCode;
    this.llEtPass = llEtPass;
    this.main = main;
    this.text = text;
    this.tvForgetPass = tvForgetPass;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeNext = tvGetCodeNext;
    this.tvLogin = tvLogin;
    this.tvOhter = tvOhter;
    this.txSelect = txSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from the root's layout
   * attributes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand below. Attaching here would make
    // inflate return the parent, so bind would not receive the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order. It writes the child's resource ID into id before each
   * lookup, so a failed lookup leaves id naming the view that was missing, and that order decides
   * which ID is reported.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup; leaving it without returning
    // means some view was absent.
    missingId: {
      id = R.id.btn_pass;
      // findChildViewById searches the root's descendants at any depth, but not the root itself.
      ImageButton btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      ImageButton btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = ViewBindings.findChildViewById(rootView, id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_select;
      ImageView ibSelect = ViewBindings.findChildViewById(rootView, id);
      if (ibSelect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      View ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      // This runs only after the null check, so ViewLogoBinding.bind always receives a real view.
      ViewLogoBinding binding_ivLogo = ViewLogoBinding.bind(ivLogo);

      id = R.id.iv_pass_eye;
      ImageView ivPassEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPassEye == null) {
        break missingId;
      }

      id = R.id.linear_input;
      LinearLayout linearInput = ViewBindings.findChildViewById(rootView, id);
      if (linearInput == null) {
        break missingId;
      }

      id = R.id.ll_et_code;
      LinearLayout llEtCode = ViewBindings.findChildViewById(rootView, id);
      if (llEtCode == null) {
        break missingId;
      }

      id = R.id.ll_et_pass;
      LinearLayout llEtPass = ViewBindings.findChildViewById(rootView, id);
      if (llEtPass == null) {
        break missingId;
      }

      // main is taken from the root rather than looked up, since the child search never matches
      // the root. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code_next;
      TextView tvGetCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeNext == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_ohter;
      TextView tvOhter = ViewBindings.findChildViewById(rootView, id);
      if (tvOhter == null) {
        break missingId;
      }

      id = R.id.tx_select;
      TextView txSelect = ViewBindings.findChildViewById(rootView, id);
      if (txSelect == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, btnPass, btnWechat, etCode,
          etPass, etPhone, ibClose, ibSelect, binding_ivLogo, ivPassEye, linearInput, llEtCode,
          llEtPass, main, text, tvForgetPass, tvGetCode, tvGetCodeNext, tvLogin, tvOhter, txSelect);
    }
    // Example: if btn_pass, btn_wechat and et_code are found but et_pass is not, id still holds
    // R.id.et_pass, so the message names et_pass. getResourceName turns the integer into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
