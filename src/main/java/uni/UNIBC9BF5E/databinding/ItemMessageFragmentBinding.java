/*
 * Holds the views of an item_message_fragment row: the ConstraintLayout root, also exposed as
 * conRoot, a CircleImageView image, a MaterialButton and three text views. The inflate overloads
 * build the tree and pass its root to bind. bind first casts the root, then looks up each child by
 * id in field order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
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

import com.google.android.material.button.MaterialButton;
import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@link R.layout#item_message_fragment}.
 */
public final class ItemMessageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; it comes from the cast at the start of bind, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final MaterialButton mbtnMessageNum;

  @NonNull
  public final TextView txMessage;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txTime;

  private ItemMessageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull CircleImageView img,
      @NonNull MaterialButton mbtnMessageNum, @NonNull TextView txMessage, @NonNull TextView txName,
      @NonNull TextView txTime) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.mbtnMessageNum = mbtnMessageNum;
    this.txMessage = txMessage;
    this.txName = txName;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFragmentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any id is checked.
    ConstraintLayout conRoot = (ConstraintLayout) rootView;

    // Set before each lookup so the code after the labeled block knows which view was not found.
    int id;
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mbtn_message_num;
      MaterialButton mbtnMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum == null) {
        break missingId;
      }

      id = R.id.tx_message;
      TextView txMessage = ViewBindings.findChildViewById(rootView, id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // The root is cast a second time here; it refers to the same object as conRoot.
      return new ItemMessageFragmentBinding((ConstraintLayout) rootView, conRoot, img, mbtnMessageNum,
          txMessage, txName, txTime);
    }
    // Reached only through a break. For example, if tx_name is absent, id is R.id.tx_name, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
