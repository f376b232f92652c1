/*
 * Holds the views of an item_message_artical_left row: the ConstraintLayout root (also exposed as
 * rootMain), a nested conDetail container, a CircleImageView icon, an image and three text views.
 * Instances come only from the static factories. Both inflate overloads build the tree from the
 * layout resource and hand its root to bind. bind looks up each child by id in field order and
 * throws a NullPointerException carrying the resource name of the first id it cannot find, so any
 * binding it returns has every field set.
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

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@link R.layout#item_message_artical_left}.
 */
public final class ItemMessageArticalLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView img;

  /**
   * Same object as the root; bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  private ItemMessageArticalLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull CircleImageView icon, @NonNull ImageView img,
      @NonNull ConstraintLayout rootMain, @NonNull TextView txLeft, @NonNull TextView txTime,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.icon = icon;
    this.img = img;
    this.rootMain = rootMain;
    this.txLeft = txLeft;
    this.txTime = txTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageArticalLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageArticalLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_artical_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageArticalLeftBinding bind(@NonNull View rootView) {
    // Tracks the id last tried so the error path after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast comes between lookups, so a root of the wrong type throws ClassCastException only
      // after con_detail, icon and img have been found.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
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

      return new ItemMessageArticalLeftBinding((ConstraintLayout) rootView, conDetail, icon, img,
          rootMain, txLeft, txTime, txTitle);
    }
    // Reached only through a break. For example, if tx_time is absent, id still holds R.id.tx_time
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
