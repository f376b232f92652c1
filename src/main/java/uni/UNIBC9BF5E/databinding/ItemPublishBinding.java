/*
 * Binds the item_publish layout, whose root is a LinearLayout, to eight typed child fields: one
 * image, two nested LinearLayouts, a RecyclerView and four texts. Both inflate methods end in
 * bind. bind finds each id among the root's descendants in field order and returns a binding only
 * when all eight exist. Otherwise it throws with the resource name of the first id it could not
 * find. The RecyclerView is only located here; this class sets no adapter or layout manager on it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemPublishBinding implements ViewBinding {
  /**
   * The same object as the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgInvisible;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearWarning;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private, so a binding exists only after bind has checked all eight views.
   */
  private ItemPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgInvisible,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout linearWarning,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAction, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.imgInvisible = imgInvisible;
    this.linearContent = linearContent;
    this.linearWarning = linearWarning;
    this.rvImages = rvImages;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own LinearLayout, not the
    // parent; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_publish, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The checks run in field order, so if linear_content and tv_date are both absent, the message
    // names linear_content.
    missingId: {
      id = R.id.img_invisible;
      ImageView imgInvisible = ViewBindings.findChildViewById(rootView, id);
      if (imgInvisible == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_warning;
      LinearLayout linearWarning = ViewBindings.findChildViewById(rootView, id);
      if (linearWarning == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here, after all lookups passed.
      return new ItemPublishBinding((LinearLayout) rootView, imgInvisible, linearContent,
          linearWarning, rvImages, tvAction, tvContent, tvDate, tvLocation);
    }
    // id is left at the last id tried, which is the one that was missing, and is reported as a
    // name such as package:id/tv_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
