/*
 * Gives typed access to a LinearLayoutCompat root and its four text views, tx1 to tx4, from
 * item_hear_circle_type_child. Inflation delegates to bind, which resolves the four ids in numeric
 * order and builds the holder only if all of them exist. Otherwise it throws, naming the first id
 * not found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemHearCircleTypeChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  @NonNull
  public final TextView tx4;

  private ItemHearCircleTypeChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tx1, @NonNull TextView tx2, @NonNull TextView tx3, @NonNull TextView tx4) {
    this.rootView = rootView;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleTypeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's XML layout parameters
    // against, so they are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleTypeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hear_circle_type_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleTypeChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tx1;
      // findChildViewById is generic, so its result is cast to TextView at this assignment; a view
      // of another class under tx1 throws ClassCastException.
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = ViewBindings.findChildViewById(rootView, id);
      if (tx3 == null) {
        break missingId;
      }

      id = R.id.tx4;
      TextView tx4 = ViewBindings.findChildViewById(rootView, id);
      if (tx4 == null) {
        break missingId;
      }

      return new ItemHearCircleTypeChildBinding((LinearLayoutCompat) rootView, tx1, tx2, tx3, tx4);
    }
    // For example, if tx2 and tx4 are both absent, id still holds tx2 when the block breaks, so
    // only tx2 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
