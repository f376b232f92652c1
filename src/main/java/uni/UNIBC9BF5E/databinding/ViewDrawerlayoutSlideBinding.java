/*
 * Wraps the inflated view_drawerlayout_slide layout so callers reach its eleven child views
 * through typed fields instead of repeated ID lookups. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves each child by ID and builds the instance only when
 * every one of them is present. The constructor is private, so bind is the only way to create an
 * instance. All fields are final, so a binding stays tied to the view tree it was built from.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewDrawerlayoutSlideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAddFriend;

  @NonNull
  public final LinearLayout btnCustomer;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView btnTime;

  @NonNull
  public final QMUIRadiusImageView2 imgAvatar;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearSoul;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final TextView tvName;

  private ViewDrawerlayoutSlideBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddFriend, @NonNull LinearLayout btnCustomer,
      @NonNull LinearLayout btnScan, @NonNull LinearLayout btnSetting, @NonNull ImageView btnTime,
      @NonNull QMUIRadiusImageView2 imgAvatar, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearSoul,
      @NonNull LinearLayout linearTop, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnCustomer = btnCustomer;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.btnTime = btnTime;
    this.imgAvatar = imgAvatar;
    this.linearBottom = linearBottom;
    this.linearCard = linearCard;
    this.linearSoul = linearSoul;
    this.linearTop = linearTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerlayoutSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // layout_ attributes are not applied and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerlayoutSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false only so the inflater can build layout params
    // that match the parent's type. Attaching is left to the explicit addView below, so the
    // returned root is always the layout root and never the parent.
    View root = inflater.inflate(R.layout.view_drawerlayout_slide, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerlayoutSlideBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id holding the
    // first missing view in the listed order, and the return inside the block runs only when all
    // eleven were found.
    missingId: {
      id = R.id.btn_add_friend;
      ImageView btnAddFriend = ViewBindings.findChildViewById(view, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      LinearLayout btnCustomer = ViewBindings.findChildViewById(view, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(view, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout btnSetting = ViewBindings.findChildViewById(view, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_time;
      ImageView btnTime = ViewBindings.findChildViewById(view, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      QMUIRadiusImageView2 imgAvatar = ViewBindings.findChildViewById(view, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(view, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_card;
      LinearLayout linearCard = ViewBindings.findChildViewById(view, id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.linear_soul;
      LinearLayout linearSoul = ViewBindings.findChildViewById(view, id);
      if (linearSoul == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(view, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after every lookup has succeeded, so a root of
      // another type throws a ClassCastException at this point.
      return new ViewDrawerlayoutSlideBinding((RelativeLayout) view, btnAddFriend, btnCustomer,
          btnScan, btnSetting, btnTime, imgAvatar, linearBottom, linearCard, linearSoul,
          linearTop, tvName);
    }
    // Reached only through a break. Example: if btn_scan is absent, id still holds R.id.btn_scan,
    // getResourceName yields a name of the form package:id/btn_scan, and the message ends with
    // that name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
