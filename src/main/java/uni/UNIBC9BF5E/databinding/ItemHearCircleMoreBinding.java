/*
 * Binds item_hear_circle_more, which has the same root, image and text children as the
 * single-image card plus a LinearLayoutCompat, llImg. The root ConstraintLayout is also exposed as
 * childRoot. bind resolves imgBig, llImg, txTitle and txUserName in that order and throws for the
 * first id not found, so every returned binding is complete.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemHearCircleMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, taken from the cast in bind, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout childRoot;

  @NonNull
  public final ImageView imgBig;

  /**
   * Only llImg itself is bound; views placed inside it are not fields of this binding and need
   * their own lookup.
   */
  @NonNull
  public final LinearLayoutCompat llImg;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txUserName;

  private ItemHearCircleMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout childRoot, @NonNull ImageView imgBig,
      @NonNull LinearLayoutCompat llImg, @NonNull TextView txTitle, @NonNull TextView txUserName) {
    this.rootView = rootView;
    this.childRoot = childRoot;
    this.imgBig = imgBig;
    this.llImg = llImg;
    this.txTitle = txTitle;
    this.txUserName = txUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching; addView follows only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_circle_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before the lookups, so another root type throws ClassCastException before
      // any id is checked.
      ConstraintLayout childRoot = (ConstraintLayout) rootView;

      id = R.id.img_big;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      // Storing the found view in a LinearLayoutCompat local casts it, so a plain LinearLayout
      // with the ll_img id throws ClassCastException here instead of taking the break.
      id = R.id.ll_img;
      LinearLayoutCompat llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_user_name;
      TextView txUserName = ViewBindings.findChildViewById(rootView, id);
      if (txUserName == null) {
        break missingId;
      }

      return new ItemHearCircleMoreBinding((ConstraintLayout) rootView, childRoot, imgBig, llImg,
          txTitle, txUserName);
    }
    // id is whichever lookup failed first, for example "id/ll_img" when imgBig exists but llImg
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
