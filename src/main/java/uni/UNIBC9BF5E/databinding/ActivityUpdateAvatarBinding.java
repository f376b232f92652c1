/*
 * Binds the activity_update_avatar layout, giving typed access to a RelativeLayout root and its
 * ivAvatar, tvCancel and tvGallery children. Both inflate overloads end in bind, which checks the
 * three children in order and either builds the instance or throws, naming the first absent ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.UNIBC9BF5E.R;

public final class ActivityUpdateAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAvatar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGallery;

  /**
   * Private, so every instance has passed the checks in bind and none of its fields is null.
   */
  private ActivityUpdateAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivAvatar, @NonNull TextView tvCancel,
      @NonNull TextView tvGallery) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancel = tvCancel;
    this.tvGallery = tvGallery;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the view is added below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_update_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the code after this block knows which ID failed.
    missingId: {
      id = R.id.iv_avatar;
      QMUIRadiusImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_gallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is of another type; this binding has no
      // public field for the root, only getRoot.
      return new ActivityUpdateAvatarBinding((RelativeLayout) rootView, ivAvatar, tvCancel,
          tvGallery);
    }
    // Example: if iv_avatar and tv_cancel are found but tv_gallery is not, id equals
    // R.id.tv_gallery and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
