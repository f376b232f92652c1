/*
 * Gives typed access to the nine required views of the dialog_share_to_wx_app layout. inflate adds
 * the layout's content into a caller-supplied parent and then binds that parent, so the parent
 * serves as the root that getRoot returns. bind resolves each id beneath the root in a fixed
 * order. It constructs the binding only after every id resolves; otherwise it throws, naming the
 * first absent id. Fields are final, so a binding always refers to the same views.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogShareToWxAppBinding implements ViewBinding {
  /**
   * The view passed to bind; when the binding comes from inflate, this is the caller's parent
   * container itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgSavePic;

  @NonNull
  public final AppCompatImageView imgSendFriend;

  @NonNull
  public final AppCompatImageView imgWxFriend;

  @NonNull
  public final TextView txSavePic;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txWxFriend;

  /**
   * Private, so every instance comes from bind, which reaches this call only after all nine views
   * have been found.
   */
  private DialogShareToWxAppBinding(@NonNull View rootView, @NonNull ConstraintLayout conRoot,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgSavePic,
      @NonNull AppCompatImageView imgSendFriend, @NonNull AppCompatImageView imgWxFriend,
      @NonNull TextView txSavePic, @NonNull TextView txSendFriend, @NonNull TextView txTitle,
      @NonNull TextView txWxFriend) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgClose = imgClose;
    this.imgSavePic = imgSavePic;
    this.imgSendFriend = imgSendFriend;
    this.imgWxFriend = imgWxFriend;
    this.txSavePic = txSavePic;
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
  public static DialogShareToWxAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is caught here before
    // inflating, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the content to parent, so
    // bind can then find the views under parent.
    inflater.inflate(R.layout.dialog_share_to_wx_app, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogShareToWxAppBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, once control breaks out, it still names the view
    // that was not found.
    int id;
    // A failed lookup leaves this labeled block and skips the return below, which leads to the
    // throw.
    missingId: {
      id = R.id.con_root;
      // A view with this id but a different class makes this assignment throw ClassCastException;
      // the same applies to each later typed lookup.
      ConstraintLayout conRoot = ViewBindings.findChildViewById(rootView, id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save_pic;
      AppCompatImageView imgSavePic = ViewBindings.findChildViewById(rootView, id);
      if (imgSavePic == null) {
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

      id = R.id.tx_save_pic;
      TextView txSavePic = ViewBindings.findChildViewById(rootView, id);
      if (txSavePic == null) {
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

      // Reached only when all nine lookups returned a view.
      return new DialogShareToWxAppBinding(rootView, conRoot, imgClose, imgSavePic, imgSendFriend,
          imgWxFriend, txSavePic, txSendFriend, txTitle, txWxFriend);
    }
    // For example, if img_save_pic is absent while con_root and img_close were found, id equals
    // R.id.img_save_pic and the message ends in id/img_save_pic. No later lookups run, so only
    // that first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
