/*
 * Binds the item_message_block layout, which consists of a single TextView, so the root and tx are
 * the same object. inflate builds the view, and bind checks it for null and casts it.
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

/**
 * A view binding class for the layout {@link R.layout#item_message_block}.
 */
public final class ItemMessageBlockBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tx;

  private ItemMessageBlockBinding(@NonNull TextView rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_block, parent, false);
    // parent must be non-null when attachToParent is true, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBlockBinding bind(@NonNull View rootView) {
    // There are no child lookups, so null is the only failure checked; a root of another type
    // fails at the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tx is the root itself, so setting text on tx changes the view that getRoot returns.
    TextView tx = (TextView) rootView;

    return new ItemMessageBlockBinding((TextView) rootView, tx);
  }
}
