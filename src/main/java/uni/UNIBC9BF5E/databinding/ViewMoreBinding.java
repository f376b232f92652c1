/*
 * Binds view_more, a ConstraintLayout holding one required TextView. Both inflate overloads
 * produce the root and pass it to bind. bind looks up tx_more and, when it is absent, throws a
 * NullPointerException naming that ID.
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
public final class ViewMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txMore;

  private ViewMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txMore) {
    this.rootView = rootView;
    this.txMore = txMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. Adding happens below, so both attach modes
    // return the layout root.
    View root = inflater.inflate(R.layout.view_more, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoreBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    // There is only one lookup, so a break can only ever report tx_more.
    missingId: {
      id = R.id.tx_more;
      TextView txMore = ViewBindings.findChildViewById(view, id);
      if (txMore == null) {
        break missingId;
      }

      // Once tx_more has been found, a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      return new ViewMoreBinding((ConstraintLayout) view, txMore);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
