/*
 * Gives typed access to the fifteen required views of the dialog_share layout, whose root must be
 * a ConstraintLayout. The inflate overloads create a new root from the layout and can add it to a
 * parent; bind then searches that new root. bind resolves each id in a fixed order, throws on the
 * first one it cannot find, and only then casts the root and builds the binding. Every field is
 * final and non-null once construction succeeds.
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

public final class DialogShareBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast; bind enforces this type with
   * a cast when it constructs the binding.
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
  public final AppCompatImageView imgInformer;

  @NonNull
  public final AppCompatImageView imgPullBack;

  @NonNull
  public final AppCompatImageView imgSendFriend;

  @NonNull
  public final AppCompatImageView imgWxFriend;

  @NonNull
  public final AppCompatImageView imgWxGroup;

  @NonNull
  public final TextView txCopyLink;

  @NonNull
  public final TextView txInformer;

  @NonNull
  public final TextView txPullBlack;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txWxFriend;

  @NonNull
  public final TextView txWxGroup;

  /**
   * Private and called only from bind after all fifteen lookups and the root cast have succeeded.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conRoot,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgCopyLink,
      @NonNull AppCompatImageView imgInformer, @NonNull AppCompatImageView imgPullBack,
      @NonNull AppCompatImageView imgSendFriend, @NonNull AppCompatImageView imgWxFriend,
      @NonNull AppCompatImageView imgWxGroup, @NonNull TextView txCopyLink,
      @NonNull TextView txInformer, @NonNull TextView txPullBlack, @NonNull TextView txSendFriend,
      @NonNull TextView txTitle, @NonNull TextView txWxFriend, @NonNull TextView txWxGroup) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgClose = imgClose;
    this.imgCopyLink = imgCopyLink;
    this.imgInformer = imgInformer;
    this.imgPullBack = imgPullBack;
    this.imgSendFriend = imgSendFriend;
    this.imgWxFriend = imgWxFriend;
    this.imgWxGroup = imgWxGroup;
    this.txCopyLink = txCopyLink;
    this.txInformer = txInformer;
    this.txPullBlack = txPullBlack;
    this.txSendFriend = txSendFriend;
    this.txTitle = txTitle;
    this.txWxFriend = txWxFriend;
    this.txWxGroup = txWxGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached root, for example when the view is handed to a dialog; it is
   * the same as passing a null parent and false.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. A non-null parent is still used by LayoutInflater
    // to build layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException; callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the newly inflated root, not the parent, so getRoot returns the root view of
    // dialog_share.
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and falls into the throw
    // below.
    missingId: {
      id = R.id.con_root;
      // A view found under this id that is not a ConstraintLayout throws ClassCastException at the
      // assignment; the same applies to each typed lookup that follows.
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

      id = R.id.img_informer;
      AppCompatImageView imgInformer = ViewBindings.findChildViewById(rootView, id);
      if (imgInformer == null) {
        break missingId;
      }

      id = R.id.img_pull_back;
      AppCompatImageView imgPullBack = ViewBindings.findChildViewById(rootView, id);
      if (imgPullBack == null) {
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

      id = R.id.tx_informer;
      TextView txInformer = ViewBindings.findChildViewById(rootView, id);
      if (txInformer == null) {
        break missingId;
      }

      id = R.id.tx_pull_black;
      TextView txPullBlack = ViewBindings.findChildViewById(rootView, id);
      if (txPullBlack == null) {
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

      // The cast runs only after every lookup has passed, so a missing child is reported before a
      // root of the wrong type. bind can be called directly with any view, and a root that is not
      // a ConstraintLayout throws ClassCastException here.
      return new DialogShareBinding((ConstraintLayout) rootView, conRoot, imgClose, imgCopyLink,
          imgInformer, imgPullBack, imgSendFriend, imgWxFriend, imgWxGroup, txCopyLink, txInformer,
          txPullBlack, txSendFriend, txTitle, txWxFriend, txWxGroup);
    }
    // For example, if tx_copy_link is absent but the eight lookups before it succeeded, id equals
    // R.id.tx_copy_link and its resource name ends the message; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
