/*
 * Binds the table_title_first layout: a ConstraintLayout root with three children, two of them
 * TextViews and one held as a plain View. inflate produces the view tree and bind looks up the
 * children by id, throwing a NullPointerException naming the first one absent, so every field of a
 * built instance is non-null.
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

public final class TableTitleFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View l1;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txBaseState;

  private TableTitleFirstBinding(@NonNull ConstraintLayout rootView, @NonNull View l1,
      @NonNull TextView txAdd, @NonNull TextView txBaseState) {
    this.rootView = rootView;
    this.l1 = l1;
    this.txAdd = txAdd;
    this.txBaseState = txBaseState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableTitleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableTitleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but never attached by the inflater; the addView below
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.table_title_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableTitleFirstBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in the order l1, tx_add, tx_base_state, and the first miss breaks out to the
    // exception, so any later ids are never checked.
    missingId: {
      id = R.id.l1;
      View l1 = ViewBindings.findChildViewById(rootView, id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_base_state;
      TextView txBaseState = ViewBindings.findChildViewById(rootView, id);
      if (txBaseState == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TableTitleFirstBinding((ConstraintLayout) rootView, l1, txAdd, txBaseState);
    }
    // Names the first absent child by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
