/*
 * Binds the comment input layout, an edit field and a send button, to typed fields on a
 * ConstraintLayout root. Inflation goes through bind, which checks ed_input before mbtn_send and
 * throws naming the first one absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

public final class DialogCommnetInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final MaterialButton mbtnSend;

  private DialogCommnetInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edInput,
      @NonNull MaterialButton mbtnSend) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.mbtnSend = mbtnSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommnetInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommnetInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the next step does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_commnet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommnetInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order fixes which id is reported: with both views absent, the message names
    // ed_input, since the block exits at the first break.
    missingId: {
      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.mbtn_send;
      MaterialButton mbtnSend = ViewBindings.findChildViewById(rootView, id);
      if (mbtnSend == null) {
        break missingId;
      }

      // The cast makes bind fail with ClassCastException for a root that is not a
      // ConstraintLayout.
      return new DialogCommnetInputBinding((ConstraintLayout) rootView, edInput, mbtnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
