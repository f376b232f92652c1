/*
 * Binds the activity_hear_group_friend layout, a ConstraintLayout root with a TitleBar, a search
 * EditText and two RecyclerViews. The inflate overloads build the tree and pass it to bind. bind
 * looks up the four children by ID in order and returns a binding only when all are present;
 * otherwise it throws naming the first missing ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityHearGroupFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText etSearch;

  /**
   * This is the same object as rootView, because the root itself carries the main ID.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  @NonNull
  public final RecyclerView recyclerViewTop;

  private ActivityHearGroupFriendBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull EditText etSearch, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerViewSearch, @NonNull RecyclerView recyclerViewTop) {
    this.rootView = rootView;
    this.bar = bar;
    this.etSearch = etSearch;
    this.main = main;
    this.recyclerViewSearch = recyclerViewSearch;
    this.recyclerViewTop = recyclerViewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearGroupFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearGroupFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the inflater never attaches it here.
    View root = inflater.inflate(R.layout.activity_hear_group_friend, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearGroupFriendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: if only recyclerView_top is missing, bar, et_search and recyclerView_search resolve
    // first, then the break leads to a message naming recyclerView_top.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The root is used directly because child lookups never match the root's own ID. The cast
      // throws ClassCastException for a root of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView_top;
      RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }

      return new ActivityHearGroupFriendBinding((ConstraintLayout) rootView, bar, etSearch, main,
          recyclerViewSearch, recyclerViewTop);
    }
    // getResourceName turns the failing ID into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
