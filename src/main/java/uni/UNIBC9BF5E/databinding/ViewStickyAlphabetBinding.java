/*
 * Binds view_sticky_alphabet, a ConstraintLayout holding a RecyclerView, a LinearLayout, a
 * NestedScrollView and a TextView. Both inflate overloads create the root and pass it to bind.
 * bind resolves the four children by ID in order and builds the instance only when all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields only expose
 * these views, and no behavior is attached to them here.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewStickyAlphabetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sideIndexContainer;

  @NonNull
  public final NestedScrollView sideIndexScrollView;

  @NonNull
  public final TextView stickyHeader;

  private ViewStickyAlphabetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sideIndexContainer,
      @NonNull NestedScrollView sideIndexScrollView, @NonNull TextView stickyHeader) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sideIndexContainer = sideIndexContainer;
    this.sideIndexScrollView = sideIndexScrollView;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must attach getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickyAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build matching layout params; adding it happens
    // below.
    View root = inflater.inflate(R.layout.view_sticky_alphabet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyAlphabetBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    // Each step records its ID in id before searching, so a break carries the first missing ID to
    // the error below.
    missingId: {
      // The lookup searches below the root by ID, so these views do not have to be direct children
      // of the root.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideIndexContainer;
      LinearLayout sideIndexContainer = ViewBindings.findChildViewById(view, id);
      if (sideIndexContainer == null) {
        break missingId;
      }

      id = R.id.sideIndexScrollView;
      NestedScrollView sideIndexScrollView = ViewBindings.findChildViewById(view, id);
      if (sideIndexScrollView == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      TextView stickyHeader = ViewBindings.findChildViewById(view, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all four
      // lookups have succeeded.
      return new ViewStickyAlphabetBinding((ConstraintLayout) view, recyclerView,
          sideIndexContainer, sideIndexScrollView, stickyHeader);
    }
    // Example: if recyclerView and sideIndexContainer exist but sideIndexScrollView does not,
    // stickyHeader is never looked up, id holds R.id.sideIndexScrollView, and the message ends
    // with a name of the form package:id/sideIndexScrollView.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
