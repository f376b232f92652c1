/*
 * Maps the activity_setting layout onto typed fields, with a LinearLayout as the root. The inflate
 * overloads create the layout and hand it to bind. bind resolves nine child ids in order,
 * including a QMUITopBarLayout from the QMUI library, and throws NullPointerException on the first
 * absent id. Because of that check, the constructor only ever receives non-null views. getRoot
 * returns the same LinearLayout that bind received.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnAccountManager;

  @NonNull
  public final TextView btnBlank;

  @NonNull
  public final TextView btnBlockList;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout btnRealName;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView txVersion;

  /**
   * Private, so the only path to an instance is through bind's checks.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAboutUs,
      @NonNull TextView btnAccountManager, @NonNull TextView btnBlank, @NonNull TextView btnBlockList,
      @NonNull TextView btnLogout, @NonNull LinearLayout btnRealName,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvState, @NonNull TextView txVersion) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnAccountManager = btnAccountManager;
    this.btnBlank = btnBlank;
    this.btnBlockList = btnBlockList;
    this.btnLogout = btnLogout;
    this.btnRealName = btnRealName;
    this.topbar = topbar;
    this.tvState = tvState;
    this.txVersion = txVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it. Attaching is left to the
    // explicit addView, so the return value is always the inflated layout root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_about_us;
      TextView btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_account_manager;
      TextView btnAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountManager == null) {
        break missingId;
      }

      id = R.id.btn_blank;
      TextView btnBlank = ViewBindings.findChildViewById(rootView, id);
      if (btnBlank == null) {
        break missingId;
      }

      id = R.id.btn_block_list;
      TextView btnBlockList = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockList == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_real_name;
      // btnRealName is a LinearLayout, not a TextView like the other buttons. A view with this id
      // must be of that type, or the assignment fails with ClassCastException.
      LinearLayout btnRealName = ViewBindings.findChildViewById(rootView, id);
      if (btnRealName == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The generic lookup infers QMUITopBarLayout from the variable type. A view with this id
      // that is some other type is found, but it fails the cast on assignment.
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.txVersion;
      TextView txVersion = ViewBindings.findChildViewById(rootView, id);
      if (txVersion == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, not a ConstraintLayout as in the other
      // bindings shown.
      return new ActivitySettingBinding((LinearLayout) rootView, btnAboutUs, btnAccountManager,
          btnBlank, btnBlockList, btnLogout, btnRealName, topbar, tvState, txVersion);
    }
    // id holds the id of the lookup that failed. For example, if the first eight views exist and
    // txVersion does not, the message names txVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
