/*
 * Binds the topbar_right_view layout: a RelativeLayout root holding one QMUILinearLayout child
 * with id topbar_edit_button. inflate builds the tree and bind checks that this child exists
 * before constructing the instance. If the view is absent, bind throws a NullPointerException
 * naming its id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class TopbarRightViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the QMUI library's QMUILinearLayout. If the view with this id is of another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUILinearLayout topbarEditButton;

  private TopbarRightViewBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILinearLayout topbarEditButton) {
    this.rootView = rootView;
    this.topbarEditButton = topbarEditButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopbarRightViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopbarRightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here gives the root layout params without attaching it; the attach step below
    // happens only for attachToParent true.
    View root = inflater.inflate(R.layout.topbar_right_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopbarRightViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Only one child is required, so the labeled block has a single exit to the exception.
    missingId: {
      id = R.id.topbar_edit_button;
      QMUILinearLayout topbarEditButton = ViewBindings.findChildViewById(rootView, id);
      if (topbarEditButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TopbarRightViewBinding((RelativeLayout) rootView, topbarEditButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
