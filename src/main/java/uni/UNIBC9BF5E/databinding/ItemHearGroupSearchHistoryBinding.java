/*
 * Holds typed references to the root of item_hear_group_search_history and to three descendants:
 * an image, a text view, and a second text view under the id txDel. inflate builds the tree and
 * hands it to bind. bind casts the root, looks up img, tx and txDel in that order, and throws
 * naming the first absent one.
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

public final class ItemHearGroupSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; bind sets it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout con;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView txDel;

  private ItemHearGroupSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con, @NonNull ImageView img, @NonNull TextView tx,
      @NonNull TextView txDel) {
    this.rootView = rootView;
    this.con = con;
    this.img = img;
    this.tx = tx;
    this.txDel = txDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearGroupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearGroupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_hear_group_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearGroupSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout con = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // This id is written txDel rather than in the underscored style of the others, and the
      // lookup uses that exact resource name.
      id = R.id.txDel;
      TextView txDel = ViewBindings.findChildViewById(rootView, id);
      if (txDel == null) {
        break missingId;
      }

      return new ItemHearGroupSearchHistoryBinding((ConstraintLayout) rootView, con, img, tx,
          txDel);
    }
    // For example, with only tx missing, img passes, id is set to tx and the message ends in
    // :id/tx; txDel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
