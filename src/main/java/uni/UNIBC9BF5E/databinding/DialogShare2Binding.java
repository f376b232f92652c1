/*
 * Binds the dialog_share2 layout: a title, a close image, an inner container, and five share
 * targets that each pair an AppCompatImageView with a TextView. The inflate overloads build the
 * tree and pass its root to bind, which looks up each of the thirteen children by ID in
 * declaration order. bind throws a NullPointerException naming the first absent child, so a
 * returned binding always has every field set. Callers use getRoot for display and the fields for
 * click handling and text.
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

public final class DialogShare2Binding implements ViewBinding {
  /**
   * Top-level ConstraintLayout from the inflated layout. It is distinct from conRoot below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by the con_root ID beneath the root. Lookups only search descendants,
   * so it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Each share target has an image field here and a matching tx field further down, and both must
   * exist in the layout for bind to succeed.
   */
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
  public final TextView txInformer;

  @NonNull
  public final TextView txSendFriend;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txWxFriend;

  @NonNull
  public final TextView txWxGroup;

  /**
   * Private constructor taking all thirteen children plus the root. bind is the only caller and
   * passes only non-null views.
   */
  private DialogShare2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCopyLink, @NonNull AppCompatImageView imgInformer,
      @NonNull AppCompatImageView imgSendFriend, @NonNull AppCompatImageView imgWxFriend,
      @NonNull AppCompatImageView imgWxGroup, @NonNull TextView txCopyLink,
      @NonNull TextView txInformer, @NonNull TextView txSendFriend, @NonNull TextView txTitle,
      @NonNull TextView txWxFriend, @NonNull TextView txWxGroup) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgClose = imgClose;
    this.imgCopyLink = imgCopyLink;
    this.imgInformer = imgInformer;
    this.imgSendFriend = imgSendFriend;
    this.imgWxFriend = imgWxFriend;
    this.imgWxGroup = imgWxGroup;
    this.txCopyLink = txCopyLink;
    this.txInformer = txInformer;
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

  @NonNull
  public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are not applied and the view is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, because attaching during inflate would return the parent
    // instead of this layout's root. The parent, when given, still provides layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_share2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShare2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Thirteen lookups follow in declaration order, and each must pass before the next runs.
      // With both img_informer and tx_title missing, only img_informer is reported.
      id = R.id.con_root;
      ConstraintLayout conRoot = ViewBindings.findChildViewById(rootView, id);
      if (conRoot == null) {
        break missingId;
      }

      id = R.id.img_close;
      // findChildViewById infers the target type from this declaration, so a view of another class
      // under img_close throws a ClassCastException here instead of reaching the null check.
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
      // Example: if only tx_title is missing, the eleven earlier lookups succeed, id stays
      // R.id.tx_title, and the loop exits to the exception below.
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

      // The cast needs the layout's top element to be a ConstraintLayout. Any other root throws a
      // ClassCastException.
      return new DialogShare2Binding((ConstraintLayout) rootView, conRoot, imgClose, imgCopyLink,
          imgInformer, imgSendFriend, imgWxFriend, imgWxGroup, txCopyLink, txInformer, txSendFriend,
          txTitle, txWxFriend, txWxGroup);
    }
    // Resolves the int ID saved before the break into a package:id/name string, such as one ending
    // in id/tx_title, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
