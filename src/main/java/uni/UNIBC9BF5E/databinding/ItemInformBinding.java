/*
 * Binds the item_inform layout: a ConstraintLayout root, exposed both through getRoot and the main
 * field, plus the imgState image and the tx text view. The inflate overloads build the tree and
 * delegate to bind. bind looks up the two children by id and throws with the resource name of the
 * first one it does not find.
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

/**
 * A view binding class for the layout {@link R.layout#item_inform}.
 */
public final class ItemInformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgState;

  /**
   * Same object as the root; bind casts the root instead of looking this view up by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tx;

  private ItemInformBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgState,
      @NonNull ConstraintLayout main, @NonNull TextView tx) {
    this.rootView = rootView;
    this.imgState = imgState;
    this.main = main;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; adding the view to it is a separate step, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_inform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and tx is checked only after imgState is found, so when both are
    // absent the exception names only img_state.
    missingId: {
      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ItemInformBinding((ConstraintLayout) rootView, imgState, main, tx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
