/*
 * Binds item_hear_circle_big, a ConstraintLayout root exposed twice, as rootView through getRoot
 * and as the public childRoot, plus an ImageView and two TextViews found beneath it. inflate feeds
 * bind, which casts the root first, then resolves imgBig, txTitle and txUserName in that order,
 * and stops at the first missing one with an exception naming its id.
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

public final class ItemHearCircleBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * childRoot is not a separate child: bind assigns it the root itself, so childRoot and getRoot()
   * return the same instance.
   */
  @NonNull
  public final ConstraintLayout childRoot;

  @NonNull
  public final ImageView imgBig;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txUserName;

  private ItemHearCircleBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childRoot, @NonNull ImageView imgBig, @NonNull TextView txTitle,
      @NonNull TextView txUserName) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.imgBig = imgBig;
    this.txTitle = txTitle;
    this.txUserName = txUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView runs just when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_circle_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout childRoot = (ConstraintLayout) rootView;

      // With several views absent, only the first in the order img_big, tx_title, tx_user_name is
      // reported, because the break skips the remaining lookups.
      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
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

      return new ItemHearCircleBigBinding((ConstraintLayout) rootView, childRoot, imgBig, txTitle,
          txUserName);
    }
    // For a layout lacking only tx_user_name, id still holds that value here and the message ends
    // in "id/tx_user_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
