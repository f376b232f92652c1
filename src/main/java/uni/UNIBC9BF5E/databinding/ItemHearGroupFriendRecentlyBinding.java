/*
 * Holds typed references to an item root from item_hear_group_friend_recently, plus an icon, a
 * state image and a text view found beneath it. inflate builds the tree and calls bind. bind casts
 * the root, resolves img_icon, img_state and tx in that order, and returns the holder only when
 * all three exist. Otherwise it throws with the first absent id.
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

public final class ItemHearGroupFriendRecentlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; both fields point to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  /**
   * Typed as CircleImageView, so the view under img_icon must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView tx;

  private ItemHearGroupFriendRecentlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull CircleImageView imgIcon,
      @NonNull ImageView imgState, @NonNull TextView tx) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgIcon = imgIcon;
    this.imgState = imgState;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearGroupFriendRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearGroupFriendRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent only informing layout parameters; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_hear_group_friend_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearGroupFriendRecentlyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ItemHearGroupFriendRecentlyBinding((ConstraintLayout) rootView, conRoot, imgIcon,
          imgState, tx);
    }
    // For example, with img_state missing, id was last set to img_state, giving a message that
    // ends in :id/img_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
