/*
 * Binds a layout whose only required child is an embedded confirmation view with id detail. bind
 * finds that child and hands it to DialogConfirmationBinding.bind, so the nested view must meet
 * all of that class's rules as well.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogConfirmationNewViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogConfirmationBinding detail;

  private DialogConfirmationNewViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogConfirmationBinding detail) {
    this.rootView = rootView;
    this.detail = detail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.dialog_confirmation_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationNewViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail;
      View detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }
      // Views missing inside the detail subtree are reported by DialogConfirmationBinding.bind
      // with their own ids, not detail, and the detail view must be a ConstraintLayout because
      // that bind casts its root.
      DialogConfirmationBinding binddetail = DialogConfirmationBinding.bind(detail);

      return new DialogConfirmationNewViewBinding((ConstraintLayout) rootView, binddetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
