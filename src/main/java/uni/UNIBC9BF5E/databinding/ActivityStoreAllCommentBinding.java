/*
 * Turns the store-all-comment layout into a holder of typed view fields. inflate builds the tree
 * from R.layout.activity_store_all_comment and passes its root to bind. bind finds the title bar,
 * the fragment container and the divider view by ID, then wraps them with the root. bind either
 * returns a complete holder or throws.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityStoreAllCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout main;

  private ActivityStoreAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull View line, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bar = bar;
    this.fragmentContainerView = fragmentContainerView;
    this.line = line;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_store_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreAllCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view
    // not found, checked in the order bar, fragment_container_view, line.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // main is the root itself, so no lookup is needed; the cast throws ClassCastException if the
      // layout root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityStoreAllCommentBinding((ConstraintLayout) rootView, bar,
          fragmentContainerView, line, main);
    }
    // Turns the numeric ID into its resource name, so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
