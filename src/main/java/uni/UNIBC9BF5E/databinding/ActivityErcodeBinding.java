/*
 * Binds the views of the activity_ercode layout to typed final fields: three image views, an
 * avatar image, a top bar and a nickname text. Either inflate overload builds the tree and passes
 * its root to bind. bind resolves each child beneath that root and either returns a binding with
 * all six fields set or throws a NullPointerException naming the first id that was not found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityErcodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a root of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnScan;

  @NonNull
  public final QMUIRadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvNickname;

  private ActivityErcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView btnScan, @NonNull QMUIRadiusImageView imgAvatar,
      @NonNull ImageView imgCode, @NonNull QMUITopBarLayout topbar, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnScan = btnScan;
    this.imgAvatar = imgAvatar;
    this.imgCode = imgCode;
    this.topbar = topbar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the layout's own root, which bind needs; addView attaches it afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ercode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErcodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups follow the alphabetical order of the id names, so when several views are
      // missing, only the first in this sequence is reported.
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      QMUIRadiusImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The three ImageView arguments share a type, so only their position ties each one to
      // btnDownload, btnScan or imgCode; reordering them would compile and bind the wrong views.
      return new ActivityErcodeBinding((RelativeLayout) rootView, btnDownload, btnScan, imgAvatar,
          imgCode, topbar, tvNickname);
    }
    // id holds the lookup that returned null: if btn_download and btn_scan resolve but img_avatar
    // does not, id is R.id.img_avatar, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
