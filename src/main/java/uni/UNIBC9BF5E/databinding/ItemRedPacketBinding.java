/*
 * Binds item_red_packet, a RelativeLayout root with a progress bar and two text views. inflate
 * builds the tree and hands it to bind. bind finds the child ids in order and throws naming the
 * first one absent. The root is exposed twice, as getRoot and as the public rRoot field, and both
 * hold the same object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbTaskCenter;

  /**
   * The same object as rootView, exposed publicly under its layout id.
   */
  @NonNull
  public final RelativeLayout rRoot;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView txSmall;

  /**
   * Private, so all four fields have been resolved before an instance exists.
   */
  private ItemRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbTaskCenter, @NonNull RelativeLayout rRoot, @NonNull TextView tx,
      @NonNull TextView txSmall) {
    this.rootView = rootView;
    this.pbTaskCenter = pbTaskCenter;
    this.rRoot = rRoot;
    this.tx = tx;
    this.txSmall = txSmall;
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's RelativeLayout, which bind casts,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_red_packet, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPacketBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pbTaskCenter;
      ProgressBar pbTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (pbTaskCenter == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, because the lookup searches only below rootView and
      // would not match the root's own id; a non-RelativeLayout root throws ClassCastException
      // here.
      RelativeLayout rRoot = (RelativeLayout) rootView;

      // Reached only after pbTaskCenter was found, so a layout missing both it and tx reports
      // pbTaskCenter.
      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.txSmall;
      TextView txSmall = ViewBindings.findChildViewById(rootView, id);
      if (txSmall == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as rRoot, so both fields refer to one
      // view.
      return new ItemRedPacketBinding((RelativeLayout) rootView, pbTaskCenter, rRoot, tx, txSmall);
    }
    // id still holds the id whose lookup failed, reported as a name such as package:id/txSmall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
