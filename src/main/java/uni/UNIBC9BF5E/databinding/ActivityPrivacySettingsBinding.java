/*
 * Holds typed references to the privacy settings screen's views: the root LinearLayout, a QMUI top
 * bar, three switch images and three setting labels. Callers get an instance from inflate, which
 * builds the tree from activity_privacy_settings, or from bind, which wraps a tree that already
 * exists; both paths end in bind. bind resolves every child id in a fixed order and only then
 * calls the private constructor. A caller therefore either receives an object whose fields are all
 * non-null or gets an exception naming the first absent id.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("Redundant")
public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView switchId;

  @NonNull
  public final ImageView switchPhone;

  @NonNull
  public final ImageView switchQrCode;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvIdSetting;

  @NonNull
  public final TextView tvPhoneSetting;

  @NonNull
  public final TextView tvQrCodeSetting;

  private ActivityPrivacySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView switchId, @NonNull ImageView switchPhone,
      @NonNull ImageView switchQrCode, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvIdSetting, @NonNull TextView tvPhoneSetting,
      @NonNull TextView tvQrCodeSetting) {
    this.rootView = rootView;
    this.switchId = switchId;
    this.switchPhone = switchPhone;
    this.switchQrCode = switchQrCode;
    this.topbar = topbar;
    this.tvIdSetting = tvIdSetting;
    this.tvPhoneSetting = tvPhoneSetting;
    this.tvQrCodeSetting = tvQrCodeSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: inflating with true would return the parent instead of
    // the layout root that bind needs. A given parent only supplies layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      // parent is used without a check, so callers passing attachToParent true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. If switchId and switchPhone are found but switchQrCode is not,
      // id still holds R.id.switchQrCode when the block exits, and the message names that id.
      id = R.id.switchId;
      ImageView switchId = ViewBindings.findChildViewById(rootView, id);
      if (switchId == null) {
        break missingId;
      }

      id = R.id.switchPhone;
      ImageView switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switchQrCode;
      ImageView switchQrCode = ViewBindings.findChildViewById(rootView, id);
      if (switchQrCode == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvIdSetting;
      TextView tvIdSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvIdSetting == null) {
        break missingId;
      }

      id = R.id.tvPhoneSetting;
      TextView tvPhoneSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSetting == null) {
        break missingId;
      }

      id = R.id.tvQrCodeSetting;
      TextView tvQrCodeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeSetting == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout's top element
      // is a LinearLayout; any other type fails with ClassCastException rather than with the
      // missing-view message.
      return new ActivityPrivacySettingsBinding((LinearLayout) rootView, switchId, switchPhone,
          switchQrCode, topbar, tvIdSetting, tvPhoneSetting, tvQrCodeSetting);
    }
    // getResourceName returns the package-qualified form, such as package:id/switchQrCode, which
    // is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
