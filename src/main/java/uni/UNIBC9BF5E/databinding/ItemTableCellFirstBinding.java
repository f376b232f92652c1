/*
 * Binds item_table_cell_first, whose root is the TextView itself. bind makes no child lookups: it
 * checks rootView for null and casts it once, then stores the result as both rootView and
 * cellText. inflate builds the view and passes it straight to bind.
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

public final class ItemTableCellFirstBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cellText;

  private ItemTableCellFirstBinding(@NonNull TextView rootView, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCellFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCellFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true, the root is added to
    // it after inflating, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_table_cell_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCellFirstBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this is the only guard against a null root. Casting null would
    // succeed and give a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException. cellText and getRoot() are the same
    // object.
    TextView cellText = (TextView) rootView;

    return new ItemTableCellFirstBinding((TextView) rootView, cellText);
  }
}
