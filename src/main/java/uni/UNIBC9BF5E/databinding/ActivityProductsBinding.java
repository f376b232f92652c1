/*
 * Gives typed access to the views of the activity_products layout, the largest of these bindings,
 * with eighteen public view fields. The inflate overloads create the tree and pass its root to
 * bind. bind fetches each view by id in the order written, keeps the latest id in a local so a
 * failure can name it, and builds the instance through the private constructor. The returned
 * object never changes: every field is final and set once.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

public final class ActivityProductsBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as Banner, so the view under R.id.banner must be a Banner or a subclass of it, or the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView imgTopBg;

  /**
   * The root view itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txCollect;

  @NonNull
  public final TextView txContactToUsTip;

  @NonNull
  public final TextView txContactToUsTipShaw;

  @NonNull
  public final TextView txNavigationRecord;

  @NonNull
  public final TextView txPk;

  @NonNull
  public final TextView txPkRecord;

  @NonNull
  public final TextView txSearch;

  @NonNull
  public final TextView txTip;

  /**
   * Takes the root twice, as rootView and as main, and stores every reference unchanged. Only bind
   * calls it.
   */
  private ActivityProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull TitleBar bar,
      @NonNull ConstraintLayout conBottom, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView imgTopBg, @NonNull ConstraintLayout main, @NonNull RecyclerView rv,
      @NonNull LinearLayout sideBar, @NonNull Space space1, @NonNull TextView txCollect,
      @NonNull TextView txContactToUsTip, @NonNull TextView txContactToUsTipShaw,
      @NonNull TextView txNavigationRecord, @NonNull TextView txPk, @NonNull TextView txPkRecord,
      @NonNull TextView txSearch, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.bar = bar;
    this.conBottom = conBottom;
    this.coordinator = coordinator;
    this.imgTopBg = imgTopBg;
    this.main = main;
    this.rv = rv;
    this.sideBar = sideBar;
    this.space1 = space1;
    this.txCollect = txCollect;
    this.txContactToUsTip = txContactToUsTip;
    this.txContactToUsTipShaw = txContactToUsTipShaw;
    this.txNavigationRecord = txNavigationRecord;
    this.txPk = txPk;
    this.txPkRecord = txPkRecord;
    this.txSearch = txSearch;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated this way has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build layout params for it. Attaching is
    // always done by the branch below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
    if (attachToParent) {
      // Runs only when asked, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches inside rootView. A null result means no view with that id
      // exists there.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.conBottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id is not reassigned. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // A Space is required like any other view. Its absence stops binding just the same.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tx_collect;
      TextView txCollect = ViewBindings.findChildViewById(rootView, id);
      if (txCollect == null) {
        break missingId;
      }

      id = R.id.tx_contact_to_us_tip;
      TextView txContactToUsTip = ViewBindings.findChildViewById(rootView, id);
      if (txContactToUsTip == null) {
        break missingId;
      }

      id = R.id.tx_contact_to_us_tip_shaw;
      TextView txContactToUsTipShaw = ViewBindings.findChildViewById(rootView, id);
      if (txContactToUsTipShaw == null) {
        break missingId;
      }

      id = R.id.tx_navigation_record;
      TextView txNavigationRecord = ViewBindings.findChildViewById(rootView, id);
      if (txNavigationRecord == null) {
        break missingId;
      }

      id = R.id.tx_pk;
      TextView txPk = ViewBindings.findChildViewById(rootView, id);
      if (txPk == null) {
        break missingId;
      }

      id = R.id.tx_pk_record;
      TextView txPkRecord = ViewBindings.findChildViewById(rootView, id);
      if (txPkRecord == null) {
        break missingId;
      }

      id = R.id.tx_search;
      TextView txSearch = ViewBindings.findChildViewById(rootView, id);
      if (txSearch == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all seventeen id lookups found a view.
      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      // The root goes in both as the private root and as main.
      return new ActivityProductsBinding((ConstraintLayout) rootView, appBar, banner, bar,
          conBottom, coordinator, imgTopBg, main, rv, sideBar, space1, txCollect, txContactToUsTip,
          txContactToUsTipShaw, txNavigationRecord, txPk, txPkRecord, txSearch, txTip);
    }
    // id still holds the first id whose lookup came back null. For example, if banner is absent,
    // the message ends in ":id/banner" even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
