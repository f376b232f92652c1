/*
 * Binds the feedback-form layout to typed references for its text fields, counters, picture list,
 * submit button and top bar, so callers avoid repeated id lookups. Both inflate overloads build
 * the view tree from the layout and end in bind; callers holding an inflated tree can call bind
 * directly. bind looks up each required view by id in a fixed order and passes them to the private
 * constructor. If any view is absent, bind throws instead of returning a partial binding. Every
 * field is final and set once, so a binding always points into the single tree it was built from,
 * whose root getRoot returns.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactCounter;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final TextView ideaCounter;

  @NonNull
  public final EditText ideaEditText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView painPointCounter;

  @NonNull
  public final EditText painPointEditText;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final QMUIRoundButton submitButton;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final QMUITopBarLayout topbar;

  /**
   * Private so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactCounter, @NonNull EditText contactEditText,
      @NonNull TextView ideaCounter, @NonNull EditText ideaEditText,
      @NonNull LinearLayout main, @NonNull TextView painPointCounter,
      @NonNull EditText painPointEditText, @NonNull RecyclerView pictureRecyclerView,
      @NonNull QMUIRoundButton submitButton, @NonNull EditText titleEditText,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.contactCounter = contactCounter;
    this.contactEditText = contactEditText;
    this.ideaCounter = ideaCounter;
    this.ideaEditText = ideaEditText;
    this.main = main;
    this.painPointCounter = painPointCounter;
    this.painPointEditText = painPointEditText;
    this.pictureRecyclerView = pictureRecyclerView;
    this.submitButton = submitButton;
    this.titleEditText = titleEditText;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout's own root, and bind needs that root. Passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, reporting its id.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id of
    // the view that was not found.
    missingId: {
      id = R.id.contactCounter;
      // A null result means no view with this id exists under rootView. If a view with the id
      // exists but is not a TextView, the assignment throws ClassCastException and never reaches
      // the null check.
      TextView contactCounter = ViewBindings.findChildViewById(rootView, id);
      if (contactCounter == null) {
        break missingId;
      }

      id = R.id.contactEditText;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.ideaCounter;
      TextView ideaCounter = ViewBindings.findChildViewById(rootView, id);
      if (ideaCounter == null) {
        break missingId;
      }

      id = R.id.ideaEditText;
      EditText ideaEditText = ViewBindings.findChildViewById(rootView, id);
      if (ideaEditText == null) {
        break missingId;
      }

      // main is not looked up; the root is cast directly, and a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.painPointCounter;
      TextView painPointCounter = ViewBindings.findChildViewById(rootView, id);
      if (painPointCounter == null) {
        break missingId;
      }

      id = R.id.painPointEditText;
      EditText painPointEditText = ViewBindings.findChildViewById(rootView, id);
      if (painPointEditText == null) {
        break missingId;
      }

      id = R.id.picture_recyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      QMUIRoundButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so every constructor argument is
      // non-null.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contactCounter, contactEditText,
          ideaCounter, ideaEditText, main, painPointCounter, painPointEditText, pictureRecyclerView,
          submitButton, titleEditText, topbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, if titleEditText is missing, topbar is never searched and the message
    // names R.id.titleEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, so a layout missing several views fails once for
    // each of them in turn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
