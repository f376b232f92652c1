/*
 * Binds view_name_card, a ConstraintLayout holding a CircleImageView, an ImageView, a plain View
 * and five TextViews. Both inflate overloads produce the root and pass it to bind. bind takes the
 * root as conRoot, then looks up the eight children in order and throws a NullPointerException
 * naming the first one missing. rootView and conRoot end up referring to the same layout object.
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

@SuppressWarnings("all")
public final class ViewNameCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final CircleImageView imgCron;

  @NonNull
  public final ImageView imgScan;

  /**
   * Kept as a plain View, so the lookup accepts any view type carrying the line1 ID.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView txAppName;

  @NonNull
  public final TextView txId;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private ViewNameCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull CircleImageView imgCron,
      @NonNull ImageView imgScan, @NonNull View line1, @NonNull TextView txAppName,
      @NonNull TextView txId, @NonNull TextView txName, @NonNull TextView txTip1,
      @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgCron = imgCron;
    this.imgScan = imgScan;
    this.line1 = line1;
    this.txAppName = txAppName;
    this.txId = txId;
    this.txName = txName;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_name_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNameCardBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    // The root layout itself is the conRoot view
    ConstraintLayout conRoot = (ConstraintLayout) view;
    int id;
    // The cast to ConstraintLayout above runs before this block, so a root of another type fails
    // with a ClassCastException before any child is checked. Inside the block, each step sets id
    // before its lookup, so a break reports the first missing view in order.
    missingId: {
      id = R.id.imgCron;
      CircleImageView imgCron = ViewBindings.findChildViewById(view, id);
      if (imgCron == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView imgScan = ViewBindings.findChildViewById(view, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(view, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.txAppName;
      TextView txAppName = ViewBindings.findChildViewById(view, id);
      if (txAppName == null) {
        break missingId;
      }

      id = R.id.txId;
      TextView txId = ViewBindings.findChildViewById(view, id);
      if (txId == null) {
        break missingId;
      }

      id = R.id.txName;
      TextView txName = ViewBindings.findChildViewById(view, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(view, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(view, id);
      if (txTip2 == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as conRoot. The repeated cast cannot fail
      // because the earlier cast already succeeded.
      return new ViewNameCardBinding((ConstraintLayout) view, conRoot, imgCron, imgScan, line1,
          txAppName, txId, txName, txTip1, txTip2);
    }
    // Example: if imgCron, imgScan, line1 and txAppName exist but txId does not, id holds
    // R.id.txId and the message ends with a name of the form package:id/txId.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
