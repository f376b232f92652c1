/*
 * Binds R.layout.activity_hear_square_publish_post to typed references for a title bar, a text
 * input, two divider views, a publish button, two RecyclerViews and two text views. The inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id in a fixed order and gives them all to the private constructor. If any view is absent,
 * binding stops with a NullPointerException naming that id, so a caller gets either a fully
 * populated binding or an exception. The root must be a ConstraintLayout, and it is exposed both
 * through getRoot and through the main field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so each
 * public field of a returned instance is non-null.
 */
public final class ActivityHearSquarePublishPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This is not a separate child view: bind fills it with the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnPublish;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txSave;

  private ActivityHearSquarePublishPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull EditText edContent, @NonNull View line1, @NonNull View line2,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnPublish,
      @NonNull RecyclerView pictureRecyclerView, @NonNull RecyclerView topicRecyclerView,
      @NonNull TextView txAddress, @NonNull TextView txSave) {
    this.rootView = rootView;
    this.bar = bar;
    this.edContent = edContent;
    this.line1 = line1;
    this.line2 = line2;
    this.main = main;
    this.mbtnPublish = mbtnPublish;
    this.pictureRecyclerView = pictureRecyclerView;
    this.topicRecyclerView = topicRecyclerView;
    this.txAddress = txAddress;
    this.txSave = txSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root element's layout_ attributes have no parent to
   * build LayoutParams from.
   */
  @NonNull
  public static ActivityHearSquarePublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearSquarePublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so inflate returns the
    // layout's own root rather than the parent, and bind runs on that root. The parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_hear_square_publish_post, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearSquarePublishPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The root itself serves as main. This cast, like the one in the return, throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_publish;
      MaterialButton mbtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (mbtnPublish == null) {
        break missingId;
      }

      id = R.id.picture_recyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.topic_recyclerView;
      RecyclerView topicRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_save;
      TextView txSave = ViewBindings.findChildViewById(rootView, id);
      if (txSave == null) {
        break missingId;
      }

      return new ActivityHearSquarePublishPostBinding((ConstraintLayout) rootView, bar, edContent,
          line1, line2, main, mbtnPublish, pictureRecyclerView, topicRecyclerView, txAddress,
          txSave);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, if
    // tx_address is absent, the message ends with "<package>:id/tx_address", the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
