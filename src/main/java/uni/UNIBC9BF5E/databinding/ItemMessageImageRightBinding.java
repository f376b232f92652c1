/*
 * Wraps the item_message_image_right layout with the same fields and checks as
 * ItemMessageImageLeftBinding; only the inflated layout differs. inflate produces the tree and
 * passes the root to bind. bind either returns an instance with every field set or throws naming
 * the first missing view ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemMessageImageRightBinding implements ViewBinding {
  /**
   * The same view as rootMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView imgSinglePicture;

  @NonNull
  public final ConstraintLayout rootMain;

  private ItemMessageImageRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull CircleImageView icon,
      @NonNull ImageView imgSinglePicture, @NonNull ConstraintLayout rootMain) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.icon = icon;
    this.imgSinglePicture = imgSinglePicture;
    this.rootMain = rootMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, while parent still supplies layout
    // params. Attaching is done by hand afterwards, and only when requested.
    View root = inflater.inflate(R.layout.item_message_image_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageRightBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a failure reports the right ID.
    int id;
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_single_picture;
      ImageView imgSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePicture == null) {
        break missingId;
      }

      // The root itself, taken without a lookup. The cast throws if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      return new ItemMessageImageRightBinding((ConstraintLayout) rootView, conDetail, icon,
          imgSinglePicture, rootMain);
    }
    // Reached only by a break, meaning one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
