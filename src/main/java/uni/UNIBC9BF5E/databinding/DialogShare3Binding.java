/*
 * Gives typed, non-null references to the views of the dialog_share3 layout. inflate adds that
 * layout into a parent the caller supplies, then passes the same parent to bind, so the parent
 * becomes the binding's root. bind looks up every required id beneath that root in a fixed order.
 * It calls the private constructor only after every lookup has succeeded; otherwise it throws an
 * exception that names the first id it could not find. All fields are final and set once, so the
 * views a binding holds never change.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.text.StrokeTextView;

import uni.UNIBC9BF5E.R;

public final class DialogShare3Binding implements ViewBinding {
  /**
   * Whatever view was given to bind. When the binding comes from inflate, this is the caller's
   * parent container, so getRoot returns that container and not a view that only this dialog owns.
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
  public final AppCompatImageView imgCopyLink;

  @NonNull
  public final AppCompatImageView imgInformer;

  @NonNull
  public final AppCompatImageView imgSendFriend;

  @NonNull
  public final AppCompatImageView imgWxFriend;

  @NonNull
  public final AppCompatImageView imgWxGroup;

  @NonNull
  public final TextView txCopyLink;

  @NonNull
  public final StrokeTextView txDay;

  @NonNull
  public final TextView txInformer;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txWxFriend;

  @NonNull
  public final TextView txWxGroup;

  @NonNull
  public final Space vAnchorTop;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only when
   * all sixteen lookups have found a view; every public field is therefore non-null.
   */
  private DialogShare3Binding(@NonNull View rootView, @NonNull ConstraintLayout conRoot,
      @NonNull ImageView img, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCopyLink, @NonNull AppCompatImageView imgInformer,
      @NonNull AppCompatImageView imgSendFriend, @NonNull AppCompatImageView imgWxFriend,
      @NonNull AppCompatImageView imgWxGroup, @NonNull TextView txCopyLink,
      @NonNull StrokeTextView txDay, @NonNull TextView txInformer, @NonNull TextView txSendFriend,
      @NonNull TextView txTitle, @NonNull TextView txWxFriend, @NonNull TextView txWxGroup,
      @NonNull Space vAnchorTop) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.imgClose = imgClose;
    this.imgCopyLink = imgCopyLink;
    this.imgInformer = imgInformer;
    this.imgSendFriend = imgSendFriend;
    this.imgWxFriend = imgWxFriend;
    this.imgWxGroup = imgWxGroup;
    this.txCopyLink = txCopyLink;
    this.txDay = txDay;
    this.txInformer = txInformer;
    this.txSendFriend = txSendFriend;
    this.txTitle = txTitle;
    this.txWxFriend = txWxFriend;
    this.txWxGroup = txWxGroup;
    this.vAnchorTop = vAnchorTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShare3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop Java callers from passing null, so this check fails
    // fast, with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the views are already under parent when bind searches it.
    inflater.inflate(R.layout.dialog_share3, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogShare3Binding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, which lands on the
    // error path below. The only other way out is the return at the end of the block.
    missingId: {
      id = R.id.con_root;
      // If a view with this id exists but is not a ConstraintLayout, the assignment throws
      // ClassCastException and never reaches the missing-view message. The same holds for each
      // typed lookup below, including txDay and vAnchorTop.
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

      id = R.id.img_copy_link;
      AppCompatImageView imgCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyLink == null) {
        break missingId;
      }

      id = R.id.img_informer;
      AppCompatImageView imgInformer = ViewBindings.findChildViewById(rootView, id);
      if (imgInformer == null) {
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

      id = R.id.img_wx_group;
      AppCompatImageView imgWxGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgWxGroup == null) {
        break missingId;
      }

      id = R.id.tx_copy_link;
      TextView txCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (txCopyLink == null) {
        break missingId;
      }

      id = R.id.txDay;
      StrokeTextView txDay = ViewBindings.findChildViewById(rootView, id);
      if (txDay == null) {
        break missingId;
      }

      id = R.id.tx_informer;
      TextView txInformer = ViewBindings.findChildViewById(rootView, id);
      if (txInformer == null) {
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

      id = R.id.tx_wx_group;
      TextView txWxGroup = ViewBindings.findChildViewById(rootView, id);
      if (txWxGroup == null) {
        break missingId;
      }

      id = R.id.vAnchorTop;
      Space vAnchorTop = ViewBindings.findChildViewById(rootView, id);
      if (vAnchorTop == null) {
        break missingId;
      }

      return new DialogShare3Binding(rootView, conRoot, img, imgClose, imgCopyLink, imgInformer,
          imgSendFriend, imgWxFriend, imgWxGroup, txCopyLink, txDay, txInformer, txSendFriend,
          txTitle, txWxFriend, txWxGroup, vAnchorTop);
    }
    // Turns the numeric id into its resource name for the message. For example, if con_root and
    // img are found but img_close is not, id still equals R.id.img_close and the message ends in
    // id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent view, so only one missing id is ever reported, even if
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
