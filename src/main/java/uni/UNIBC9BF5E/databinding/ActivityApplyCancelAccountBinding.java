/*
 * Binds the activity_apply_cancel_account layout, whose root is a LinearLayout, to typed fields
 * for a QMUIRoundButton, a RecyclerView and a QMUITopBarLayout. inflate creates the views and
 * passes the root to bind. bind resolves the three children in a fixed order and builds the
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ActivityApplyCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private, so instances come only from bind, and only after all three views have been found
   * non-null.
   */
  private ActivityApplyCancelAccountBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnConfirm, @NonNull RecyclerView rvReason,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvReason = rvReason;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. When attachToParent is true, the
    // root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The typed lookup casts whatever view has this id. A view of another class under
      // btn_confirm fails here with a ClassCastException rather than the NullPointerException
      // below.
      id = R.id.btn_confirm;
      QMUIRoundButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityApplyCancelAccountBinding((LinearLayout) rootView, btnConfirm, rvReason,
          topbar);
    }
    // Example: if btn_confirm and rvReason are found but topbar is absent, id is left at
    // R.id.topbar, so the message ends with id/topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
