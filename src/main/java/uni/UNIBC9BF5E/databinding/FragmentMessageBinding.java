/*
 * Gives typed, final references to the views of the fragment_message layout: an app bar with a
 * TitleBar, three icon, count-button and title groups, and a RecyclerView. inflate builds the tree
 * and delegates to bind, which finds each required child by id in a fixed order. The first id that
 * is not found ends the lookup with an exception naming it; otherwise the private constructor
 * stores all references once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnMessageNum1;

  @NonNull
  public final MaterialButton mbtnMessageNum2;

  @NonNull
  public final MaterialButton mbtnMessageNum3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  /**
   * Reachable only from bind, so every argument has already been found or cast from the root.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TitleBar bar, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnMessageNum1, @NonNull MaterialButton mbtnMessageNum2,
      @NonNull MaterialButton mbtnMessageNum3, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarSpace, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bar = bar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.main = main;
    this.mbtnMessageNum1 = mbtnMessageNum1;
    this.mbtnMessageNum2 = mbtnMessageNum2;
    this.mbtnMessageNum3 = mbtnMessageNum3;
    this.recyclerView = recyclerView;
    this.statusBarSpace = statusBarSpace;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives the root parent-based layout params; it
    // is attached below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed view for the error
    // message below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // TitleBar is a library view class; a view with the bar id but a different class throws
      // ClassCastException on this assignment.
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // The root is reused as main without a search, so rootView must be a ConstraintLayout or
      // this cast throws before mbtn_message_num1 and the later ids are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The three numbered buttons are found one by one, with no loop; if mbtn_message_num2 is
      // absent, mbtn_message_num3 is never searched and num2 is the id reported.
      id = R.id.mbtn_message_num1;
      MaterialButton mbtnMessageNum1 = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum1 == null) {
        break missingId;
      }

      id = R.id.mbtn_message_num2;
      MaterialButton mbtnMessageNum2 = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum2 == null) {
        break missingId;
      }

      id = R.id.mbtn_message_num3;
      MaterialButton mbtnMessageNum3 = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is cast again for the private field,
      // so rootView and main are one object.
      return new FragmentMessageBinding((ConstraintLayout) rootView, appBarLayout, bar, icon1, icon2,
          icon3, main, mbtnMessageNum1, mbtnMessageNum2, mbtnMessageNum3, recyclerView,
          statusBarSpace, title1, title2, title3);
    }
    // getResourceName converts the int id into a name of the form package:id/name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
