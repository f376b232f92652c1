/*
 * Holds typed references to the views of the item_message_name_card_right layout, so callers reach
 * them without repeated lookups. Either inflate overload loads the layout and hands its root to
 * bind. bind finds each required child by id and builds the instance, and code that already has an
 * inflated view can call bind directly. Every field is final and set once in the private
 * constructor, so an instance refers to one fixed view tree.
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

public final class ItemMessageNameCardRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CircleImageView imgIcon;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * it has no id check of its own.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txDescripe;

  @NonNull
  public final TextView txId;

  @NonNull
  public final TextView txTitle;

  private ItemMessageNameCardRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMessageNameCardRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNameCardRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand below. This
    // way parent still supplies layout params while bind receives the layout's own root rather
    // than the parent. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_message_name_card_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNameCardRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming the view that was
      // missing. For example, a layout without tx_id exits at that check with id equal to
      // R.id.tx_id.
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

      return new ItemMessageNameCardRightBinding((ConstraintLayout) rootView, conDetail, icon, img,
          imgIcon, rootMain, txDescripe, txId, txTitle);
    }
    // Runs only after a break, and turns the last stored id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
