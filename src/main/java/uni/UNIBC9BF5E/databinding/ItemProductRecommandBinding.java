/*
 * Binds the item_product_recommand layout, whose root is a ConstraintLayout, to a clickable view,
 * a LinearLayoutCompat and a title TextView. The inflate overloads inflate the layout and pass the
 * root to bind. bind resolves the three children in turn and throws at the first one missing, so a
 * returned binding has no null views.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemProductRecommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type that carries this id satisfies bind.
   */
  @NonNull
  public final View endImgClick;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextView txTitle;

  private ItemProductRecommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull View endImgClick, @NonNull LinearLayoutCompat linear, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.endImgClick = endImgClick;
    this.linear = linear;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the layout root. When attachToParent
    // is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRecommandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id follows the current lookup. If end_img_click and linear are present but tx_title is not,
    // the break leaves id as R.id.tx_title, and the message reports only that name.
    missingId: {
      id = R.id.end_img_click;
      View endImgClick = ViewBindings.findChildViewById(rootView, id);
      if (endImgClick == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemProductRecommandBinding((ConstraintLayout) rootView, endImgClick, linear,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
