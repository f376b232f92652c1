/*
 * Holds typed references to the headset-offline dialog's image and three text views, so callers
 * can reach them without repeated lookups. Both inflate overloads end in bind. bind finds every
 * required child under the root before it builds the binding, and it throws if any child is
 * missing or the root is not a ConstraintLayout.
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

public final class DialogHeadsetOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a dialog should show.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEar;

  @NonNull
  public final TextView txExit;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private DialogHeadsetOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEar, @NonNull TextView txExit, @NonNull TextView txTip,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.imgEar = imgEar;
    this.txExit = txExit;
    this.txTip = txTip;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeadsetOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeadsetOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when the caller asks to attach, so the parent still supplies layout
    // params but the view is added only once, by the addView below. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_headset_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeadsetOfflineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_ear;
      ImageView imgEar = ViewBindings.findChildViewById(rootView, id);
      if (imgEar == null) {
        break missingId;
      }

      id = R.id.tx_exit;
      TextView txExit = ViewBindings.findChildViewById(rootView, id);
      if (txExit == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new DialogHeadsetOfflineBinding((ConstraintLayout) rootView, imgEar, txExit, txTip,
          txTitle);
    }
    // For example, if tx_exit is missing, id still holds R.id.tx_exit here, so the message names
    // that view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
