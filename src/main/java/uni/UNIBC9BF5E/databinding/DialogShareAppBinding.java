/*
 * Gives typed access to the eight required views of the dialog_share_app layout. inflate adds the
 * layout into a caller-supplied parent and binds that parent, so the parent is the root that
 * getRoot returns. bind checks each id in turn and builds an instance only after all of them
 * resolve; otherwise it throws, naming the first absent id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogShareAppBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSendFriend;

  @NonNull
  public final AppCompatImageView imgWxFriend;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txWxFriend;

  /**
   * Reached only from bind after every lookup has succeeded, which is why each field can be
   * declared non-null.
   */
  private DialogShareAppBinding(@NonNull View rootView, @NonNull ConstraintLayout conRoot,
      @NonNull ImageView img, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgSendFriend, @NonNull AppCompatImageView imgWxFriend,
      @NonNull TextView txSendFriend, @NonNull TextView txTitle, @NonNull TextView txWxFriend) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.imgClose = imgClose;
    this.imgSendFriend = imgSendFriend;
    this.imgWxFriend = imgWxFriend;
    this.txSendFriend = txSendFriend;
    this.txTitle = txTitle;
    this.txWxFriend = txWxFriend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave inflate with nothing to add the views to and bind with nothing to
    // search, so it is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag makes LayoutInflater attach the content to
    // parent immediately.
    inflater.inflate(R.layout.dialog_share_app, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once control breaks out, it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.con_root;
      // A view under this id with the wrong class throws ClassCastException at this assignment,
      // not the missing-view error.
      ConstraintLayout conRoot = ViewBindings.findChildViewById(rootView, id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_send_friend;
      AppCompatImageView imgSendFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgSendFriend == null) {
        break missingId;
      }

      id = R.id.img_wx_friend;
      AppCompatImageView imgWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgWxFriend == null) {
        break missingId;
      }

      id = R.id.tx_send_friend;
      TextView txSendFriend = ViewBindings.findChildViewById(rootView, id);
      if (txSendFriend == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_wx_friend;
      TextView txWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (txWxFriend == null) {
        break missingId;
      }

      // Reached only if none of the eight lookups broke out of the labeled block.
      return new DialogShareAppBinding(rootView, conRoot, img, imgClose, imgSendFriend, imgWxFriend,
          txSendFriend, txTitle, txWxFriend);
    }
    // For example, if tx_title is missing, every earlier lookup succeeded and id holds
    // R.id.tx_title, so the message ends in id/tx_title; the later tx_wx_friend is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
