/*
 * Binds item_recharge_list, a LinearLayout root holding an amount shown in a GradientTextView and
 * two plain TextViews for time and title. inflate builds the tree and passes it to bind. bind
 * looks up the three ids in order and either returns a binding with all of them or throws naming
 * the first one absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.GradientTextView;

import uni.UNIBC9BF5E.R;

public final class ItemRechargeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as GradientTextView, so the view under item_amount must be that class and not a plain
   * TextView.
   */
  @NonNull
  public final GradientTextView itemAmount;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  /**
   * Private, so the three text fields have passed their null checks before an instance exists.
   */
  private ItemRechargeListBinding(@NonNull LinearLayout rootView,
      @NonNull GradientTextView itemAmount, @NonNull TextView itemTime,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAmount = itemAmount;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item's LinearLayout for bind rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_recharge_list, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_amount;
      // findChildViewById is generic, so a view under item_amount of another type would throw
      // ClassCastException at this assignment rather than being treated as missing.
      GradientTextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemRechargeListBinding((LinearLayout) rootView, itemAmount, itemTime, itemTitle);
    }
    // Reports the id of the first failed lookup, for example item_time when item_amount exists but
    // item_time does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
