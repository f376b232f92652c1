/*
 * Binds the item_message_left_text layout, exposing its root, a guideline, two circular image
 * views and two text views. inflate creates the tree and passes its root to bind. bind resolves
 * each child by ID in declaration order and throws NullPointerException naming the first absent
 * one. Once built, the instance never changes which views it refers to.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemMessageLeftTextBinding implements ViewBinding {
  /**
   * The same object as rootMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  /**
   * The Guideline must be present in the layout like any other child; bind fails if it is not
   * found.
   */
  @NonNull
  public final Guideline guidelineMaxWidth;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final CircleImageView imgTip;

  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView txTip;

  /**
   * Private, and called only after all six lookups in bind succeed.
   */
  private ItemMessageLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull Guideline guidelineMaxWidth,
      @NonNull CircleImageView icon, @NonNull CircleImageView imgTip,
      @NonNull ConstraintLayout rootMain, @NonNull TextView tx, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.guidelineMaxWidth = guidelineMaxWidth;
    this.icon = icon;
    this.imgTip = imgTip;
    this.rootMain = rootMain;
    this.tx = tx;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not parent, is returned and bound. It
    // is then added to parent only if asked, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLeftTextBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up so the exception names the missing view.
    int id;
    // A break exits to the throw below; only a complete pass reaches the return.
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.guideline_max_width;
      Guideline guidelineMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMaxWidth == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_tip;
      CircleImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      return new ItemMessageLeftTextBinding((ConstraintLayout) rootView, conDetail,
          guidelineMaxWidth, icon, imgTip, rootMain, tx, txTip);
    }
    // Turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
