/*
 * Binds view_no_more_2, a ConstraintLayout wrapping one TextView found by the ID tx. Both inflate
 * overloads produce the root and pass it to bind, which throws a NullPointerException naming tx
 * when that child is absent. In ViewNoMoreBinding, by contrast, the root itself is the text view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewNoMore2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tx;

  private ViewNoMore2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only its layout params type; attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.view_no_more_2, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMore2Binding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    // With a single lookup, any break reports tx.
    missingId: {
      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(view, id);
      if (tx == null) {
        break missingId;
      }

      // After tx has been found, a root that is not a ConstraintLayout throws a
      // ClassCastException.
      return new ViewNoMore2Binding((ConstraintLayout) view, tx);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
