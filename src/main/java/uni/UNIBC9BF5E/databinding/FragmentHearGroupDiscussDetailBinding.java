/*
 * Binds the fragment_hear_group_discuss_detail layout, which has no child views with required IDs,
 * so the binding holds only its ConstraintLayout root. inflate builds the tree and bind only
 * checks for a null root and casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class FragmentHearGroupDiscussDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the root only; there are no child fields to fill.
   */
  private FragmentHearGroupDiscussDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearGroupDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearGroupDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hear_group_discuss_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No child lookups follow, so this cannot fail on a missing ID, only on a null or
    // non-ConstraintLayout root.
    return bind(root);
  }

  @NonNull
  public static FragmentHearGroupDiscussDetailBinding bind(@NonNull View rootView) {
    // Explicit null check despite the @NonNull annotation, which the runtime does not enforce; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new FragmentHearGroupDiscussDetailBinding((ConstraintLayout) rootView);
  }
}
