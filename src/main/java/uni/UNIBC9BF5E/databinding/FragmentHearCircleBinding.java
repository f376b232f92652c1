/*
 * Binds the fragment_hear_circle layout, an app bar with a banner, tab layout, view pager and
 * several containers and image buttons, to twelve typed fields on a ConstraintLayout root. Callers
 * get an instance from either inflate overload or from bind on a root they inflated themselves.
 * bind resolves the twelve children one after another and throws at the first missing ID, so every
 * field of a returned instance refers to a live view in that tree. The fields use library types
 * from Material, ViewPager2 and outside view libraries, so the layout must declare views of
 * matching classes.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvonor.hearing.view.noscroll.SmartScrollContainer;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

/**
 * Created only by bind; the private constructor stores the twelve children it receives without
 * checking them again.
 */
public final class FragmentHearCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  /**
   * A nested ConstraintLayout inside the root, found by R.id.banner_card; it is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout bannerCard;

  @NonNull
  public final ImageView btnNew;

  @NonNull
  public final ImageView btnRecommond;

  @NonNull
  public final ImageView buttonBg;

  @NonNull
  public final LinearLayoutCompat llcom;

  @NonNull
  public final RelativeLayout rlButton;

  /**
   * Typed as SmartScrollContainer, so the view with ID smartScrollCon must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SmartScrollContainer smartScrollCon;

  @NonNull
  public final RelativeLayout switchContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by R.id.viewPage, the camel-case ID, while most other fields here map from snake_case
   * IDs such as tab_layout.
   */
  @NonNull
  public final ViewPager2 viewPage;

  private FragmentHearCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerCard, @NonNull ImageView btnNew,
      @NonNull ImageView btnRecommond, @NonNull ImageView buttonBg,
      @NonNull LinearLayoutCompat llcom, @NonNull RelativeLayout rlButton,
      @NonNull SmartScrollContainer smartScrollCon, @NonNull RelativeLayout switchContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.btnNew = btnNew;
    this.btnRecommond = btnRecommond;
    this.buttonBg = buttonBg;
    this.llcom = llcom;
    this.rlButton = rlButton;
    this.smartScrollCon = smartScrollCon;
    this.switchContainer = switchContainer;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below is the only place the root joins
    // parent. parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hear_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sends the freshly inflated root through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHearCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Every lookup writes its ID into id before searching, and a null result jumps past the return
    // to the throw. findChildViewById is generic and the result is cast to the declared local type
    // on assignment, so a view with the right ID but a different class throws ClassCastException
    // here rather than being reported as missing. For example, if tab_layout is absent, the first
    // ten views are found and the message names tab_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_card;
      ConstraintLayout bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.btn_new;
      ImageView btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_recommond;
      ImageView btnRecommond = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommond == null) {
        break missingId;
      }

      id = R.id.button_bg;
      ImageView buttonBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonBg == null) {
        break missingId;
      }

      // Maps R.id.llcom to a LinearLayoutCompat; the name is used exactly as the ID gives it.
      id = R.id.llcom;
      LinearLayoutCompat llcom = ViewBindings.findChildViewById(rootView, id);
      if (llcom == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.smartScrollCon;
      SmartScrollContainer smartScrollCon = ViewBindings.findChildViewById(rootView, id);
      if (smartScrollCon == null) {
        break missingId;
      }

      id = R.id.switch_container;
      RelativeLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new FragmentHearCircleBinding((ConstraintLayout) rootView, appBarLayout, banner,
          bannerCard, btnNew, btnRecommond, buttonBg, llcom, rlButton, smartScrollCon,
          switchContainer, tabLayout, viewPage);
    }
    // Converts the ID left behind by the failing lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
