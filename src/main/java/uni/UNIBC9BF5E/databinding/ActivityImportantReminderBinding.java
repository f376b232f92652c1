/*
 * Binds R.layout.activity_important_reminder to typed references for a QMUI round button, an image
 * view, a bottom LinearLayout, a QMUI top bar and a text view. inflate builds the tree and hands
 * its root to bind. bind looks up each child by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout and
 * is reachable only through getRoot, with no separate field for it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ActivityImportantReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRoundButton btnNext;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvProtocol;

  private ActivityImportantReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRoundButton btnNext, @NonNull ImageView ivAgree,
      @NonNull LinearLayout linearBottom, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivAgree = ivAgree;
    this.linearBottom = linearBottom;
    this.topbar = topbar;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the result is the layout's root and not the parent. The
    // parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_important_reminder, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantReminderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id first, so the code after the labelled block reports exactly the
      // view that was absent.
      id = R.id.btn_next;
      QMUIRoundButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even after
      // all five children were found.
      return new ActivityImportantReminderBinding((RelativeLayout) rootView, btnNext, ivAgree,
          linearBottom, topbar, tvProtocol);
    }
    // For example, if tv_protocol is absent, the message is "Missing required view with ID:
    // <package>:id/tv_protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
