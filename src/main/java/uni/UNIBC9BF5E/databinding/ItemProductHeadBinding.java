/*
 * Binds the item_product_head layout, whose root is a ConstraintLayout, to its single heading
 * TextView. The inflate overloads inflate the layout and pass the root to bind. bind fails fast if
 * the heading view is absent.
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

import uni.UNIBC9BF5E.R;

public final class ItemProductHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txHead;

  private ItemProductHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txHead) {
    this.rootView = rootView;
    this.txHead = txHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_head, parent, false);
    // If attachToParent is true, parent must be non-null, since the view is added here rather than
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductHeadBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A missing tx_head throws
    // immediately, with its resource name in the message.
    int id = R.id.tx_head;
    TextView txHead = ViewBindings.findChildViewById(rootView, id);
    if (txHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ItemProductHeadBinding((ConstraintLayout) rootView, txHead);
  }
}
