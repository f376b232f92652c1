/*
 * Binds the activity_my_medal layout to typed fields: seven image views, a top bar and a badge
 * count text, under a LinearLayout root. The inflate overloads produce the view tree and pass its
 * root to bind. bind checks children in the order img1 to img7, then topbar, then tvBadgeCount.
 * The first one absent aborts with a NullPointerException carrying its resource name. Nothing is
 * looked up again after construction, so each field refers to the view found at bind time.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

/**
 * {@link ViewBinding} implementation for {@link uni.UNIBC9BF5E.R.layout#activity_my_medal}.
 */
public final class ActivityMyMedalBinding implements ViewBinding {
  /**
   * Returned by getRoot. This class has no separate field that aliases it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * img1 to img7 are separate fields filled from ids img1 to img7. Each one must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Bound last. It is found only when all seven images and the top bar were present.
   */
  @NonNull
  public final TextView tvBadgeCount;

  private ActivityMyMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView img7,
      @NonNull QMUITopBarLayout topbar, @NonNull TextView tvBadgeCount) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.topbar = topbar;
    this.tvBadgeCount = tvBadgeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. The optional attachment below keeps the inflated
    // root as the value handed to bind.
    View root = inflater.inflate(R.layout.activity_my_medal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of {@code rootView}; throws if a required view is missing.
   */
  @NonNull
  public static ActivityMyMedalBinding bind(@NonNull View rootView) {
    // Assigned before every lookup. The error path uses whichever id was set last.
    int id;
    missingId: {
      // The images are checked in numeric order. For example, if img3 and topbar are both missing,
      // the loop breaks at img3 and the message names img3.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      // Checked after all seven images, so a missing top bar is reported only when img1 to img7
      // all exist.
      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups succeed. A root of another
      // type then throws a ClassCastException instead of the missing-view error.
      return new ActivityMyMedalBinding((LinearLayout) rootView, img1, img2, img3, img4, img5, img6,
          img7, topbar, tvBadgeCount);
    }
    // Reached only when some lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
