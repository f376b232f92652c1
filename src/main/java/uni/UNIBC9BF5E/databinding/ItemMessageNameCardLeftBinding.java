/*
 * Binds the item_message_name_card_left layout, exposing its root, two circular image views, a
 * plain image view and three text views. inflate builds the tree and hands the root to bind, which
 * is also the entry point for an existing tree. Lookups run in a fixed order and stop at the first
 * missing ID, which bind reports in a NullPointerException. All references are final and non-null
 * once an instance exists.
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

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemMessageNameCardLeftBinding implements ViewBinding {
  /**
   * The same view as rootMain; bind supplies the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView img;

  /**
   * A separate view from icon, found by its own ID, so both must exist in the layout.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txDescripe;

  @NonNull
  public final TextView txId;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances only come from bind after all six child lookups succeed.
   */
  private ItemMessageNameCardLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull CircleImageView icon, @NonNull ImageView img,
      @NonNull CircleImageView imgIcon, @NonNull ConstraintLayout rootMain,
      @NonNull TextView txDescripe, @NonNull TextView txId, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.icon = icon;
    this.img = img;
    this.imgIcon = imgIcon;
    this.rootMain = rootMain;
    this.txDescripe = txDescripe;
    this.txId = txId;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNameCardLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached and carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNameCardLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. Attaching
    // happens below, and only when attachToParent is true, which makes a null parent fail there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.item_message_name_card_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNameCardLeftBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Taken from the root directly rather than looked up. The cast throws ClassCastException if
      // the inflated root is another view type.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_descripe;
      TextView txDescripe = ViewBindings.findChildViewById(rootView, id);
      if (txDescripe == null) {
        break missingId;
      }

      id = R.id.tx_id;
      TextView txId = ViewBindings.findChildViewById(rootView, id);
      if (txId == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so the root and rootMain are the same
      // object.
      return new ItemMessageNameCardLeftBinding((ConstraintLayout) rootView, conDetail, icon, img,
          imgIcon, rootMain, txDescripe, txId, txTitle);
    }
    // Only a missing child reaches this point; its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
