/*
 * Binds the feedback-detail layout, exposing its picture list, top bar and the text views for
 * title, status, pain points, suggestions, reply and timestamps. Both inflate overloads create the
 * tree from the layout and pass it to bind; an existing tree can be passed to bind directly. bind
 * resolves nine child views by id in a fixed order and hands them to the private constructor. A
 * view missing from the layout aborts binding with an exception naming its id. All fields are
 * final, so a binding always refers to the one tree it was created from.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPainPoints;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Only bind calls this, after confirming that every child view is present.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pictureRecyclerView, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvPainPoints, @NonNull TextView tvReply,
      @NonNull TextView tvStatus, @NonNull TextView tvSuggestions, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.pictureRecyclerView = pictureRecyclerView;
    this.topbar = topbar;
    this.tvCreateTime = tvCreateTime;
    this.tvPainPoints = tvPainPoints;
    this.tvReply = tvReply;
    this.tvStatus = tvStatus;
    this.tvSuggestions = tvSuggestions;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's root rather than
    // the parent. The parent is still passed so that the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, reporting its id.
    int id;
    // Before each lookup, id is updated so that a break leaves the failing id behind for the
    // message below.
    missingId: {
      id = R.id.picture_recyclerView;
      // Null means no view with this id exists under rootView. A view with the id but of another
      // class throws ClassCastException on assignment instead.
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvPainPoints;
      TextView tvPainPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPainPoints == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSuggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after all nine views were found.
      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, pictureRecyclerView, topbar,
          tvCreateTime, tvPainPoints, tvReply, tvStatus, tvSuggestions, tvTitle, tvUpdateTime);
    }
    // Example: if tvReply is absent, the block exits at that check, tvStatus through tvUpdateTime
    // are never searched, and the message carries the resource name of R.id.tvReply.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
