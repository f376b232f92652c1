/*
 * Binds item_recharge_price, a FrameLayout root that contains a limit image, a price text and a
 * QMUILinearLayout container. inflate always ends in bind. bind finds the three ids in field order
 * and builds a binding only when each is present. Otherwise it throws with the missing id's
 * resource name.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class ItemRechargePriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemLimit;

  @NonNull
  public final TextView itemPrice;

  /**
   * Typed as the QMUI library's QMUILinearLayout, so the view under qmuiLayout must be that class.
   */
  @NonNull
  public final QMUILinearLayout qmuiLayout;

  /**
   * Private, so all three fields are non-null for every binding.
   */
  private ItemRechargePriceBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemLimit,
      @NonNull TextView itemPrice, @NonNull QMUILinearLayout qmuiLayout) {
    this.rootView = rootView;
    this.itemLimit = itemLimit;
    this.itemPrice = itemPrice;
    this.qmuiLayout = qmuiLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's FrameLayout; the parent, if any,
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_recharge_price, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_limit;
      ImageView itemLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemLimit == null) {
        break missingId;
      }

      // item_price is checked only after item_limit was found, so when both are absent the message
      // names item_limit.
      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.qmuiLayout;
      // The generic lookup casts to QMUILinearLayout at this assignment, so a view of another type
      // under this id throws ClassCastException instead of breaking out.
      QMUILinearLayout qmuiLayout = ViewBindings.findChildViewById(rootView, id);
      if (qmuiLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ItemRechargePriceBinding((FrameLayout) rootView, itemLimit, itemPrice, qmuiLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
