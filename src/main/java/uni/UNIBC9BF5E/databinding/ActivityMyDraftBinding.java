/*
 * Binds the activity_my_draft layout to typed fields, with a LinearLayout root. It holds a nested
 * binding for the included empty view, a list, a refresh layout and a top bar. inflate creates the
 * views and passes the root to bind. bind finds each child in turn and wraps the empty view with
 * EmptyViewBinding.bind. It throws a NullPointerException naming the first required id that is
 * absent.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

/**
 * {@link ViewBinding} implementation for {@link uni.UNIBC9BF5E.R.layout#activity_my_draft}.
 */
public final class ActivityMyDraftBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, this root has no separate main field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view found under linear_empty, not the raw View. Its own children
   * are reached through it.
   */
  @NonNull
  public final EmptyViewBinding linearEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivityMyDraftBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding linearEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.linearEmpty = linearEmpty;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment happens only through addView below, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_my_draft, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of {@code rootView}; throws if a required view is missing.
   */
  @NonNull
  public static ActivityMyDraftBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it identifies the missing view when the block is left by
    // break.
    int id;
    missingId: {
      id = R.id.linear_empty;
      // Found as a plain View because it is handed straight to EmptyViewBinding.bind rather than
      // stored directly.
      View linearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linearEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above. Any exception thrown by EmptyViewBinding.bind
      // propagates out of this bind uncaught and is not converted into the missing-id message.
      EmptyViewBinding binding_linearEmpty = EmptyViewBinding.bind(linearEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The top bar is checked last. Its absence is reported only when every earlier child was
      // found.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type fails with a ClassCastException at
      // this point, after all lookups have succeeded.
      return new ActivityMyDraftBinding((LinearLayout) rootView, binding_linearEmpty, recyclerView,
          smartRefreshLayout, topbar);
    }
    // Reached only by a break. The message uses the full resource name of the id stored just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
