/*
 * Binds the item_product_compare_tip layout, whose root is a SwipeLayout, to two TextViews and to
 * the root itself. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * both text views by id, so a returned binding always holds non-null views.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import uni.UNIBC9BF5E.R;

public final class ItemProductCompareTipBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  /**
   * The same object as rootView, taken from the cast in bind.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTip;

  private ItemProductCompareTipBinding(@NonNull SwipeLayout rootView,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView txNum, @NonNull TextView txTip) {
    this.rootView = rootView;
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
  public static ItemProductCompareTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCompareTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_compare_tip, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCompareTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup and before id is set. A root that is not a SwipeLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // tx_num is checked before tx_tip. If both are absent, the exception names only tx_num.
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

      return new ItemProductCompareTipBinding((SwipeLayout) rootView, swipeLayout, txNum, txTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
