/*
 * Binds a layout inflated straight into a given parent and exposes no child views, only the root.
 * inflate adds the layout's content to parent and then binds parent itself, so getRoot returns the
 * caller's container rather than a new view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeDiamondBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private DialogHearPracticeDiamondBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearPracticeDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dialog_hear_practice_diamond, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHearPracticeDiamondBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogHearPracticeDiamondBinding(rootView);
  }
}
