/*
 * Keeps typed references to the root of the item_hear_circle_type layout and to two of its
 * descendants, img_more and ll_com. The inflate overloads create the tree and delegate to bind.
 * bind looks up both children by id and only then casts the root, returning the holder or throwing
 * with the first absent id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemHearCircleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayoutCompat llCom;

  private ItemHearCircleTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayoutCompat llCom) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.llCom = llCom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters without attaching; attachment happens only through
    // addView, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hear_circle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_com;
      LinearLayoutCompat llCom = ViewBindings.findChildViewById(rootView, id);
      if (llCom == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so missing children are reported before a wrong
      // root type raises ClassCastException.
      return new ItemHearCircleTypeBinding((ConstraintLayout) rootView, imgMore, llCom);
    }
    // If img_more is absent, ll_com is never searched and the message names only img_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
