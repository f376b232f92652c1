/*
 * Binds the activity_hear_square_follow_user_post layout, which needs a TitleBar under R.id.bar
 * and a FragmentContainerView under R.id.fragment_container_view below a ConstraintLayout root.
 * inflate builds the tree and passes it to bind, and bind throws a NullPointerException naming the
 * first id it cannot find.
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

public final class ActivityHearSquareFollowUserPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * The field name is the camel-case form of the fragment_container_view id it is bound from.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityHearSquareFollowUserPostBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityHearSquareFollowUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false when inflating; the root is added to parent by addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityHearSquareFollowUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_square_follow_user_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearSquareFollowUserPostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in 'id'.
    int id;
    // bar is checked first, so if both children are missing the message names bar.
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

      // The root is used as main without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityHearSquareFollowUserPostBinding((ConstraintLayout) rootView, bar,
          fragmentContainerView, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
