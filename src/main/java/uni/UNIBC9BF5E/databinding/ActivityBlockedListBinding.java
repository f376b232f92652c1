/*
 * Holds typed references to the root, content layout, top bar and user list of the
 * activity_blocked_list layout. inflate creates the tree and passes it to bind. bind checks three
 * children in turn and builds the binding only if every one is present; otherwise it throws,
 * naming the first missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityBlockedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final RecyclerView userRecyclerView;

  /**
   * Reached only through bind, so every argument has already been checked for null.
   */
  private ActivityBlockedListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearContent, @NonNull QMUITopBarLayout topbar,
      @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.topbar = topbar;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent but never attaches the root itself; attaching happens through
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_blocked_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new ActivityBlockedListBinding((LinearLayout) rootView, linearContent, topbar,
          userRecyclerView);
    }
    // Example: if linear_content and topbar exist but userRecyclerView does not, id holds
    // R.id.userRecyclerView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
