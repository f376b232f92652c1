/*
 * Gives typed access to the views of the item_new_comment layout, so callers can use them without
 * repeated lookups. Both inflate overloads build the layout and hand its root to bind. bind looks
 * up eleven required children by id in a fixed order. It then either builds the binding or throws
 * a NullPointerException naming the first id it could not find. All fields are final and set once
 * by the private constructor, which only bind calls after every lookup succeeded, so a binding
 * never exists with a view missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.syvonor.hearing.view.CircleImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ItemNewCommentBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind casts the root once and passes it in twice, so
   * changes made through either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  /**
   * Found by R.id.img; the assignment in bind casts the result, so a view of another class under
   * that id throws ClassCastException there.
   */
  @NonNull
  public final CircleImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgLine1;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final MaterialButton mbtnAuthor;

  /**
   * Typed as QMUIRoundButton while the other two buttons are MaterialButton, so the layout must
   * use that class under mbtn_logo or bind fails its cast.
   */
  @NonNull
  public final QMUIRoundButton mbtnLogo;

  @NonNull
  public final MaterialButton mbtnReply;

  @NonNull
  public final TextView txComment;

  @NonNull
  public final TextView txMessage;

  @NonNull
  public final TextView txName;

  /**
   * Reached only from bind after all eleven lookups returned non-null, so no argument is null
   * here.
   */
  private ItemNewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull CircleImageView img, @NonNull ImageView img1,
      @NonNull ImageView imgLine1, @NonNull LinearLayoutCompat linearLayout,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull MaterialButton mbtnAuthor,
      @NonNull QMUIRoundButton mbtnLogo, @NonNull MaterialButton mbtnReply,
      @NonNull TextView txComment, @NonNull TextView txMessage, @NonNull TextView txName) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.img1 = img1;
    this.imgLine1 = imgLine1;
    this.linearLayout = linearLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.mbtnAuthor = mbtnAuthor;
    this.mbtnLogo = mbtnLogo;
    this.mbtnReply = mbtnReply;
    this.txComment = txComment;
    this.txMessage = txMessage;
    this.txName = txName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is always
    // false here, and any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_new_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root as well as on one from inflate. If both img1 and txName were
   * missing, the message would name img1, since it is checked earlier.
   */
  @NonNull
  public static ItemNewCommentBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      // A root of another class throws ClassCastException here, before any child is looked up.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.img;
      // findChildViewById searches the root's descendants rather than the root itself, and returns
      // null when no descendant has the id.
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_line1;
      ImageView imgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mbtn_author;
      MaterialButton mbtnAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mbtnAuthor == null) {
        break missingId;
      }

      id = R.id.mbtn_logo;
      QMUIRoundButton mbtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (mbtnLogo == null) {
        break missingId;
      }

      id = R.id.mbtn_reply;
      MaterialButton mbtnReply = ViewBindings.findChildViewById(rootView, id);
      if (mbtnReply == null) {
        break missingId;
      }

      id = R.id.tx_comment;
      TextView txComment = ViewBindings.findChildViewById(rootView, id);
      if (txComment == null) {
        break missingId;
      }

      id = R.id.tx_message;
      TextView txMessage = ViewBindings.findChildViewById(rootView, id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      return new ItemNewCommentBinding((ConstraintLayout) rootView, conRoot, img, img1, imgLine1,
          linearLayout, lottieAnimationView, mbtnAuthor, mbtnLogo, mbtnReply, txComment, txMessage,
          txName);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
