/*
 * Wraps one inflated item_info_recore layout and keeps direct references to its child views, so
 * callers can reach them without repeated id lookups. Instances come only from the static
 * factories. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind can also be called on a root that was inflated elsewhere. bind looks up each
 * required child by id, in field order, and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@link R.layout#item_info_recore}.
 */
public final class ItemInfoRecoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind fills itemRoot with this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDel;

  @NonNull
  public final ImageView imgDelClikc;

  @NonNull
  public final AppCompatImageView imgEd;

  @NonNull
  public final View imgEdClikc;

  @NonNull
  public final ImageView imgState;

  /**
   * This is not a separate child: bind fills it by casting the root itself, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txName;

  private ItemInfoRecoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDel, @NonNull ImageView imgDelClikc,
      @NonNull AppCompatImageView imgEd, @NonNull View imgEdClikc, @NonNull ImageView imgState,
      @NonNull ConstraintLayout itemRoot, @NonNull View line1, @NonNull TextView txContent,
      @NonNull TextView txName) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgDelClikc = imgDelClikc;
    this.imgEd = imgEd;
    this.imgEdClikc = imgEdClikc;
    this.imgState = imgState;
    this.itemRoot = itemRoot;
    this.line1 = line1;
    this.txContent = txContent;
    this.txName = txName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoRecoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoRecoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attaching is a separate step below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_info_recore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoRecoreBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so that after a break the code below can name the
    // view that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor, so a
    // binding is never built with a null field.
    missingId: {
      id = R.id.img_del;
      AppCompatImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_del_clikc;
      ImageView imgDelClikc = ViewBindings.findChildViewById(rootView, id);
      if (imgDelClikc == null) {
        break missingId;
      }

      id = R.id.img_ed;
      AppCompatImageView imgEd = ViewBindings.findChildViewById(rootView, id);
      if (imgEd == null) {
        break missingId;
      }

      id = R.id.img_ed_clikc;
      View imgEdClikc = ViewBindings.findChildViewById(rootView, id);
      if (imgEdClikc == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      // The root serves as itemRoot; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      return new ItemInfoRecoreBinding((ConstraintLayout) rootView, imgDel, imgDelClikc, imgEd,
          imgEdClikc, imgState, itemRoot, line1, txContent, txName);
    }
    // Reached only through a break. For example, if img_state is absent, id still equals
    // R.id.img_state, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
