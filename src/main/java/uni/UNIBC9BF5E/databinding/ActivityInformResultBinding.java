/*
 * Binds R.layout.activity_inform_result to typed references for a title bar, an AppCompatImageView
 * and two text views, with the ConstraintLayout root also exposed as main. inflate builds the tree
 * and passes its root to bind, which checks the four children in a fixed order. The first missing
 * child stops binding with a NullPointerException naming its id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityInformResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final AppCompatImageView img;

  /**
   * This is the root view itself, assigned in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  private ActivityInformResultBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout main, @NonNull TextView tx1,
      @NonNull TextView tx2) {
    this.rootView = rootView;
    this.bar = bar;
    this.img = img;
    this.main = main;
    this.tx1 = tx1;
    this.tx2 = tx2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The optional parent only contributes LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.activity_inform_result, parent, false);
    // addView is called on parent, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is reused as main. The cast fails with ClassCastException for any root type other
      // than ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      return new ActivityInformResultBinding((ConstraintLayout) rootView, bar, img, main, tx1, tx2);
    }
    // For example, a layout lacking tx2 gives "Missing required view with ID: <package>:id/tx2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
