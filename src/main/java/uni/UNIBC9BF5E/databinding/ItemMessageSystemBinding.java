/*
 * Gives typed access to the item_message_system layout: a root ConstraintLayout with a plain View
 * and five text views. inflate loads the layout and delegates to bind. bind looks up each child in
 * a fixed order and stops at the first absent one with an exception naming it. On success, the
 * seven references plus the root are stored in final fields.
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

public final class ItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txDetail;

  @NonNull
  public final TextView txMark;

  @NonNull
  public final TextView txResult;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  private ItemMessageSystemBinding(@NonNull ConstraintLayout rootView, @NonNull View line1,
      @NonNull ConstraintLayout rootMain, @NonNull TextView txDetail, @NonNull TextView txMark,
      @NonNull TextView txResult, @NonNull TextView txTime, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.rootMain = rootMain;
    this.txDetail = txDetail;
    this.txMark = txMark;
    this.txResult = txResult;
    this.txTime = txTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches the root by hand after a detached inflate, so bind gets the layout root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself is cast, so if it is not a
      // ConstraintLayout a ClassCastException propagates.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.txDetail;
      TextView txDetail = ViewBindings.findChildViewById(rootView, id);
      if (txDetail == null) {
        break missingId;
      }

      id = R.id.txMark;
      TextView txMark = ViewBindings.findChildViewById(rootView, id);
      if (txMark == null) {
        break missingId;
      }

      id = R.id.txResult;
      TextView txResult = ViewBindings.findChildViewById(rootView, id);
      if (txResult == null) {
        break missingId;
      }

      id = R.id.txTime;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // Last lookup, so txTitle is reported only when all earlier children were found.
      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new ItemMessageSystemBinding((ConstraintLayout) rootView, line1, rootMain, txDetail,
          txMark, txResult, txTime, txTitle);
    }
    // id is the last value assigned before the break, so the resource name matches the first
    // missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
