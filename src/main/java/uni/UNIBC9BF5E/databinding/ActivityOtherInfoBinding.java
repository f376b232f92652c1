/*
 * Holds typed references to the views of the activity_other_info layout, so callers can read
 * fields instead of searching the view tree. Both inflate overloads inflate that layout and hand
 * its root to bind. bind searches the root's descendants by id in a fixed order and, only if every
 * lookup succeeds, builds one instance through the private constructor. The first id that is not
 * found stops the search and becomes a NullPointerException naming that id, so an instance never
 * holds a null field. The root must be a CoordinatorLayout, and it is exposed both through getRoot
 * and through the coordinator field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.UNIBC9BF5E.R;

public final class ActivityOtherInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and the coordinator
   * field refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the descendant found under its matching id in bind. The NonNull
   * marking holds because the constructor is reached only after every lookup has returned a view,
   * and the final fields keep these references fixed for the life of the binding.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final QMUILinearLayout btnFeedback;

  @NonNull
  public final QMUILinearLayout btnMyDraft;

  @NonNull
  public final QMUILinearLayout btnStoreEnter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView commonDots;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView gradleImg;

  @NonNull
  public final QMUIRadiusImageView imgAvatar;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgBg;

  /**
   * Declared as plain View, so whatever view class carries this id is accepted. Every other lookup
   * result is assigned to a narrower type, and a view of another class under those ids fails with
   * ClassCastException instead.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout linearBadge;

  @NonNull
  public final LinearLayout linearData;

  @NonNull
  public final LinearLayout linearID;

  @NonNull
  public final LinearLayout linearIP;

  @NonNull
  public final ConstraintLayout linearInfo;

  @NonNull
  public final LinearLayout linearMenu;

  @NonNull
  public final RelativeLayout linearNickname;

  @NonNull
  public final Toolbar mTopBarNew;

  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final QMUIRadiusImageView smallAvatar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbarBack;

  @NonNull
  public final LinearLayout toolbarIcons;

  @NonNull
  public final TextView toolbarNickname;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView txAttention;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after all views are found, and it stores each argument as is. Many
   * parameters share a type, so any change to their order must be matched in the call in bind: a
   * swapped pair would still compile and would bind the wrong views.
   */
  private ActivityOtherInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView btnCopy,
      @NonNull QMUILinearLayout btnFeedback, @NonNull QMUILinearLayout btnMyDraft,
      @NonNull QMUILinearLayout btnStoreEnter, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView commonDots, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView gradleImg, @NonNull QMUIRadiusImageView imgAvatar,
      @NonNull ImageView imgBadge, @NonNull ImageView imgBg, @NonNull View imgLine,
      @NonNull ImageView imgSex, @NonNull ImageView ivBack, @NonNull ImageView ivLevel,
      @NonNull ImageView ivStore, @NonNull LinearLayout linearBadge,
      @NonNull LinearLayout linearData, @NonNull LinearLayout linearID, @NonNull LinearLayout linearIP,
      @NonNull ConstraintLayout linearInfo, @NonNull LinearLayout linearMenu,
      @NonNull RelativeLayout linearNickname, @NonNull Toolbar mTopBarNew,
      @NonNull ConstraintLayout relative, @NonNull QMUIRadiusImageView smallAvatar,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolbarBack,
      @NonNull LinearLayout toolbarIcons, @NonNull TextView toolbarNickname,
      @NonNull TextView tvAge, @NonNull TextView tvBadgeCount, @NonNull TextView tvFans,
      @NonNull TextView tvFollow, @NonNull TextView tvId, @NonNull TextView tvIntro,
      @NonNull TextView tvIp, @NonNull TextView tvLikes, @NonNull TextView tvLocation,
      @NonNull TextView tvNickname, @NonNull TextView txAttention, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCopy = btnCopy;
    this.btnFeedback = btnFeedback;
    this.btnMyDraft = btnMyDraft;
    this.btnStoreEnter = btnStoreEnter;
    this.collapsingToolbar = collapsingToolbar;
    this.commonDots = commonDots;
    this.coordinator = coordinator;
    this.gradleImg = gradleImg;
    this.imgAvatar = imgAvatar;
    this.imgBadge = imgBadge;
    this.imgBg = imgBg;
    this.imgLine = imgLine;
    this.imgSex = imgSex;
    this.ivBack = ivBack;
    this.ivLevel = ivLevel;
    this.ivStore = ivStore;
    this.linearBadge = linearBadge;
    this.linearData = linearData;
    this.linearID = linearID;
    this.linearIP = linearIP;
    this.linearInfo = linearInfo;
    this.linearMenu = linearMenu;
    this.linearNickname = linearNickname;
    this.mTopBarNew = mTopBarNew;
    this.relative = relative;
    this.smallAvatar = smallAvatar;
    this.tabLayout = tabLayout;
    this.toolbarBack = toolbarBack;
    this.toolbarIcons = toolbarIcons;
    this.toolbarNickname = toolbarNickname;
    this.tvAge = tvAge;
    this.tvBadgeCount = tvBadgeCount;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvIntro = tvIntro;
    this.tvIp = tvIp;
    this.tvLikes = tvLikes;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.txAttention = txAttention;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the view that bind received, typed as the layout's CoordinatorLayout root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached;
   * the caller decides where to attach getRoot().
   */
  @NonNull
  public static ActivityOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, because with attachToRoot true LayoutInflater
    // returns the parent instead of the layout root, and bind needs the root. When a parent is
    // given, it still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_other_info, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root added above stays attached to the parent.
    return bind(root);
  }

  /**
   * Works on a view already inflated from activity_other_info, whether it came from inflate or
   * from elsewhere. Lookups search only the descendants of rootView, which is why the root itself
   * is taken by a cast rather than by id.
   */
  @NonNull
  public static ActivityOtherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every path out of this block other than the return is a break. Code after the block
    // therefore runs only for a missing view, and id holds that view's id because each id is
    // assigned before its lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if btn_copy and tv_age were
      // both absent, the exception would name only btn_copy.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the variable's type. A view found
      // under this id but of another class throws ClassCastException here, not the missing-view
      // NullPointerException.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnFeedback;
      QMUILinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btnMyDraft;
      QMUILinearLayout btnMyDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDraft == null) {
        break missingId;
      }

      id = R.id.btnStoreEnter;
      QMUILinearLayout btnStoreEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreEnter == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.commonDots;
      ImageView commonDots = ViewBindings.findChildViewById(rootView, id);
      if (commonDots == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a CoordinatorLayout throws
      // ClassCastException here, and only after the seven lookups above have succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.gradleImg;
      ImageView gradleImg = ViewBindings.findChildViewById(rootView, id);
      if (gradleImg == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      QMUIRadiusImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_line;
      View imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = ViewBindings.findChildViewById(rootView, id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivStore;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.linear_badge;
      LinearLayout linearBadge = ViewBindings.findChildViewById(rootView, id);
      if (linearBadge == null) {
        break missingId;
      }

      id = R.id.linear_data;
      LinearLayout linearData = ViewBindings.findChildViewById(rootView, id);
      if (linearData == null) {
        break missingId;
      }

      id = R.id.linear_ID;
      LinearLayout linearID = ViewBindings.findChildViewById(rootView, id);
      if (linearID == null) {
        break missingId;
      }

      id = R.id.linear_IP;
      LinearLayout linearIP = ViewBindings.findChildViewById(rootView, id);
      if (linearIP == null) {
        break missingId;
      }

      id = R.id.linear_info;
      ConstraintLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_menu;
      LinearLayout linearMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearMenu == null) {
        break missingId;
      }

      id = R.id.linear_nickname;
      RelativeLayout linearNickname = ViewBindings.findChildViewById(rootView, id);
      if (linearNickname == null) {
        break missingId;
      }

      id = R.id.mTopBarNew;
      Toolbar mTopBarNew = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarNew == null) {
        break missingId;
      }

      id = R.id.relative;
      ConstraintLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.small_avatar;
      QMUIRadiusImageView smallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (smallAvatar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBack;
      LinearLayout toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbarIcons;
      LinearLayout toolbarIcons = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcons == null) {
        break missingId;
      }

      id = R.id.toolbarNickname;
      TextView toolbarNickname = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNickname == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_badge_count;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_likes;
      TextView tvLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.txAttention;
      TextView txAttention = ViewBindings.findChildViewById(rootView, id);
      if (txAttention == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The root is cast again for the rootView
      // parameter, which cannot fail, since the same cast already passed for coordinator.
      return new ActivityOtherInfoBinding((CoordinatorLayout) rootView, appBarLayout, btnCopy,
          btnFeedback, btnMyDraft, btnStoreEnter, collapsingToolbar, commonDots, coordinator,
          gradleImg, imgAvatar, imgBadge, imgBg, imgLine, imgSex, ivBack, ivLevel, ivStore,
          linearBadge, linearData, linearID, linearIP, linearInfo, linearMenu, linearNickname,
          mTopBarNew, relative, smallAvatar, tabLayout, toolbarBack, toolbarIcons, toolbarNickname,
          tvAge, tvBadgeCount, tvFans, tvFollow, tvId, tvIntro, tvIp, tvLikes, tvLocation,
          tvNickname, txAttention, viewPager2);
    }
    // Turns the numeric id back into its resource name, which Resources gives in
    // package:type/entry form; a missing img_bg therefore yields a message ending in id/img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an empty field: they get either
    // every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
