/*
 * Binds the activity_hear_group_inform_back layout, a ConstraintLayout root holding a TitleBar, an
 * AppCompatImageView and two text views. bind is reached directly or from either inflate overload.
 * It resolves the four children by ID in order and either returns a complete binding or throws
 * naming the first missing ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityHearGroupInformBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final AppCompatImageView img;

  /**
   * This is the same object as rootView, because the main ID is on the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * null-checked.
   */
  private ActivityHearGroupInformBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull AppCompatImageView img, @NonNull ConstraintLayout main,
      @NonNull TextView tx1, @NonNull TextView tx2) {
    this.rootView = rootView;
    this.bar = bar;
    this.img = img;
    this.main = main;
    this.tx1 = tx1;
    this.tx2 = tx2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearGroupInformBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearGroupInformBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.activity_hear_group_inform_back, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearGroupInformBackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: with tx1 missing, bar and img resolve, tx1 breaks out and is named, and tx2 is
    // never checked.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is taken directly because child lookups never match the root's own ID. The cast
      // fails for a root that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      return new ActivityHearGroupInformBackBinding((ConstraintLayout) rootView, bar, img, main,
          tx1, tx2);
    }
    // getResourceName gives the failing ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
