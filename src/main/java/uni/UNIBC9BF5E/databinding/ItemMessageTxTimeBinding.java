/*
 * Binds item_message_tx_time, whose whole layout is a single TextView, so the root and txTime are
 * the same view and bind needs no child lookups.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemMessageTxTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txTime;

  private ItemMessageTxTimeBinding(@NonNull TextView rootView, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTxTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageTxTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_tx_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTxTimeBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the missing-id path, since there are no children
    // to look up; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a TextView; the same reference
    // fills both fields.
    TextView txTime = (TextView) rootView;
    return new ItemMessageTxTimeBinding((TextView) rootView, txTime);
  }
}
