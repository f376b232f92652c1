/*
 * Binds an item_comment_detail layout whose root is a ConstraintLayout, exposing seven views found
 * beneath it plus the root itself a second time as rootMain. inflate creates the layout and defers
 * to bind, which checks each id in turn and builds the binding only when every lookup succeeds. A
 * failed lookup ends in a NullPointerException naming that id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * Not a separate child: bind fills it with rootView, so rootMain and getRoot() return the same
   * ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txAuthor;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txLoveNum;

  @NonNull
  public final TextView txName;

  private ItemCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTop, @NonNull CircleImageView imgIcon,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout rootMain,
      @NonNull TextView txAuthor, @NonNull TextView txContent, @NonNull TextView txLoveNum,
      @NonNull TextView txName) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.imgIcon = imgIcon;
    this.lottieAnimationView = lottieAnimationView;
    this.rootMain = rootMain;
    this.txAuthor = txAuthor;
    this.txContent = txContent;
    this.txLoveNum = txLoveNum;
    this.txName = txName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; whether the root joins parent is
    // decided by attachToParent below, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id assignment precedes its lookup so that a break leaves id set to the view that was
    // missing.
    missingId: {
      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException once con_top, img_icon and lottieAnimationView have been found and
      // before tx_author is looked up.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_author;
      TextView txAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txAuthor == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_love_num;
      TextView txLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (txLoveNum == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; rootView is passed twice, once as the
      // root and once as rootMain.
      return new ItemCommentDetailBinding((ConstraintLayout) rootView, conTop, imgIcon,
          lottieAnimationView, rootMain, txAuthor, txContent, txLoveNum, txName);
    }
    // For example, a layout lacking tx_content passes the first four lookups, breaks at that one,
    // and the message ends with the resource name of tx_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
