/*
 * Binds a LinearLayout screen with a toolbar containing a back image and a title, a TabLayout, a
 * SmartRefreshLayout and a user list. The inflate overloads create the tree from the layout and
 * pass it to bind; an existing tree may also be bound directly. bind looks up six children by id
 * in order and builds the binding through the private constructor. A missing child makes it throw
 * with that child's id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityFollowListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike several sibling bindings, there is no separate field aliasing the
   * root; every public field is a looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityFollowListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView sectionTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sectionTitle = sectionTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. The parent still
    // determines its layout params.
    View root = inflater.inflate(R.layout.activity_follow_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, reporting its id.
    int id;
    // id is updated before each lookup, so a break leaves the failing id for the message below.
    missingId: {
      id = R.id.backButton;
      // Null means no view with this id exists under rootView. A view with the id but not an
      // ImageView throws ClassCastException on assignment.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // The layout must declare a SmartRefreshLayout or a subclass under this id; any other class
      // throws ClassCastException before the null check.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // after all six lookups succeed.
      return new ActivityFollowListBinding((LinearLayout) rootView, backButton, sectionTitle,
          smartRefreshLayout, tabLayout, toolbar, userRecyclerView);
    }
    // Example: if tabLayout is missing, toolbar and userRecyclerView are never searched and the
    // message names R.id.tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
