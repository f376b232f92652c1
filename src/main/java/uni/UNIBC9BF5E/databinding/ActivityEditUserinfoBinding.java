/*
 * Binds the views of the activity_edit_userinfo layout to typed final fields: an avatar image, a
 * top bar, five row containers and five text views. The inflate overloads build the tree and hand
 * its root to bind, which resolves each child beneath that root. bind returns a binding only when
 * all twelve children are present; otherwise it throws a NullPointerException naming the first
 * missing one. Callers place getRoot on screen and work with the rows and their texts through the
 * public fields.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout birthdayLayout;

  @NonNull
  public final QMUILinearLayout genderLayout;

  @NonNull
  public final QMUILinearLayout introLayout;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final QMUILinearLayout nameLayout;

  @NonNull
  public final QMUILinearLayout regionLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRegion;

  private ActivityEditUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout birthdayLayout, @NonNull QMUILinearLayout genderLayout,
      @NonNull QMUILinearLayout introLayout, @NonNull QMUIRadiusImageView ivAvatar,
      @NonNull QMUILinearLayout nameLayout, @NonNull QMUILinearLayout regionLayout,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvBirthday, @NonNull TextView tvGender,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.birthdayLayout = birthdayLayout;
    this.genderLayout = genderLayout;
    this.introLayout = introLayout;
    this.ivAvatar = ivAvatar;
    this.nameLayout = nameLayout;
    this.regionLayout = regionLayout;
    this.topbar = topbar;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the layout's own root instead of parent, and parent
    // still supplies layout params; addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The container views and their text views are checked in the alphabetical order of their id
      // names, not row by row: if both name_layout and tv_name are absent, the failure names
      // name_layout because it is checked first.
      id = R.id.birthday_layout;
      QMUILinearLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      QMUILinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.intro_layout;
      QMUILinearLayout introLayout = ViewBindings.findChildViewById(rootView, id);
      if (introLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.name_layout;
      QMUILinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.region_layout;
      QMUILinearLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      // The top bar is checked between the row containers and the text views because of that name
      // order; a missing topbar stops the bind before any text view is looked up.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // Arguments are matched to the constructor by position; the five TextView parameters share a
      // type, so swapping two of them would still compile but would bind each field to the wrong
      // view.
      return new ActivityEditUserinfoBinding((LinearLayout) rootView, birthdayLayout, genderLayout,
          introLayout, ivAvatar, nameLayout, regionLayout, topbar, tvBirthday, tvGender, tvIntro,
          tvName, tvRegion);
    }
    // The break arrives with id set by the lookup that failed: if everything through topbar
    // resolves but tv_birthday does not, id is R.id.tv_birthday and its resource name is used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
