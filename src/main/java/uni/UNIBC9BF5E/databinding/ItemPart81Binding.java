/*
 * Gives typed access to six required children of the item_part8_1 layout, named in Start and End
 * pairs: an ImageView, a LinearLayoutCompat and a TextView each. inflate builds the layout and
 * passes its root to bind. bind looks up each child by id. It builds the binding only when all six
 * are found, and otherwise throws a NullPointerException naming the first missing id. The root is
 * exposed only through getRoot.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemPart81Binding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout only when the binding is built. A root of another class
   * passes every child lookup and then fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayoutCompat llEnd;

  @NonNull
  public final LinearLayoutCompat llStart;

  @NonNull
  public final TextView txPinYinEnd;

  @NonNull
  public final TextView txPinYinStart;

  /**
   * Only bind calls this, after all six lookups returned non-null.
   */
  private ItemPart81Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEnd,
      @NonNull ImageView imgStart, @NonNull LinearLayoutCompat llEnd,
      @NonNull LinearLayoutCompat llStart, @NonNull TextView txPinYinEnd,
      @NonNull TextView txPinYinStart) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.llEnd = llEnd;
    this.llStart = llStart;
    this.txPinYinEnd = txPinYinEnd;
    this.txPinYinStart = txPinYinStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPart81Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPart81Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the parent only supplies layout params, and attaching happens in
    // the addView below.
    View root = inflater.inflate(R.layout.item_part8_1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each End view before its Start partner. With llStart and txPinYinEnd both missing, the
   * message names llStart, because it is looked up earlier.
   */
  @NonNull
  public static ItemPart81Binding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.imgEnd;
      // findChildViewById looks among the root's descendants and returns null when none carries
      // the id; the assignment casts the result to the declared type.
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.llEnd;
      LinearLayoutCompat llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayoutCompat llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.txPinYinEnd;
      TextView txPinYinEnd = ViewBindings.findChildViewById(rootView, id);
      if (txPinYinEnd == null) {
        break missingId;
      }

      id = R.id.txPinYinStart;
      TextView txPinYinStart = ViewBindings.findChildViewById(rootView, id);
      if (txPinYinStart == null) {
        break missingId;
      }

      // This is the first point where the root is cast; the lookups above only needed it as a
      // View.
      return new ItemPart81Binding((ConstraintLayout) rootView, imgEnd, imgStart, llEnd, llStart,
          txPinYinEnd, txPinYinStart);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
