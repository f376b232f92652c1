/*
 * Wraps the views of the activity_hear_practice layout so callers reach each one through a typed
 * field instead of repeated id lookups. The inflate methods inflate the layout, optionally add it
 * to a parent, then hand the root to bind. bind searches for every required child id in a fixed
 * order and either builds an instance holding all of them or throws a NullPointerException naming
 * the first id it could not find. Instances are immutable after construction: every field is final
 * and is assigned exactly once by the private constructor. The root view must be a
 * LinearLayoutCompat, because bind casts it to that type when it builds the instance.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.MyHeaderView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

/**
 * Instances can only be obtained through bind, directly or via inflate, so any instance in hand
 * has already passed every lookup and the root cast.
 */
public final class ActivityHearPracticeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayoutCompat, not a descendant found by id.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnAddFriend;

  @NonNull
  public final LinearLayout btnCustomer;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnSetting;

  @NonNull
  public final ImageView btnSlide;

  @NonNull
  public final ImageView btnTime;

  @NonNull
  public final ConstraintLayout conAd;

  @NonNull
  public final ConstraintLayout conDiamond;

  @NonNull
  public final ConstraintLayout conDiamondNum;

  @NonNull
  public final ConstraintLayout conEnergy;

  @NonNull
  public final ConstraintLayout conEnergyDetail;

  @NonNull
  public final ConstraintLayout conTitle;

  /**
   * Found by searching below the root like every other field, so the root itself never satisfies
   * this id even if it carried it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this id binds without a cast
   * failure; narrower fields such as the ImageView ones would fail instead.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View emptyView1;

  @NonNull
  public final LinearLayout iconBatteryContainer;

  @NonNull
  public final LinearLayout iconBoxContainer;

  @NonNull
  public final ImageView iconDiamond;

  @NonNull
  public final LinearLayout iconDiamondContainer;

  @NonNull
  public final LinearLayout iconFireContainer;

  /**
   * The layout must declare this exact class, or a subclass, for img_avatar; otherwise the
   * assignment inside bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final QMUIRadiusImageView2 imgAvatar;

  @NonNull
  public final ImageView imgBattery;

  @NonNull
  public final ImageView imgBatteryAdState;

  @NonNull
  public final ImageView imgDocument;

  @NonNull
  public final ImageView imgEnergyState;

  @NonNull
  public final ImageView imgFire;

  @NonNull
  public final ImageView imgLineTop;

  @NonNull
  public final ImageView imgLineTop1;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearCard;

  @NonNull
  public final LinearLayout linearLayoutTop;

  /**
   * Held as a ProgressBar, so callers get progress setters directly without casting.
   */
  @NonNull
  public final ProgressBar linearProgress;

  @NonNull
  public final LinearLayout linearSoul;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ConstraintLayout mainContentContainer;

  @NonNull
  public final MyHeaderView myHeaderView;

  /**
   * Only the RecyclerView reference is stored here; no adapter or layout manager is set by this
   * class, so any code using it must supply those.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final RelativeLayout startView;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView tvBatteryCount;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvFireCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView txEnergyFull;

  @NonNull
  public final TextView txEnergyTime;

  @NonNull
  public final TextView txEnergyTip1;

  @NonNull
  public final TextView txGoldValue;

  @NonNull
  public final TextView txPartName;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txVoiceChangeText;

  @NonNull
  public final TextView txWatchAd;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewLine;

  /**
   * Private so that bind is the only entry point. Argument order must match the call in bind
   * position by position; many neighbours share a type, such as the run of TextView parameters, so
   * a swapped pair would compile and silently bind the wrong view.
   */
  private ActivityHearPracticeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnAddFriend, @NonNull LinearLayout btnCustomer,
      @NonNull LinearLayout btnScan, @NonNull LinearLayout btnSetting,
      @NonNull ImageView btnSlide, @NonNull ImageView btnTime, @NonNull ConstraintLayout conAd,
      @NonNull ConstraintLayout conDiamond, @NonNull ConstraintLayout conDiamondNum,
      @NonNull ConstraintLayout conEnergy, @NonNull ConstraintLayout conEnergyDetail,
      @NonNull ConstraintLayout conTitle, @NonNull DrawerLayout drawerLayout,
      @NonNull View emptyView, @NonNull View emptyView1, @NonNull LinearLayout iconBatteryContainer,
      @NonNull LinearLayout iconBoxContainer, @NonNull ImageView iconDiamond,
      @NonNull LinearLayout iconDiamondContainer, @NonNull LinearLayout iconFireContainer,
      @NonNull QMUIRadiusImageView2 imgAvatar, @NonNull ImageView imgBattery,
      @NonNull ImageView imgBatteryAdState, @NonNull ImageView imgDocument,
      @NonNull ImageView imgEnergyState, @NonNull ImageView imgFire, @NonNull ImageView imgLineTop,
      @NonNull ImageView imgLineTop1, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearCard, @NonNull LinearLayout linearLayoutTop,
      @NonNull ProgressBar linearProgress, @NonNull LinearLayout linearSoul,
      @NonNull LinearLayout linearTop, @NonNull ConstraintLayout mainContentContainer,
      @NonNull MyHeaderView myHeaderView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull RelativeLayout startView, @NonNull View statusBarSpace,
      @NonNull TextView tvBatteryCount, @NonNull TextView tvDiamondNum,
      @NonNull TextView tvFireCount, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView txEnergyFull, @NonNull TextView txEnergyTime,
      @NonNull TextView txEnergyTip1, @NonNull TextView txGoldValue, @NonNull TextView txPartName,
      @NonNull TextView txTip1, @NonNull TextView txTip2, @NonNull TextView txVoiceChangeText,
      @NonNull TextView txWatchAd, @NonNull View view1, @NonNull View view2,
      @NonNull View viewLine) {
    // Plain assignments with no checks; null handling already happened in bind, and the references
    // are stored as given.
    this.rootView = rootView;
    this.btnAddFriend = btnAddFriend;
    this.btnCustomer = btnCustomer;
    this.btnScan = btnScan;
    this.btnSetting = btnSetting;
    this.btnSlide = btnSlide;
    this.btnTime = btnTime;
    this.conAd = conAd;
    this.conDiamond = conDiamond;
    this.conDiamondNum = conDiamondNum;
    this.conEnergy = conEnergy;
    this.conEnergyDetail = conEnergyDetail;
    this.conTitle = conTitle;
    this.drawerLayout = drawerLayout;
    this.emptyView = emptyView;
    this.emptyView1 = emptyView1;
    this.iconBatteryContainer = iconBatteryContainer;
    this.iconBoxContainer = iconBoxContainer;
    this.iconDiamond = iconDiamond;
    this.iconDiamondContainer = iconDiamondContainer;
    this.iconFireContainer = iconFireContainer;
    this.imgAvatar = imgAvatar;
    this.imgBattery = imgBattery;
    this.imgBatteryAdState = imgBatteryAdState;
    this.imgDocument = imgDocument;
    this.imgEnergyState = imgEnergyState;
    this.imgFire = imgFire;
    this.imgLineTop = imgLineTop;
    this.imgLineTop1 = imgLineTop1;
    this.linearBottom = linearBottom;
    this.linearCard = linearCard;
    this.linearLayoutTop = linearLayoutTop;
    this.linearProgress = linearProgress;
    this.linearSoul = linearSoul;
    this.linearTop = linearTop;
    this.mainContentContainer = mainContentContainer;
    this.myHeaderView = myHeaderView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.startView = startView;
    this.statusBarSpace = statusBarSpace;
    this.tvBatteryCount = tvBatteryCount;
    this.tvDiamondNum = tvDiamondNum;
    this.tvFireCount = tvFireCount;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.txEnergyFull = txEnergyFull;
    this.txEnergyTime = txEnergyTime;
    this.txEnergyTip1 = txEnergyTip1;
    this.txGoldValue = txGoldValue;
    this.txPartName = txPartName;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txVoiceChangeText = txVoiceChangeText;
    this.txWatchAd = txWatchAd;
    this.view1 = view1;
    this.view2 = view2;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayoutCompat, so callers can use
   * LinearLayoutCompat methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML root's layout_ attributes have no parent
   * to resolve against; a caller setting the result as a whole window's content does not need
   * them.
   */
  @NonNull
  public static ActivityHearPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it without a check; with false, parent may be null.
   */
  @NonNull
  public static ActivityHearPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachment is wanted: with true, LayoutInflater returns
    // the parent rather than the layout root, and bind would then cast and search the wrong view.
    // A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_hear_practice, parent, false);
    // Attachment is done by hand afterwards so that root stays the inflated layout root whichever
    // way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attachToParent was true, the inflated root has already been added
    // to parent and stays there.
    return bind(root);
  }

  /**
   * Also usable on its own for a view that was inflated from this layout some other way, for
   * example one already set as content; it inflates nothing and only looks up and checks children.
   */
  @NonNull
  public static ActivityHearPracticeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its id is reported in the exception below.
    int id;
    // break leaves this labeled block and skips the return, landing on the exception code after
    // it, with id still holding the id of the lookup that failed. Example: if btn_add_friend is
    // found but btn_customer is not, id equals R.id.btn_customer at the break, the message names
    // that resource, and no later ids are searched.
    missingId: {
      // id is set before each lookup, not after, so that on failure it already names the view that
      // was being searched for.
      id = R.id.btn_add_friend;
      // The generic result type is inferred from the variable, so a view of an unrelated class
      // under this id throws ClassCastException here instead of reaching the missing-id message.
      ImageView btnAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFriend == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      LinearLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      LinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_slide;
      ImageView btnSlide = ViewBindings.findChildViewById(rootView, id);
      if (btnSlide == null) {
        break missingId;
      }

      id = R.id.btn_time;
      ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.conAd;
      ConstraintLayout conAd = ViewBindings.findChildViewById(rootView, id);
      if (conAd == null) {
        break missingId;
      }

      id = R.id.conDiamond;
      ConstraintLayout conDiamond = ViewBindings.findChildViewById(rootView, id);
      if (conDiamond == null) {
        break missingId;
      }

      id = R.id.conDiamondNum;
      ConstraintLayout conDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (conDiamondNum == null) {
        break missingId;
      }

      id = R.id.conEnergy;
      ConstraintLayout conEnergy = ViewBindings.findChildViewById(rootView, id);
      if (conEnergy == null) {
        break missingId;
      }

      id = R.id.conEnergyDetail;
      ConstraintLayout conEnergyDetail = ViewBindings.findChildViewById(rootView, id);
      if (conEnergyDetail == null) {
        break missingId;
      }

      id = R.id.conTitle;
      ConstraintLayout conTitle = ViewBindings.findChildViewById(rootView, id);
      if (conTitle == null) {
        break missingId;
      }

      // Lookups run in the order fields are declared, not layout order, so when several views are
      // missing, only the first in this sequence is reported.
      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyView1;
      View emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.icon_battery_container;
      LinearLayout iconBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconBatteryContainer == null) {
        break missingId;
      }

      id = R.id.icon_box_container;
      LinearLayout iconBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconBoxContainer == null) {
        break missingId;
      }

      id = R.id.icon_diamond;
      ImageView iconDiamond = ViewBindings.findChildViewById(rootView, id);
      if (iconDiamond == null) {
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

      id = R.id.img_avatar;
      QMUIRadiusImageView2 imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgBattery;
      ImageView imgBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgBattery == null) {
        break missingId;
      }

      id = R.id.imgBatteryAdState;
      ImageView imgBatteryAdState = ViewBindings.findChildViewById(rootView, id);
      if (imgBatteryAdState == null) {
        break missingId;
      }

      id = R.id.imgDocument;
      ImageView imgDocument = ViewBindings.findChildViewById(rootView, id);
      if (imgDocument == null) {
        break missingId;
      }

      id = R.id.imgEnergyState;
      ImageView imgEnergyState = ViewBindings.findChildViewById(rootView, id);
      if (imgEnergyState == null) {
        break missingId;
      }

      id = R.id.imgFire;
      ImageView imgFire = ViewBindings.findChildViewById(rootView, id);
      if (imgFire == null) {
        break missingId;
      }

      id = R.id.imgLineTop;
      ImageView imgLineTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLineTop == null) {
        break missingId;
      }

      id = R.id.imgLineTop1;
      ImageView imgLineTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLineTop1 == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_card;
      LinearLayout linearCard = ViewBindings.findChildViewById(rootView, id);
      if (linearCard == null) {
        break missingId;
      }

      id = R.id.linearLayoutTop;
      LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linear_soul;
      LinearLayout linearSoul = ViewBindings.findChildViewById(rootView, id);
      if (linearSoul == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      ConstraintLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.myHeaderView;
      MyHeaderView myHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (myHeaderView == null) {
        break missingId;
      }

      // Like every typed lookup, this relies on the layout using a RecyclerView, or a subclass,
      // for recycler_view; otherwise the assignment fails with a ClassCastException.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.startView;
      RelativeLayout startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      // Another plain View field, so the layout may use any widget class for statusBarSpace
      // without breaking the lookup.
      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tv_battery_count;
      TextView tvBatteryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCount == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_fire_count;
      TextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.txEnergyFull;
      TextView txEnergyFull = ViewBindings.findChildViewById(rootView, id);
      if (txEnergyFull == null) {
        break missingId;
      }

      id = R.id.txEnergyTime;
      TextView txEnergyTime = ViewBindings.findChildViewById(rootView, id);
      if (txEnergyTime == null) {
        break missingId;
      }

      id = R.id.txEnergyTip1;
      TextView txEnergyTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txEnergyTip1 == null) {
        break missingId;
      }

      id = R.id.txGoldValue;
      TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (txGoldValue == null) {
        break missingId;
      }

      id = R.id.txPartName;
      TextView txPartName = ViewBindings.findChildViewById(rootView, id);
      if (txPartName == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      id = R.id.txVoiceChangeText;
      TextView txVoiceChangeText = ViewBindings.findChildViewById(rootView, id);
      if (txVoiceChangeText == null) {
        break missingId;
      }

      id = R.id.txWatchAd;
      TextView txWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (txWatchAd == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Last required id; reaching the constructor below means every one of the lookups above
      // returned non-null.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast only at this point, after all children were found; a root that is not a
      // LinearLayoutCompat fails here with ClassCastException even though no id was missing.
      // Arguments follow the constructor's parameter order exactly.
      return new ActivityHearPracticeBinding((LinearLayoutCompat) rootView, btnAddFriend,
          btnCustomer, btnScan, btnSetting, btnSlide, btnTime, conAd, conDiamond, conDiamondNum,
          conEnergy, conEnergyDetail, conTitle, drawerLayout, emptyView, emptyView1,
          iconBatteryContainer, iconBoxContainer, iconDiamond, iconDiamondContainer,
          iconFireContainer, imgAvatar, imgBattery, imgBatteryAdState, imgDocument, imgEnergyState,
          imgFire, imgLineTop, imgLineTop1, linearBottom, linearCard, linearLayoutTop,
          linearProgress, linearSoul, linearTop, mainContentContainer, myHeaderView, recyclerView,
          smartRefreshLayout, space1, space2, space3, startView, statusBarSpace, tvBatteryCount,
          tvDiamondNum, tvFireCount, tvName, tvProgress, txEnergyFull, txEnergyTime, txEnergyTip1,
          txGoldValue, txPartName, txTip1, txTip2, txVoiceChangeText, txWatchAd, view1, view2,
          viewLine);
    }
    // Turns the numeric id into its full resource name, package, type and entry, so the message
    // names the missing view rather than a bare integer; id always comes from R here, so the name
    // resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so code that wants to recover from a layout lacking a
    // view must catch that type; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
