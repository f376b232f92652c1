/*
 * Binds the item_product_visit_record_title layout, whose root is a SwipeLayout, to an inner
 * ConstraintLayout, a state image and two TextViews, plus the root itself as swipeLayout. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks each child by id and
 * throws at the first absent one, then builds the instance through the private constructor.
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

import com.daimajia.swipe.SwipeLayout;

import uni.UNIBC9BF5E.R;

public final class ItemProductVisitRecordTitleBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final ImageView imgState;

  /**
   * Same object as rootView, because bind casts the root into it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTip;

  private ItemProductVisitRecordTitleBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull ImageView imgState,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView txNum, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.imgState = imgState;
    this.swipeLayout = swipeLayout;
    this.txNum = txNum;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductVisitRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductVisitRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the bound view. If attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_product_visit_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductVisitRecordTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run as constraint_root, img_state, tx_num, tx_tip. For example, with the first two
    // found and tx_num missing, id is R.id.tx_num at the break and the message names it.
    missingId: {
      id = R.id.constraint_root;
      ConstraintLayout constraintRoot = ViewBindings.findChildViewById(rootView, id);
      if (constraintRoot == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups. A missing constraint_root or img_state is
      // reported before a root that is not a SwipeLayout fails with ClassCastException.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      return new ItemProductVisitRecordTitleBinding((SwipeLayout) rootView, constraintRoot,
          imgState, swipeLayout, txNum, txTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
