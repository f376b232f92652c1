/*
 * Binds the view_attr_column_title layout: a ConstraintLayout root with two AppCompatButton
 * children and one child held as a plain View. inflate creates the view tree and bind looks up
 * each child by id, so a returned binding always has all three. The first child not found stops
 * the lookup and raises a NullPointerException naming that id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ViewAttrColumnTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton abtnAdd;

  @NonNull
  public final AppCompatButton abtnState;

  /**
   * Held as a plain View, so bind accepts whatever view type carries the line1 id.
   */
  @NonNull
  public final View line1;

  private ViewAttrColumnTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton abtnAdd, @NonNull AppCompatButton abtnState, @NonNull View line1) {
    this.rootView = rootView;
    this.abtnAdd = abtnAdd;
    this.abtnState = abtnState;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttrColumnTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttrColumnTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the manual addView below attaches the root
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_attr_column_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttrColumnTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Children are checked in the order abtn_add, abtn_state, line1. If abtn_state is missing, the
    // message names abtn_state and line1 is never looked up.
    missingId: {
      id = R.id.abtn_add;
      // The assignment casts the result to AppCompatButton, so a view of another type under this
      // id throws ClassCastException instead of returning null.
      AppCompatButton abtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (abtnAdd == null) {
        break missingId;
      }

      id = R.id.abtn_state;
      AppCompatButton abtnState = ViewBindings.findChildViewById(rootView, id);
      if (abtnState == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type only surfaces after all three children were
      // found.
      return new ViewAttrColumnTitleBinding((ConstraintLayout) rootView, abtnAdd, abtnState, line1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
