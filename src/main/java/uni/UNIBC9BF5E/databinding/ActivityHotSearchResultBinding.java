/*
 * Binds R.layout.activity_hot_search_result to typed references for a back container, a search
 * input, a FragmentContainerView, a RecyclerView and a SmartRefreshLayout. inflate creates the
 * tree from the layout and passes its root to bind. bind resolves the children one id at a time
 * and stops at the first missing one with a NullPointerException that names it. The root must be a
 * ConstraintLayout and is exposed twice, as getRoot and as main.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityHotSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FragmentContainerView fragmentContainerHearSquare;

  /**
   * Holds the root view itself rather than a looked-up child, so main == getRoot() for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  private ActivityHotSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull EditText etSearch,
      @NonNull FragmentContainerView fragmentContainerHearSquare, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.back = back;
    this.etSearch = etSearch;
    this.fragmentContainerHearSquare = fragmentContainerHearSquare;
    this.main = main;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attaching is asked for, it is done by addView below,
    // so the returned root is the inflated layout.
    View root = inflater.inflate(R.layout.activity_hot_search_result, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The fragment container is required just like the plain views. A layout variant without it
      // makes bind throw instead of returning a binding without it.
      id = R.id.fragment_container_hear_square;
      FragmentContainerView fragmentContainerHearSquare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHearSquare == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks among the
      // root's children. The cast fails with ClassCastException for a non-ConstraintLayout root.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SmartRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new ActivityHotSearchResultBinding((ConstraintLayout) rootView, back, etSearch,
          fragmentContainerHearSquare, main, recyclerView, swipeLayout);
    }
    // For example, if swipeLayout is absent, id was last set to R.id.swipeLayout, and the message
    // ends with "<package>:id/swipeLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
