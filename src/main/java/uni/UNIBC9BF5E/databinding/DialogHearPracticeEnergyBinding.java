/*
 * Inflates the energy layout into a caller-supplied parent and holds no child fields. Because
 * inflate binds parent itself, getRoot returns the caller's container. bind only wraps the view it
 * receives, after a null check.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeEnergyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogHearPracticeEnergyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearPracticeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the non-null parent, so no addView is
    // needed.
    inflater.inflate(R.layout.dialog_hear_practice_energy, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHearPracticeEnergyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogHearPracticeEnergyBinding(rootView);
  }
}
