/*
 * Ties the activity_about_hearing layout to typed fields. inflate builds the view tree from the
 * layout, and bind resolves thirteen child views by id under a LinearLayout root and hands them to
 * the private constructor. Every field is assigned once and is final, so after a successful bind
 * callers can read the fields without null checks. The layout must be inflated, or otherwise
 * present, before bind runs, and bind fails on the first view it cannot find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityAboutHearingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final TextView btnClearCache;

  @NonNull
  public final TextView btnGoRemark;

  @NonNull
  public final TextView btnPermissionManage;

  @NonNull
  public final TextView btnPersonalInfo;

  @NonNull
  public final TextView btnPrivacyPolicies;

  @NonNull
  public final TextView btnPrivacySetting;

  @NonNull
  public final TextView btnThirdInfo;

  @NonNull
  public final TextView btnUserProtocol;

  /**
   * A container rather than a text view; bind assigns it to a ConstraintLayout, so a different
   * view type under this id makes that assignment fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout conUpdate;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView txVersion;

  @NonNull
  public final TextView txVersionState;

  /**
   * Private so that instances come only from bind, which has checked that every argument is
   * non-null before this runs.
   */
  private ActivityAboutHearingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheckUpdate, @NonNull TextView btnClearCache,
      @NonNull TextView btnGoRemark, @NonNull TextView btnPermissionManage,
      @NonNull TextView btnPersonalInfo, @NonNull TextView btnPrivacyPolicies,
      @NonNull TextView btnPrivacySetting, @NonNull TextView btnThirdInfo,
      @NonNull TextView btnUserProtocol, @NonNull ConstraintLayout conUpdate,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView txVersion,
      @NonNull TextView txVersionState) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnClearCache = btnClearCache;
    this.btnGoRemark = btnGoRemark;
    this.btnPermissionManage = btnPermissionManage;
    this.btnPersonalInfo = btnPersonalInfo;
    this.btnPrivacyPolicies = btnPrivacyPolicies;
    this.btnPrivacySetting = btnPrivacySetting;
    this.btnThirdInfo = btnThirdInfo;
    this.btnUserProtocol = btnUserProtocol;
    this.conUpdate = conUpdate;
    this.topbar = topbar;
    this.txVersion = txVersion;
    this.txVersionState = txVersionState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutHearingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutHearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout parameters and
    // attaching is done separately below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_hearing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order, btn_check_update first and txVersionState last;
   * the first lookup that returns null ends the search, so only that one id is reported even if
   * several are missing.
   */
  @NonNull
  public static ActivityAboutHearingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break in this labeled block skips the constructor call and lands on the error path, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.btn_check_update;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      TextView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_go_remark;
      TextView btnGoRemark = ViewBindings.findChildViewById(rootView, id);
      if (btnGoRemark == null) {
        break missingId;
      }

      id = R.id.btn_permission_manage;
      TextView btnPermissionManage = ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionManage == null) {
        break missingId;
      }

      id = R.id.btn_personal_info;
      TextView btnPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalInfo == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policies;
      TextView btnPrivacyPolicies = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicies == null) {
        break missingId;
      }

      id = R.id.btn_privacy_setting;
      TextView btnPrivacySetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacySetting == null) {
        break missingId;
      }

      id = R.id.btn_third_info;
      TextView btnThirdInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnThirdInfo == null) {
        break missingId;
      }

      id = R.id.btn_user_protocol;
      TextView btnUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (btnUserProtocol == null) {
        break missingId;
      }

      id = R.id.con_update;
      ConstraintLayout conUpdate = ViewBindings.findChildViewById(rootView, id);
      if (conUpdate == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txVersion;
      TextView txVersion = ViewBindings.findChildViewById(rootView, id);
      if (txVersion == null) {
        break missingId;
      }

      id = R.id.txVersionState;
      TextView txVersionState = ViewBindings.findChildViewById(rootView, id);
      if (txVersionState == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAboutHearingBinding((LinearLayout) rootView, btnCheckUpdate, btnClearCache,
          btnGoRemark, btnPermissionManage, btnPersonalInfo, btnPrivacyPolicies, btnPrivacySetting,
          btnThirdInfo, btnUserProtocol, conUpdate, topbar, txVersion, txVersionState);
    }
    // Example: if txVersion is absent, id still holds R.id.txVersion here, and its full
    // package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
