/*
 * Binds the view_checkbox layout, whose root is itself a CheckBox. rbtn12 and the private rootView
 * are the same object, and bind does no lookup by id: it only null-checks the view and casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ViewCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The same instance as getRoot returns, taken from the root view rather than found by id.
   */
  @NonNull
  public final CheckBox rbtn12;

  private ViewCheckboxBinding(@NonNull CheckBox rootView, @NonNull CheckBox rbtn12) {
    this.rootView = rootView;
    this.rbtn12 = rbtn12;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckBox.
    CheckBox rbtn12 = (CheckBox) rootView;

    return new ViewCheckboxBinding((CheckBox) rootView, rbtn12);
  }
}
