/*
 * Binds the dialog_no_disturb layout: a ConstraintLayout root holding a TitleBar, a
 * NestedScrollView and four TextViews. Either inflate overload creates the tree and calls bind.
 * bind resolves the six children in a fixed order and constructs the instance only when every one
 * is present; otherwise it throws, naming the first id that is missing. Fields are final, so each
 * instance stays bound to the tree it was built from.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class DialogNoDisturbBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a ConstraintLayout; it is the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final TextView txBottom;

  @NonNull
  public final TextView txBottom2;

  @NonNull
  public final TextView txCenter;

  @NonNull
  public final TextView txTop;

  /**
   * Private so that instances come only from bind, which has already verified each argument.
   */
  private DialogNoDisturbBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull NestedScrollView nestScrollview, @NonNull TextView txBottom,
      @NonNull TextView txBottom2, @NonNull TextView txCenter, @NonNull TextView txTop) {
    this.rootView = rootView;
    this.bar = bar;
    this.nestScrollview = nestScrollview;
    this.txBottom = txBottom;
    this.txBottom2 = txBottom2;
    this.txCenter = txCenter;
    this.txTop = txTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. The
    // parent, if given, is still used to build layout parameters.
    View root = inflater.inflate(R.layout.dialog_no_disturb, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoDisturbBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing; bar is checked
      // first, tx_top last.
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.tx_bottom;
      TextView txBottom = ViewBindings.findChildViewById(rootView, id);
      if (txBottom == null) {
        break missingId;
      }

      id = R.id.tx_bottom2;
      TextView txBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (txBottom2 == null) {
        break missingId;
      }

      id = R.id.tx_center;
      TextView txCenter = ViewBindings.findChildViewById(rootView, id);
      if (txCenter == null) {
        break missingId;
      }

      id = R.id.tx_top;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new DialogNoDisturbBinding((ConstraintLayout) rootView, bar, nestScrollview, txBottom,
          txBottom2, txCenter, txTop);
    }
    // id still holds the lookup that failed, and getResourceName converts it into a full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
