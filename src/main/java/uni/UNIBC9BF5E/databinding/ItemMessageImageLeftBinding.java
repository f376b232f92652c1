/*
 * Wraps the item_message_image_left layout, exposing its root and three required children. inflate
 * creates the tree and forwards its root to bind. bind looks up each child by ID and throws
 * NullPointerException naming the first one missing.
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

public final class ItemMessageImageLeftBinding implements ViewBinding {
  /**
   * Holds the same object as rootMain.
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

  private ItemMessageImageLeftBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is the layout root, then adds it to
   * parent when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemMessageImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_image_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageImageLeftBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so a failed lookup leaves the missing ID here for the message.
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

      // Not looked up; it is the root itself, and the cast fails with ClassCastException on a root
      // of another type.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      return new ItemMessageImageLeftBinding((ConstraintLayout) rootView, conDetail, icon,
          imgSinglePicture, rootMain);
    }
    // Converts the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
