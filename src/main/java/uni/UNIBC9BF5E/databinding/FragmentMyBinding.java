/*
 * Binds the fragment_my layout to typed fields. The layout is a CoordinatorLayout root holding an
 * app bar with a collapsing toolbar, a tab strip, a ViewPager2 and many image, text and container
 * views. Either inflate overload inflates the layout and hands its root to bind, and bind can also
 * be called directly on a root inflated elsewhere. bind looks up every required child by id in a
 * fixed order and throws at the first one it does not find. Only when all are present does it pass
 * them to the private constructor, whose final references never change afterwards.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing the
 * concrete binding class.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object as the public coordinator field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final QMUILinearLayout btnFeedback;

  @NonNull
  public final QMUILinearLayout btnMyCollection;

  @NonNull
  public final QMUILinearLayout btnMyDraft;

  @NonNull
  public final QMUILinearLayout btnSetting;

  @NonNull
  public final QMUILinearLayout btnStoreEnter;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView commonDots;

  /**
   * Not found by id: bind casts the root view itself into this field, so coordinator and getRoot
   * return one object.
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
   * Declared as plain View, so bind accepts any view class under img_line, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View imgLine;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView ivErcode;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSearch;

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

  /**
   * This is the androidx AppCompat Toolbar, not android.widget.Toolbar; casting between the two
   * would fail.
   */
  @NonNull
  public final Toolbar mTopBarNew;

  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final QMUIRadiusImageView smallAvatar;

  @NonNull
  public final TabLayout tabLayout;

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
  public final TextView tvRealNamePrompt;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Called only from bind after every lookup has returned non-null, so the arguments need no
   * checks here. The order must match the argument list in bind exactly, because many arguments
   * share a type and a swap would still compile.
   */
  private FragmentMyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView btnCopy, @NonNull QMUILinearLayout btnFeedback,
      @NonNull QMUILinearLayout btnMyCollection, @NonNull QMUILinearLayout btnMyDraft,
      @NonNull QMUILinearLayout btnSetting, @NonNull QMUILinearLayout btnStoreEnter,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView commonDots,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView gradleImg,
      @NonNull QMUIRadiusImageView imgAvatar, @NonNull ImageView imgBadge, @NonNull ImageView imgBg,
      @NonNull View imgLine, @NonNull ImageView imgSex, @NonNull ImageView ivErcode,
      @NonNull ImageView ivLevel, @NonNull ImageView ivSearch, @NonNull LinearLayout linearBadge,
      @NonNull LinearLayout linearData, @NonNull LinearLayout linearID,
      @NonNull LinearLayout linearIP, @NonNull ConstraintLayout linearInfo,
      @NonNull LinearLayout linearMenu, @NonNull RelativeLayout linearNickname,
      @NonNull Toolbar mTopBarNew, @NonNull ConstraintLayout relative,
      @NonNull QMUIRadiusImageView smallAvatar, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout toolbarIcons, @NonNull TextView toolbarNickname, @NonNull TextView tvAge,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvFans, @NonNull TextView tvFollow,
      @NonNull TextView tvId, @NonNull TextView tvIntro, @NonNull TextView tvIp,
      @NonNull TextView tvLikes, @NonNull TextView tvLocation, @NonNull TextView tvNickname,
      @NonNull TextView tvRealNamePrompt, @NonNull ViewPager2 viewPager2) {
    // Only assignments happen here; the fields are final, so the references are fixed for the life
    // of the binding, but the views themselves can still be changed.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCopy = btnCopy;
    this.btnFeedback = btnFeedback;
    this.btnMyCollection = btnMyCollection;
    this.btnMyDraft = btnMyDraft;
    this.btnSetting = btnSetting;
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
    this.ivErcode = ivErcode;
    this.ivLevel = ivLevel;
    this.ivSearch = ivSearch;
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
    this.tvRealNamePrompt = tvRealNamePrompt;
    this.viewPager2 = viewPager2;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use coordinator
   * methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
   * into layout params until some parent adds it.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch in the overload below is never taken on
    // this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // instead of the layout root, and bind needs the root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // When attachToParent is true, the parent must be non-null; otherwise addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All checks happen in bind; inflate adds none of its own, so a layout that does not match
    // surfaces from here.
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout, or the casts throw ClassCastException, and its subtree
   * must hold every id looked up below. Each call builds a new binding, and no instance is cached.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labelled block lets any failed check leave with a single break while id still holds the
    // failing id. For example, if the view under img_bg is absent, the block exits there with id
    // equal to R.id.img_bg, and the lookups after it never run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type on assignment. A view with the right id but a different class therefore
      // throws ClassCastException here instead of taking the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each field name is the camelCase form of its id, so btn_copy maps to btnCopy, while ids
      // already in camelCase, such as btnFeedback, keep their name.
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

      id = R.id.btnMyCollection;
      QMUILinearLayout btnMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollection == null) {
        break missingId;
      }

      id = R.id.btnMyDraft;
      QMUILinearLayout btnMyDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDraft == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      QMUILinearLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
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

      // There is no lookup and no check here: the root is cast directly, so this step neither
      // changes id nor can reach the missing-id path.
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

      id = R.id.ivErcode;
      ImageView ivErcode = ViewBindings.findChildViewById(rootView, id);
      if (ivErcode == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      // The field name keeps the letter case of the id suffix, so linear_ID becomes linearID.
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

      id = R.id.tv_real_name_prompt;
      TextView tvRealNamePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvRealNamePrompt == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds, every local holds a non-null view.
      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when no break fired; the root is cast a second time for the private field,
      // giving the same object that was passed as coordinator.
      return new FragmentMyBinding((CoordinatorLayout) rootView, appBarLayout, btnCopy,
          btnFeedback, btnMyCollection, btnMyDraft, btnSetting, btnStoreEnter, collapsingToolbar,
          commonDots, coordinator, gradleImg, imgAvatar, imgBadge, imgBg, imgLine, imgSex, ivErcode,
          ivLevel, ivSearch, linearBadge, linearData, linearID, linearIP, linearInfo, linearMenu,
          linearNickname, mTopBarNew, relative, smallAvatar, tabLayout, toolbarIcons,
          toolbarNickname, tvAge, tvBadgeCount, tvFans, tvFollow, tvId, tvIntro, tvIp, tvLikes,
          tvLocation, tvNickname, tvRealNamePrompt, viewPager2);
    }
    // Reached only through a break, so id is the first id not found; getResourceName turns it into
    // its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id is reported as a NullPointerException naming that one id.
    // Ids later in the order are not checked, so fixing one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
