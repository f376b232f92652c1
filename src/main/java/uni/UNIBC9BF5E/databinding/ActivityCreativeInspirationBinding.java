/*
 * Binds the activity_creative_inspiration layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind searches six ids in a fixed order and stops at the first one not
 * found, whose resource name it throws in a NullPointerException. The root must be a
 * ConstraintLayout, and it is held both as the private root and as the public main field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityCreativeInspirationBinding implements ViewBinding {
  /**
   * Returned by getRoot(); main refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final CoordinatorLayout col;

  @NonNull
  public final FragmentContainerView fragmentContainerHearSquare;

  /**
   * Filled by casting the root in bind, not by an id search, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtn;

  @NonNull
  public final TextView txTopicTitle;

  private ActivityCreativeInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TitleBar bar, @NonNull CoordinatorLayout col,
      @NonNull FragmentContainerView fragmentContainerHearSquare, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtn, @NonNull TextView txTopicTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bar = bar;
    this.col = col;
    this.fragmentContainerHearSquare = fragmentContainerHearSquare;
    this.main = main;
    this.mbtn = mbtn;
    this.txTopicTitle = txTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is attached nowhere.
   */
  @NonNull
  public static ActivityCreativeInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreativeInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can shape the root's layout params while
    // attaching is left to the step below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_creative_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreativeInspirationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before searching, so after a break id holds the failed one. If app_bar is
    // found but bar is not, the message ends in id/bar and later views are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.col;
      CoordinatorLayout col = ViewBindings.findChildViewById(rootView, id);
      if (col == null) {
        break missingId;
      }

      id = R.id.fragment_container_hear_square;
      FragmentContainerView fragmentContainerHearSquare = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHearSquare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after the four
      // earlier ids were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn;
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.tx_topic_title;
      TextView txTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTopicTitle == null) {
        break missingId;
      }

      return new ActivityCreativeInspirationBinding((ConstraintLayout) rootView, appBar, bar, col,
          fragmentContainerHearSquare, main, mbtn, txTopicTitle);
    }
    // getResourceName gives the package:type/entry form, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
