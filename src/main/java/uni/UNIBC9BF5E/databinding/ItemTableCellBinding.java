/*
 * Binds the item_table_cell layout, a LinearLayout root that holds a TextView found by
 * R.id.cellText. inflate builds the tree and calls bind. bind looks up that child and casts the
 * root, which it exposes as rowContainer. A missing cellText throws NullPointerException with its
 * resource name.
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

import uni.UNIBC9BF5E.R;

public final class ItemTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final LinearLayout rowContainer;

  private ItemTableCellBinding(@NonNull LinearLayout rootView, @NonNull TextView cellText,
      @NonNull LinearLayout rowContainer) {
    this.rootView = rootView;
    this.cellText = cellText;
    this.rowContainer = rowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent without attaching. The root is added only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child. If this lookup returns null, the break leaves id as R.id.cellText.
      id = R.id.cellText;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      // The cast runs only after cellText is found, so a missing child is reported before a wrong
      // root type. A non-LinearLayout root throws ClassCastException here.
      LinearLayout rowContainer = (LinearLayout) rootView;

      // rowContainer and the private rootView are the same view, so getRoot() and rowContainer
      // return one object.
      return new ItemTableCellBinding((LinearLayout) rootView, cellText, rowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
