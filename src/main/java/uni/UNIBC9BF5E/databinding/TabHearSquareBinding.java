/*
 * Binds tab_hear_square, a ConstraintLayout tab holding a title text and an underline view.
 * inflate builds the tab and calls bind. bind looks up line, then tx, and returns the binding only
 * when both exist. Otherwise it throws, naming the first one missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.tab_hear_square: the tab title tx and its underline line.
 */
public final class TabHearSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tx;

  private TabHearSquareBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tx) {
    this.rootView = rootView;
    this.line = line;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHearSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHearSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the manual add below does. That add needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_hear_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHearSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // line is typed as plain View, so any view type under this id is accepted and only its
      // absence fails.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tx;
      // The TextView cast happens at this assignment. A view of another type under tx throws
      // ClassCastException, not the missing-view exception.
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new TabHearSquareBinding((ConstraintLayout) rootView, line, tx);
    }
    // id is whichever of line or tx was being searched for when the block broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
