/*
 * Gathers the views of the activity_product_compare_detail layout into one holder: one TitleBar,
 * two MaterialButtons, a HorizontalScrollView, a NestedScrollView and four RecyclerViews, plus the
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, while bind can also
 * wrap a tree the caller already has. bind checks ten ids in a fixed order and returns a binding
 * only when all are present; otherwise it throws naming the first absent id. Because a failed
 * lookup throws instead of storing null, the @NonNull fields hold for every instance.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout file activity_product_compare_detail.xml.
 */
public final class ActivityProductCompareDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; bind stores the same root object in main as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final RecyclerView fixedColumn;

  @NonNull
  public final HorizontalScrollView horizontal;

  /**
   * Filled from the root view rather than from an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnOk;

  @NonNull
  public final MaterialButton mbtnOkCopy;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final RecyclerView recyclerViewTitleFix;

  @NonNull
  public final RecyclerView scrollableContent;

  /**
   * Reachable only from bind, which calls it after every lookup has succeeded.
   */
  private ActivityProductCompareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull RecyclerView fixedColumn,
      @NonNull HorizontalScrollView horizontal, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnOk, @NonNull MaterialButton mbtnOkCopy,
      @NonNull NestedScrollView nestScrollview, @NonNull RecyclerView recyclerViewTitle,
      @NonNull RecyclerView recyclerViewTitleFix, @NonNull RecyclerView scrollableContent) {
    this.rootView = rootView;
    this.bar = bar;
    this.fixedColumn = fixedColumn;
    this.horizontal = horizontal;
    this.main = main;
    this.mbtnOk = mbtnOk;
    this.mbtnOkCopy = mbtnOkCopy;
    this.nestScrollview = nestScrollview;
    this.recyclerViewTitle = recyclerViewTitle;
    this.recyclerViewTitleFix = recyclerViewTitleFix;
    this.scrollableContent = scrollableContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCompareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent with attach set to false, so the root picks up layout
   * params without being added. It is added manually only when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityProductCompareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_compare_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups search the views under rootView, so rootView's own id is never matched. Each
   * result is cast to the declared type: a view of some other class under one of these ids throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityProductCompareDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.fixedColumn;
      RecyclerView fixedColumn = ViewBindings.findChildViewById(rootView, id);
      if (fixedColumn == null) {
        break missingId;
      }

      id = R.id.horizontal;
      HorizontalScrollView horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      // Casting the root does not touch id. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after bar, fixedColumn and horizontal have been checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_ok;
      MaterialButton mbtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mbtnOk == null) {
        break missingId;
      }

      id = R.id.mbtn_ok_copy;
      MaterialButton mbtnOkCopy = ViewBindings.findChildViewById(rootView, id);
      if (mbtnOkCopy == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerView_title;
      RecyclerView recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView_title_fix;
      RecyclerView recyclerViewTitleFix = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitleFix == null) {
        break missingId;
      }

      id = R.id.scrollableContent;
      RecyclerView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      return new ActivityProductCompareDetailBinding((ConstraintLayout) rootView, bar, fixedColumn,
          horizontal, main, mbtnOk, mbtnOkCopy, nestScrollview, recyclerViewTitle,
          recyclerViewTitleFix, scrollableContent);
    }
    // id holds the value set just before the failed lookup. With mbtn_ok_copy and
    // scrollableContent both absent, the message reports mbtn_ok_copy, which comes earlier.
    // getResourceName returns the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
