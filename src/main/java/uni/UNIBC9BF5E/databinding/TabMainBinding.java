/*
 * Binds tab_main, a ConstraintLayout bottom tab with an icon, a title and a MaterialButton used as
 * a message count. inflate builds the tab and passes it to bind. bind looks up icon,
 * mbtnMessageNum and title in that order and returns the binding only when all three are found.
 * Otherwise it throws with the resource name of the first missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.tab_main: a bottom tab with its icon and title, and the unread
 * badge mbtnMessageNum (hidden until there are unread messages).
 */
public final class TabMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton mbtnMessageNum;

  @NonNull
  public final TextView title;

  private TabMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialButton mbtnMessageNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mbtnMessageNum = mbtnMessageNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached. Attaching happens by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which view is reported. For example, if both mbtnMessageNum and
    // title are missing, the exception names mbtnMessageNum.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mbtnMessageNum;
      // The MaterialButton cast happens at this assignment. A different view type under this id
      // throws ClassCastException rather than reporting a missing id.
      MaterialButton mbtnMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tab layout with another root type fails here.
      return new TabMainBinding((ConstraintLayout) rootView, icon, mbtnMessageNum, title);
    }
    // Only reached by break, with id still on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
