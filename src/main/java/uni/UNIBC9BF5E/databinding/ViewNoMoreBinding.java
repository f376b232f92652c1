/*
 * Binds view_no_more, whose root is itself a TextView. bind does no lookup and stores that one
 * view both as the root and as tx.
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

@SuppressWarnings("all")
public final class ViewNoMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final TextView tx;

  private ViewNoMoreBinding(@NonNull TextView rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_more, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMoreBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView. Without this check the casts below would pass null
    // into both @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws a ClassCastException.
    return new ViewNoMoreBinding((TextView) rootView, (TextView) rootView);
  }
}
