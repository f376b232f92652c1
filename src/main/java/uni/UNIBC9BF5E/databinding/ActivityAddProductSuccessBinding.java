/*
 * Binds the activity_add_product_success layout: a title bar, an image and a detail text under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds the
 * three children by id in the order bar, img, tx_detail. If any is absent, it throws and names the
 * first one missing.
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

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@code activity_add_product_success.xml}.
 */
public final class ActivityAddProductSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, since bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txDetail;

  /**
   * Private, so bind is the only path to an instance, and all four views are non-null by then.
   */
  private ActivityAddProductSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ImageView img, @NonNull ConstraintLayout main,
      @NonNull TextView txDetail) {
    this.rootView = rootView;
    this.bar = bar;
    this.img = img;
    this.main = main;
    this.txDetail = txDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProductSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProductSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. addView below attaches it
    // only when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_product_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProductSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or a
      // ClassCastException is thrown.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx_detail;
      TextView txDetail = ViewBindings.findChildViewById(rootView, id);
      if (txDetail == null) {
        break missingId;
      }

      return new ActivityAddProductSuccessBinding((ConstraintLayout) rootView, bar, img, main,
          txDetail);
    }
    // For example, a layout without tx_detail yields "Missing required view with ID:
    // <package>:id/tx_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
