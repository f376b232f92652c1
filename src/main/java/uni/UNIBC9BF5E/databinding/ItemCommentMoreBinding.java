/*
 * Binds an item_comment_more layout: a ConstraintLayout root, exposed both by getRoot and as con,
 * plus a View line and a TextView tx beneath it. bind is the single path that checks those two
 * ids; it is reached through inflate and also called directly by ItemCommentDetailChildBinding for
 * its view_more section.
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

public final class ItemCommentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con;

  /**
   * Declared as a plain View, so a view of any class under the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tx;

  private ItemCommentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con, @NonNull View line, @NonNull TextView tx) {
    this.rootView = rootView;
    this.con = con;
    this.line = line;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before line or tx is checked, and con is the root itself.
      ConstraintLayout con = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ItemCommentMoreBinding((ConstraintLayout) rootView, con, line, tx);
    }
    // Here id holds line or tx, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
