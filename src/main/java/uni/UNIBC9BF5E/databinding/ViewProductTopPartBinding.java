/*
 * Binds view_product_top_part, a ConstraintLayout holding a TitleBar, an EditText, a Space and a
 * TextView. Both inflate overloads create the root and pass it to bind. bind resolves the four
 * children in the listed order and builds the instance only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first missing ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewProductTopPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edSearch;

  /**
   * A Space shows no content, but it is still required: a layout without space1 fails binding.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txSearch;

  private ViewProductTopPartBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull EditText edSearch, @NonNull Space space1, @NonNull TextView txSearch) {
    this.rootView = rootView;
    this.bar = bar;
    this.edSearch = edSearch;
    this.space1 = space1;
    this.txSearch = txSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductTopPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductTopPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching is done below.
    View root = inflater.inflate(R.layout.view_product_top_part, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductTopPartBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(view, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(view, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(view, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tx_search;
      TextView txSearch = ViewBindings.findChildViewById(view, id);
      if (txSearch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException once all four lookups
      // have succeeded.
      return new ViewProductTopPartBinding((ConstraintLayout) view, bar, edSearch, space1,
          txSearch);
    }
    // Example: if bar and ed_search exist but space1 does not, tx_search is never checked and the
    // message ends with a name of the form package:id/space1.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
