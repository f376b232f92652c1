/*
 * Binds the views of the activity_hear_practice_loading_activity layout: a TitleBar, a Guideline,
 * an image and a text view. inflate inflates the layout and passes the root to bind, which looks
 * up each child id before building the binding. bind fails with the first missing id's resource
 * name, and the root must be a ConstraintLayout, because it is stored as both rootView and main.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityHearPracticeLoadingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Named after the layout id guideline_25_percent with the underscores turned into camel case.
   */
  @NonNull
  public final Guideline guideline25Percent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txLoadingTip;

  private ActivityHearPracticeLoadingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull Guideline guideline25Percent, @NonNull ImageView img,
      @NonNull ConstraintLayout main, @NonNull TextView txLoadingTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.guideline25Percent = guideline25Percent;
    this.img = img;
    this.main = main;
    this.txLoadingTip = txLoadingTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearPracticeLoadingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params but attaches only when asked, which then needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityHearPracticeLoadingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_practice_loading_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeLoadingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The lookup uses the underscored resource id, not the field name.
      id = R.id.guideline_25_percent;
      Guideline guideline25Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline25Percent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is cast directly, with no lookup or null check, so a root of another type fails
      // here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.txLoadingTip;
      TextView txLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (txLoadingTip == null) {
        break missingId;
      }

      return new ActivityHearPracticeLoadingActivityBinding((ConstraintLayout) rootView, bar,
          guideline25Percent, img, main, txLoadingTip);
    }
    // Example: if bar is found but guideline_25_percent is not, id holds
    // R.id.guideline_25_percent, and the message ends with package:id/guideline_25_percent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
