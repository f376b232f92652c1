/*
 * Gives typed access to the item_friend layout: a LinearLayout root holding a QMUIRoundButton, a
 * QMUIRadiusImageView and two TextViews. inflate builds the tree and passes it to bind. bind finds
 * the four children by ID in a fixed order, throws naming the first that is absent, and casts the
 * root only after all are found.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_friend</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：followButton, user_avatar, userIntro, userName。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton followButton;

  @NonNull
  public final QMUIRadiusImageView userAvatar;

  @NonNull
  public final TextView userIntro;

  @NonNull
  public final TextView userName;

  private ItemFriendBinding(@NonNull LinearLayout rootView, @NonNull QMUIRoundButton followButton,
      @NonNull QMUIRadiusImageView userAvatar, @NonNull TextView userIntro,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.userAvatar = userAvatar;
    this.userIntro = userIntro;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters at this step. Adding to it is done explicitly
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The R.id names must match the layout exactly: followButton, userIntro and userName are
      // camel case, while user_avatar uses underscores. The field userAvatar is bound from
      // R.id.user_avatar.
      id = R.id.followButton;
      QMUIRoundButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      QMUIRadiusImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userIntro;
      TextView userIntro = ViewBindings.findChildViewById(rootView, id);
      if (userIntro == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Casting here, after the lookups, means a root that is a ViewGroup of another type, with
      // all four children present, throws ClassCastException rather than the missing-view error.
      return new ItemFriendBinding((LinearLayout) rootView, followButton, userAvatar, userIntro,
          userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
