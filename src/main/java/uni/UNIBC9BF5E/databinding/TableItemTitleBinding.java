/*
 * Binds the table_item_title layout: a ConstraintLayout root, one ImageView and three TextViews,
 * all exposed as final fields. inflate creates the view tree and hands it to bind, which resolves
 * the children by id and stops at the first one that is absent. The public conRoot and the private
 * rootView refer to the same root object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class TableItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot; bind takes it from the root view itself and
   * does no lookup by id.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txTitle;

  private TableItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ImageView imgDel, @NonNull TextView txLeft,
      @NonNull TextView txPrice, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgDel = imgDel;
    this.txLeft = txLeft;
    this.txPrice = txPrice;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below when
    // attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.table_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Children are checked in the order img_del, tx_left, tx_price, tx_title. If, for example,
    // both tx_left and tx_title are absent, only tx_left is reported, because the break leaves the
    // block at the first miss.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new TableItemTitleBinding((ConstraintLayout) rootView, conRoot, imgDel, txLeft,
          txPrice, txTitle);
    }
    // Maps the id of the first absent view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
