/*
 * Gives typed access to the seven required views of the dialog_share_store1 layout, rooted in a
 * ConstraintLayout. The inflate overloads create a new root, optionally add it to a parent, and
 * pass that root to bind. bind resolves each id in order, throws on the first one missing, and
 * only then casts the root and calls the private constructor.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogShareStore1Binding implements ViewBinding {
  /**
   * Exposed through getRoot without a cast; the type is enforced when bind casts its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCopyLink;

  @NonNull
  public final AppCompatImageView imgSendFriend;

  @NonNull
  public final TextView txCopyLink;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  /**
   * Only bind calls this, and only after all seven views have been found, so no field is ever
   * null.
   */
  private DialogShareStore1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCopyLink, @NonNull AppCompatImageView imgSendFriend,
      @NonNull TextView txCopyLink, @NonNull TextView txSendFriend, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgClose = imgClose;
    this.imgCopyLink = imgCopyLink;
    this.imgSendFriend = imgSendFriend;
    this.txCopyLink = txCopyLink;
    this.txSendFriend = txSendFriend;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareStore1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent and has no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareStore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while this
    // method decides about attaching on its own.
    View root = inflater.inflate(R.layout.dialog_share_store1, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareStore1Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break occurs it identifies the absent view.
    int id;
    missingId: {
      id = R.id.con_root;
      // If the found view is not of the declared class, the assignment throws ClassCastException
      // instead of reaching the missing-view path.
      ConstraintLayout conRoot = ViewBindings.findChildViewById(rootView, id);
      if (conRoot == null) {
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

      id = R.id.img_send_friend;
      AppCompatImageView imgSendFriend = ViewBindings.findChildViewById(rootView, id);
      if (imgSendFriend == null) {
        break missingId;
      }

      id = R.id.tx_copy_link;
      TextView txCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (txCopyLink == null) {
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

      // Runs only when no lookup broke out of the block; a root that is not a ConstraintLayout
      // fails at this cast with ClassCastException.
      return new DialogShareStore1Binding((ConstraintLayout) rootView, conRoot, imgClose,
          imgCopyLink, imgSendFriend, txCopyLink, txSendFriend, txTitle);
    }
    // For example, if img_send_friend is missing, id holds R.id.img_send_friend and the message
    // ends with its name, id/img_send_friend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
