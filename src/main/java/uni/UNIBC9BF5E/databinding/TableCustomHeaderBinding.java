/*
 * Binds the table_custom_header layout, whose root is itself a RecyclerView, so no child views are
 * looked up. inflate builds the view and passes it to bind, which only checks it for null and
 * casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class TableCustomHeaderBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private TableCustomHeaderBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TableCustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableCustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the root is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.table_custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableCustomHeaderBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so without this check a null root would produce a binding
    // that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView.
    return new TableCustomHeaderBinding((RecyclerView) rootView);
  }
}
