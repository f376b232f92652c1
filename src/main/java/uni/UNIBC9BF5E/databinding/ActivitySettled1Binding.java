/*
 * Binds the activity_settled1 layout: a ConstraintLayout root holding a TextView and a
 * QMUITopBarLayout. The inflate overloads build the layout, and bind checks both ids before
 * constructing the binding. Any absent id raises NullPointerException naming that id.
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

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivitySettled1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bt;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final QMUITopBarLayout topbar;

  private ActivitySettled1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bt,
      @NonNull ConstraintLayout main, @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.bt = bt;
    this.main = main;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettled1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettled1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settled1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettled1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt;
      TextView bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      // The root itself serves as main. It must be a ConstraintLayout or the cast throws.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivitySettled1Binding((ConstraintLayout) rootView, bt, main, topbar);
    }
    // When bt is missing, topbar is never looked up and the message names bt. When only topbar is
    // missing, the message names topbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
