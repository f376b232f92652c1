/*
 * Binds the view_drawerlayout_main layout: a LinearLayout root with an ImageView, four
 * LinearLayout containers, a RecyclerView and two TextViews. inflate builds the tree and bind
 * resolves the seven children by id in a fixed order, throwing a NullPointerException that names
 * the first one absent. mainContentContainer is not looked up: it is the root itself, so it and
 * the private rootView are the same object. The constructor stores each value unchanged, so all
 * fields of a returned instance point into that one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ViewDrawerlayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSlide;

  @NonNull
  public final LinearLayout iconBatteryContainer;

  @NonNull
  public final LinearLayout iconBoxContainer;

  @NonNull
  public final LinearLayout iconDiamondContainer;

  @NonNull
  public final LinearLayout iconFireContainer;

  /**
   * Refers to the root LinearLayout itself, the same object as getRoot returns, so changes to it
   * affect the whole layout.
   */
  @NonNull
  public final LinearLayout mainContentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBatteryCount;

  @NonNull
  public final TextView tvFireCount;

  private ViewDrawerlayoutMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSlide,
      @NonNull LinearLayout iconBatteryContainer, @NonNull LinearLayout iconBoxContainer,
      @NonNull LinearLayout iconDiamondContainer, @NonNull LinearLayout iconFireContainer,
      @NonNull LinearLayout mainContentContainer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBatteryCount, @NonNull TextView tvFireCount) {
    this.rootView = rootView;
    this.btnSlide = btnSlide;
    this.iconBatteryContainer = iconBatteryContainer;
    this.iconBoxContainer = iconBoxContainer;
    this.iconDiamondContainer = iconDiamondContainer;
    this.iconFireContainer = iconFireContainer;
    this.mainContentContainer = mainContentContainer;
    this.recyclerView = recyclerView;
    this.tvBatteryCount = tvBatteryCount;
    this.tvFireCount = tvFireCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerlayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerlayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; the root is added by the addView below when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drawerlayout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerlayoutMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in the order btn_slide, icon_battery_container, icon_box_container,
    // icon_diamond_container, icon_fire_container, recycler_view, tv_battery_count, tv_fire_count.
    // If both icon_box_container and tv_fire_count are absent, only icon_box_container is
    // reported, since the first break ends the checks.
    missingId: {
      id = R.id.btn_slide;
      ImageView btnSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnSlide == null) {
        break missingId;
      }

      id = R.id.icon_battery_container;
      // The generic result is cast on assignment, so a view of another type under this id throws
      // ClassCastException rather than hitting the missing-view path.
      LinearLayout iconBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconBatteryContainer == null) {
        break missingId;
      }

      id = R.id.icon_box_container;
      LinearLayout iconBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconBoxContainer == null) {
        break missingId;
      }

      id = R.id.icon_diamond_container;
      LinearLayout iconDiamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconDiamondContainer == null) {
        break missingId;
      }

      id = R.id.icon_fire_container;
      LinearLayout iconFireContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconFireContainer == null) {
        break missingId;
      }

      // Taken from the root, not by id, and cast before the remaining lookups, so a root that is
      // not a LinearLayout throws ClassCastException here even if later children are missing.
      LinearLayout mainContentContainer = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_battery_count;
      TextView tvBatteryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCount == null) {
        break missingId;
      }

      id = R.id.tv_fire_count;
      TextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      // The root appears twice in this call: as rootView and again as mainContentContainer, both
      // the same object.
      return new ViewDrawerlayoutMainBinding((LinearLayout) rootView, btnSlide, iconBatteryContainer,
          iconBoxContainer, iconDiamondContainer, iconFireContainer, mainContentContainer,
          recyclerView, tvBatteryCount, tvFireCount);
    }
    // Only reached through a break, when id holds the first absent child's id; it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
