/*
 * Gives typed access to the product all-comment screen: a TitleBar, a FragmentContainerView and
 * the ConstraintLayout root, which is exposed both through getRoot and as the main field. inflate
 * builds the tree from activity_product_all_comment and hands it to bind. bind looks up the two
 * children by id and either constructs the binding or throws, naming the first absent id.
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

@SuppressWarnings("Redundant")
public final class ActivityProductAllCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityProductAllCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.bar = bar;
    this.fragmentContainerView = fragmentContainerView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAllCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAllCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, so the returned view is the layout root even when a parent
    // supplies layout params. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_all_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAllCommentBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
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

      // main needs no lookup because it is the root itself. It and rootView reference the same
      // object, and id is not updated for it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityProductAllCommentBinding((ConstraintLayout) rootView, bar,
          fragmentContainerView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
