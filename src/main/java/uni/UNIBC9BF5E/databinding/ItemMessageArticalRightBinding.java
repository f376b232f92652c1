/*
 * Holds the views of an item_message_artical_right row: the ConstraintLayout root (also exposed as
 * rootMain), a conDetail container, a CircleImageView icon, an image and two text views, txLeft
 * and txTitle. The inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id in field order and either returns a binding with all six views set or throws a
 * NullPointerException naming the first id it could not find.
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
 * A view binding class for the layout {@link R.layout#item_message_artical_right}.
 */
public final class ItemMessageArticalRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final ImageView img;

  /**
   * Alias of the root; bind fills it by a cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txTitle;

  private ItemMessageArticalRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDetail, @NonNull CircleImageView icon, @NonNull ImageView img,
      @NonNull ConstraintLayout rootMain, @NonNull TextView txLeft, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.icon = icon;
    this.img = img;
    this.rootMain = rootMain;
    this.txLeft = txLeft;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageArticalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageArticalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it separately, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_artical_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageArticalRightBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the view that was not found.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, after the first
      // three lookups have succeeded.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new ItemMessageArticalRightBinding((ConstraintLayout) rootView, conDetail, icon, img,
          rootMain, txLeft, txTitle);
    }
    // For example, if tx_title is absent, id is still R.id.tx_title, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
