/*
 * Gives typed access to the views of layout activity_userinfo: a QMUI top bar and eight text views
 * found by ID under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * checks each ID in turn and throws at the first one it cannot find, so a returned instance holds
 * only non-null references.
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

@SuppressWarnings("unused")
public final class ActivityUserinfoBinding implements ViewBinding {
  /**
   * The only reference to the root. getRoot returns it typed as LinearLayout, so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOld;

  @NonNull
  public final TextView tvSex;

  /**
   * Called only from bind once all nine child lookups have succeeded; it stores each argument as
   * given.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvAddress, @NonNull TextView tvGrade,
      @NonNull TextView tvId, @NonNull TextView tvIntro, @NonNull TextView tvIpAddress,
      @NonNull TextView tvNickname, @NonNull TextView tvOld, @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
    this.tvGrade = tvGrade;
    this.tvId = tvId;
    this.tvIntro = tvIntro;
    this.tvIpAddress = tvIpAddress;
    this.tvNickname = tvNickname;
    this.tvOld = tvOld;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only provides layout parameters. Attaching happens
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for errors. With topbar and tv_sex both absent, the exception reports
      // topbar because it is tried first, and id keeps that value after the break.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      // A view carrying this ID that is not a TextView makes this assignment throw
      // ClassCastException, since the generic result is cast to the variable's type.
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root class fails at this
      // cast even though every child was found.
      return new ActivityUserinfoBinding((LinearLayout) rootView, topbar, tvAddress, tvGrade, tvId,
          tvIntro, tvIpAddress, tvNickname, tvOld, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
