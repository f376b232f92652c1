/*
 * Turns the record-list screen's layout into typed fields. Inflate builds the view tree, then bind
 * looks up the title bar and recycler view by id and wraps them together with the root. The root
 * layout fills both rootView and main. If either child view is missing, binding stops with a
 * NullPointerException that names its resource id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_record_list.xml' layout file.
 */
public final class ActivityProfessionalTestRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'recyclerView' view with the id R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, where each view has already been checked for null.
   */
  private ActivityProfessionalTestRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestRecordListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout's own layout_* attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestRecordListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand means bind always gets the
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_professional_test_record_list, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestRecordListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the ConstraintLayout; any other root type
      // throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityProfessionalTestRecordListBinding((ConstraintLayout) rootView, bar, main,
          recyclerView);
    }
    // Each step sets id before its lookup, so id still holds the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
