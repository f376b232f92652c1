/*
 * Wraps one inflated layout as a set of typed view references, so callers reach its children
 * without repeated ID lookups. The two inflate overloads build the view hierarchy from the layout
 * resource and hand its root to bind. bind resolves each named child, casts the root itself to
 * ConstraintLayout, and only then calls the private constructor. Each reference is fixed once at
 * construction. If a child ID is absent, bind stops at the first absence and throws
 * NullPointerException naming that ID, so no binding object is ever built with a null view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * Immutable holder: each field is final and points at a view inside the root's hierarchy, so
 * changes made through a field (text, visibility, adapters) act on the live views themselves.
 */
public final class ActivityProfessionalRecord1Binding implements ViewBinding {
  /**
   * Same object as main; kept private so the root is reached through getRoot(), which the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field from here down is assigned once by the constructor; all but main come from
   * a by-ID lookup in bind that must have found a view.
   */
  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conCompareList;

  @NonNull
  public final ConstraintLayout conLeft;

  @NonNull
  public final ConstraintLayout conRecommendList;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgBlue;

  @NonNull
  public final ImageView imgCompareMore;

  @NonNull
  public final ImageView imgRecommendMore;

  /**
   * Typed as the charting library's LineChart; bind's generic lookup casts to this type, so a view
   * under that ID of another class fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Not looked up by ID: bind assigns it the root view itself, so main and getRoot() are the same
   * instance for every binding built here.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnBackHome;

  @NonNull
  public final MaterialButton mbtnGoAfter;

  @NonNull
  public final MaterialButton mbtnSync;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView recyclerViewCompare;

  @NonNull
  public final RecyclerView recyclerviewRecommend;

  @NonNull
  public final Space space4;

  @NonNull
  public final TextView txContent1;

  @NonNull
  public final TextView txIll;

  @NonNull
  public final TextView txIllLeftValue;

  @NonNull
  public final TextView txIllRightValue;

  @NonNull
  public final TextView txIllStateLeft;

  @NonNull
  public final TextView txIllStateRight;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txLeftMaskTip;

  @NonNull
  public final TextView txLeftTip;

  @NonNull
  public final TextView txLeftValue;

  @NonNull
  public final TextView txLeftValue1;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txRight;

  @NonNull
  public final TextView txRightMaskTip;

  @NonNull
  public final TextView txRightTip;

  @NonNull
  public final TextView txRightValue;

  @NonNull
  public final TextView txRightValue1;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTimeCompare;

  @NonNull
  public final TextView txTimeRecommend;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTip3;

  @NonNull
  public final TextView txTip5;

  @NonNull
  public final TextView txTip6;

  @NonNull
  public final TextView txTip7;

  @NonNull
  public final TextView txTop1;

  /**
   * Private, so bind is the only way to build one; it does no null checks of its own and relies on
   * bind having rejected every absent view first.
   */
  private ActivityProfessionalRecord1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout conBottom,
      @NonNull ConstraintLayout conCompareList, @NonNull ConstraintLayout conLeft,
      @NonNull ConstraintLayout conRecommendList, @NonNull ConstraintLayout conRight,
      @NonNull ConstraintLayout conTop, @NonNull ImageView imgBanner, @NonNull ImageView imgBlue,
      @NonNull ImageView imgCompareMore, @NonNull ImageView imgRecommendMore,
      @NonNull LineChart lineChart, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnBackHome, @NonNull MaterialButton mbtnGoAfter,
      @NonNull MaterialButton mbtnSync, @NonNull NestedScrollView nestScrollview,
      @NonNull RecyclerView recyclerViewCompare, @NonNull RecyclerView recyclerviewRecommend,
      @NonNull Space space4, @NonNull TextView txContent1, @NonNull TextView txIll,
      @NonNull TextView txIllLeftValue, @NonNull TextView txIllRightValue,
      @NonNull TextView txIllStateLeft, @NonNull TextView txIllStateRight,
      @NonNull TextView txLeft, @NonNull TextView txLeftMaskTip, @NonNull TextView txLeftTip,
      @NonNull TextView txLeftValue, @NonNull TextView txLeftValue1, @NonNull TextView txName,
      @NonNull TextView txRight, @NonNull TextView txRightMaskTip, @NonNull TextView txRightTip,
      @NonNull TextView txRightValue, @NonNull TextView txRightValue1, @NonNull TextView txTime,
      @NonNull TextView txTimeCompare, @NonNull TextView txTimeRecommend,
      @NonNull TextView txTip1, @NonNull TextView txTip2, @NonNull TextView txTip3,
      @NonNull TextView txTip5, @NonNull TextView txTip6, @NonNull TextView txTip7,
      @NonNull TextView txTop1) {
    // Plain reference stores in parameter order. Because most parameters are TextViews, swapping
    // two arguments in bind's constructor call still compiles but wires views to the wrong fields,
    // so keep the call and this list in step.
    this.rootView = rootView;
    this.bar = bar;
    this.conBottom = conBottom;
    this.conCompareList = conCompareList;
    this.conLeft = conLeft;
    this.conRecommendList = conRecommendList;
    this.conRight = conRight;
    this.conTop = conTop;
    this.imgBanner = imgBanner;
    this.imgBlue = imgBlue;
    this.imgCompareMore = imgCompareMore;
    this.imgRecommendMore = imgRecommendMore;
    this.lineChart = lineChart;
    this.main = main;
    this.mbtnBackHome = mbtnBackHome;
    this.mbtnGoAfter = mbtnGoAfter;
    this.mbtnSync = mbtnSync;
    this.nestScrollview = nestScrollview;
    this.recyclerViewCompare = recyclerViewCompare;
    this.recyclerviewRecommend = recyclerviewRecommend;
    this.space4 = space4;
    this.txContent1 = txContent1;
    this.txIll = txIll;
    this.txIllLeftValue = txIllLeftValue;
    this.txIllRightValue = txIllRightValue;
    this.txIllStateLeft = txIllStateLeft;
    this.txIllStateRight = txIllStateRight;
    this.txLeft = txLeft;
    this.txLeftMaskTip = txLeftMaskTip;
    this.txLeftTip = txLeftTip;
    this.txLeftValue = txLeftValue;
    this.txLeftValue1 = txLeftValue1;
    this.txName = txName;
    this.txRight = txRight;
    this.txRightMaskTip = txRightMaskTip;
    this.txRightTip = txRightTip;
    this.txRightValue = txRightValue;
    this.txRightValue1 = txRightValue1;
    this.txTime = txTime;
    this.txTimeCompare = txTimeCompare;
    this.txTimeRecommend = txTimeRecommend;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txTip3 = txTip3;
    this.txTip5 = txTip5;
    this.txTip6 = txTip6;
    this.txTip7 = txTip7;
    this.txTop1 = txTop1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root the binding was built from, the same ConstraintLayout that is held in main.
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalRecord1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach: the root's layout attributes are not turned into LayoutParams
    // here, so a caller that places the view later supplies its own params.
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end here, and every binding made by inflation passes through bind.
   */
  @NonNull
  public static ActivityProfessionalRecord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater would return the parent instead of the
    // inflated root, and bind needs the root. Passing the parent still lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_professional_record1, parent, false);
    // Attaching is done by hand; parent must be non-null when attachToParent is true, since
    // addView is called on it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalRecord1Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one aborts with its ID.
    int id;
    // Labeled block used as a forward jump: each break leaves it with id still holding the ID that
    // failed, skips the return and falls through to the throw below; finishing the block always
    // returns.
    missingId: {
      // id is set before each lookup, not after, so it names the current view when the null check
      // breaks out.
      id = R.id.bar;
      // findChildViewById is generic in its return type, so this assignment casts implicitly; a
      // view with this ID but of another class throws ClassCastException here.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_compare_list;
      ConstraintLayout conCompareList = ViewBindings.findChildViewById(rootView, id);
      if (conCompareList == null) {
        break missingId;
      }

      id = R.id.con_left;
      ConstraintLayout conLeft = ViewBindings.findChildViewById(rootView, id);
      if (conLeft == null) {
        break missingId;
      }

      id = R.id.con_recommend_list;
      ConstraintLayout conRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (conRecommendList == null) {
        break missingId;
      }

      id = R.id.con_right;
      ConstraintLayout conRight = ViewBindings.findChildViewById(rootView, id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_blue;
      ImageView imgBlue = ViewBindings.findChildViewById(rootView, id);
      if (imgBlue == null) {
        break missingId;
      }

      id = R.id.img_compare_more;
      ImageView imgCompareMore = ViewBindings.findChildViewById(rootView, id);
      if (imgCompareMore == null) {
        break missingId;
      }

      id = R.id.img_recommend_more;
      ImageView imgRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommendMore == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Cast rather than lookup, because the root is the main view. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the earlier lookups have already
      // run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups continue in field order; the order only decides which ID is reported when several
      // are absent. For example, if both mbtn_sync and tx_top1 are gone, only mbtn_sync is named.
      id = R.id.mbtnBackHome;
      MaterialButton mbtnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (mbtnBackHome == null) {
        break missingId;
      }

      id = R.id.mbtn_go_after;
      MaterialButton mbtnGoAfter = ViewBindings.findChildViewById(rootView, id);
      if (mbtnGoAfter == null) {
        break missingId;
      }

      id = R.id.mbtn_sync;
      MaterialButton mbtnSync = ViewBindings.findChildViewById(rootView, id);
      if (mbtnSync == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.recyclerView_compare;
      RecyclerView recyclerViewCompare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCompare == null) {
        break missingId;
      }

      id = R.id.recyclerview_recommend;
      RecyclerView recyclerviewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRecommend == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.tx_content1;
      TextView txContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txContent1 == null) {
        break missingId;
      }

      id = R.id.tx_ill;
      TextView txIll = ViewBindings.findChildViewById(rootView, id);
      if (txIll == null) {
        break missingId;
      }

      id = R.id.tx_ill_left_value;
      TextView txIllLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (txIllLeftValue == null) {
        break missingId;
      }

      id = R.id.tx_ill_right_value;
      TextView txIllRightValue = ViewBindings.findChildViewById(rootView, id);
      if (txIllRightValue == null) {
        break missingId;
      }

      id = R.id.tx_ill_state_left;
      TextView txIllStateLeft = ViewBindings.findChildViewById(rootView, id);
      if (txIllStateLeft == null) {
        break missingId;
      }

      id = R.id.tx_ill_state_right;
      TextView txIllStateRight = ViewBindings.findChildViewById(rootView, id);
      if (txIllStateRight == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_left_mask_tip;
      TextView txLeftMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (txLeftMaskTip == null) {
        break missingId;
      }

      id = R.id.tx_left_tip;
      TextView txLeftTip = ViewBindings.findChildViewById(rootView, id);
      if (txLeftTip == null) {
        break missingId;
      }

      id = R.id.tx_left_value;
      TextView txLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (txLeftValue == null) {
        break missingId;
      }

      id = R.id.tx_left_value1;
      TextView txLeftValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txLeftValue1 == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_right;
      TextView txRight = ViewBindings.findChildViewById(rootView, id);
      if (txRight == null) {
        break missingId;
      }

      id = R.id.tx_right_mask_tip;
      TextView txRightMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (txRightMaskTip == null) {
        break missingId;
      }

      id = R.id.tx_right_tip;
      TextView txRightTip = ViewBindings.findChildViewById(rootView, id);
      if (txRightTip == null) {
        break missingId;
      }

      id = R.id.tx_right_value;
      TextView txRightValue = ViewBindings.findChildViewById(rootView, id);
      if (txRightValue == null) {
        break missingId;
      }

      id = R.id.tx_right_value1;
      TextView txRightValue1 = ViewBindings.findChildViewById(rootView, id);
      if (txRightValue1 == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_time_compare;
      TextView txTimeCompare = ViewBindings.findChildViewById(rootView, id);
      if (txTimeCompare == null) {
        break missingId;
      }

      id = R.id.tx_time_recommend;
      TextView txTimeRecommend = ViewBindings.findChildViewById(rootView, id);
      if (txTimeRecommend == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      id = R.id.tx_tip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      id = R.id.tx_tip5;
      TextView txTip5 = ViewBindings.findChildViewById(rootView, id);
      if (txTip5 == null) {
        break missingId;
      }

      id = R.id.tx_tip6;
      TextView txTip6 = ViewBindings.findChildViewById(rootView, id);
      if (txTip6 == null) {
        break missingId;
      }

      id = R.id.tx_tip7;
      TextView txTip7 = ViewBindings.findChildViewById(rootView, id);
      if (txTip7 == null) {
        break missingId;
      }

      // Last lookup; once it passes, every value the constructor needs is known and non-null.
      id = R.id.tx_top1;
      TextView txTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txTop1 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. rootView is passed twice, once as the private root
      // and once as main, both cast from the same View.
      return new ActivityProfessionalRecord1Binding((ConstraintLayout) rootView, bar, conBottom,
          conCompareList, conLeft, conRecommendList, conRight, conTop, imgBanner, imgBlue,
          imgCompareMore, imgRecommendMore, lineChart, main, mbtnBackHome, mbtnGoAfter, mbtnSync,
          nestScrollview, recyclerViewCompare, recyclerviewRecommend, space4, txContent1, txIll,
          txIllLeftValue, txIllRightValue, txIllStateLeft, txIllStateRight, txLeft, txLeftMaskTip,
          txLeftTip, txLeftValue, txLeftValue1, txName, txRight, txRightMaskTip, txRightTip,
          txRightValue, txRightValue1, txTime, txTimeCompare, txTimeRecommend, txTip1, txTip2,
          txTip3, txTip5, txTip6, txTip7, txTop1);
    }
    // Turns the failing integer ID into its resource name, in package:type/entry form, so the
    // message reads as a name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, matching the @NonNull return: callers get either a fully
    // populated binding or this exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
