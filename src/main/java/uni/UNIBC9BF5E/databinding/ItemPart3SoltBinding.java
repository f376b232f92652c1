/*
 * Gives typed access to the item_part3_solt layout. The root of that layout is itself a single
 * TextView, so bind makes no child lookups; it only checks the root for null and casts it.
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

public final class ItemPart3SoltBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tx;

  /**
   * rootView and tx receive the same TextView, so either reference reaches the one view.
   */
  private ItemPart3SoltBinding(@NonNull TextView rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPart3SoltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPart3SoltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that addView below does the attaching; a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_part3_solt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPart3SoltBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding with null fields would be
    // built, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tx = (TextView) rootView;

    return new ItemPart3SoltBinding((TextView) rootView, tx);
  }
}
