/*
 * Inflates the item_stick_alphabet_header layout, or wraps one that is already inflated, and
 * exposes its ConstraintLayout root and its one text view, headerText. Both inflate overloads end
 * in bind, which looks up headerText once and throws, naming the id, when it is missing.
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

public final class ItemStickAlphabetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerText;

  private ItemStickAlphabetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickAlphabetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickAlphabetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent also needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_stick_alphabet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickAlphabetHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast only after headerText is found. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view message.
      return new ItemStickAlphabetHeaderBinding((ConstraintLayout) rootView, headerText);
    }
    // Only a missing headerText reaches this point, so id always holds R.id.headerText here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
