/*
 * Gives typed access to the item_photo_manager layout: three ImageViews and a TextView under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up the
 * four children by id in a fixed order. It returns a binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemPhotoManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView txName;

  /**
   * Only bind calls this, after all four lookups returned non-null.
   */
  private ItemPhotoManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgAdd, @NonNull ImageView imgDel, @NonNull TextView txName) {
    this.rootView = rootView;
    this.img = img;
    this.imgAdd = imgAdd;
    this.imgDel = imgDel;
    this.txName = txName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so layout params come from the parent without adding the view; attaching
    // happens only in the addView below.
    View root = inflater.inflate(R.layout.item_photo_manager, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoManagerBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and is reported by its id.
    int id;
    // Lookups run img, img_add, img_del, tx_name. If both img_del and tx_name were missing, the
    // message would name img_del.
    missingId: {
      id = R.id.img;
      // Each result is cast to the declared type on assignment, so a view of another class under
      // the id throws ClassCastException instead of being skipped.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails after all child lookups
      // have passed.
      return new ItemPhotoManagerBinding((ConstraintLayout) rootView, img, imgAdd, imgDel, txName);
    }
    // id still holds the failed lookup; getResourceName gives the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
