/*
 * Holds direct references to an item view's root and three of its descendants, so callers reach
 * them without repeated lookups. Both inflate overloads build the tree from item_hear_circle_right
 * and pass it to bind, which resolves each child by id. bind also works on a view that already
 * exists. A binding is returned only when all three children are found.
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

import uni.UNIBC9BF5E.R;

public final class ItemHearCircleRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout childRoot;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txUserName;

  private ItemHearCircleRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childRoot, @NonNull ImageView imgRight,
      @NonNull TextView txTitle, @NonNull TextView txUserName) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.imgRight = imgRight;
    this.txTitle = txTitle;
    this.txUserName = txUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_circle_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any id is checked.
      ConstraintLayout childRoot = (ConstraintLayout) rootView;

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_user_name;
      TextView txUserName = ViewBindings.findChildViewById(rootView, id);
      if (txUserName == null) {
        break missingId;
      }

      return new ItemHearCircleRightBinding((ConstraintLayout) rootView, childRoot, imgRight,
          txTitle, txUserName);
    }
    // Checks run in field order, so a missing tx_title is reported as "...:id/tx_title" and
    // tx_user_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
