/*
 * Binds the item_enjoy_circle_now layout. inflate builds it, and bind collects the root plus seven
 * descendants into final fields. conNow is the root itself, so getRoot and conNow return the same
 * object. The other views are found by ID beneath the root.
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

public final class ItemEnjoyCircleNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conNow is the same object as rootView, not a separate child, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final ConstraintLayout conNow;

  @NonNull
  public final ConstraintLayout conTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitle2;

  private ItemEnjoyCircleNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conNow, @NonNull ConstraintLayout conTitle, @NonNull ImageView img,
      @NonNull ImageView imgCode, @NonNull TextView txAddress, @NonNull TextView txT1,
      @NonNull TextView txTime, @NonNull TextView txTitle, @NonNull TextView txTitle2) {
    this.rootView = rootView;
    this.conNow = conNow;
    this.conTitle = conTitle;
    this.img = img;
    this.imgCode = imgCode;
    this.txAddress = txAddress;
    this.txT1 = txT1;
    this.txTime = txTime;
    this.txTitle = txTitle;
    this.txTitle2 = txTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyCircleNowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyCircleNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the root itself. The parent only resolves the root's
    // layout params, and the following addView attaches it when asked.
    View root = inflater.inflate(R.layout.item_enjoy_circle_now, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyCircleNowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children and their subtrees. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout conNow = (ConstraintLayout) rootView;

      // From here, each lookup sets id first, so a null result breaks out with id naming the
      // missing view. con_title is checked first and tx_title2 last.
      id = R.id.con_title;
      ConstraintLayout conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_t1;
      TextView txT1 = ViewBindings.findChildViewById(rootView, id);
      if (txT1 == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_title2;
      TextView txTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as conNow.
      return new ItemEnjoyCircleNowBinding((ConstraintLayout) rootView, conNow, conTitle, img,
          imgCode, txAddress, txT1, txTime, txTitle, txTitle2);
    }
    // For example, if img_code is missing while img and con_title were found, id equals
    // R.id.img_code and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
