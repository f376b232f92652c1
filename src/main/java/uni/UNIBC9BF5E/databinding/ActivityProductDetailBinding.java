/*
 * Collects the views of the activity_product_detail layout, thirty-three in all under a
 * ConstraintLayout root, into public fields of one binding. inflate builds the tree and passes it
 * to bind; bind can also wrap a tree the caller already holds. bind looks up thirty-two ids one by
 * one and takes main from the root itself. The first id that fails stops the process with an
 * exception naming it, so a binding is only ever returned with every field non-null.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout file activity_product_detail.xml.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the very object that main also refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID banner.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout barGroup;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final ConstraintLayout conProductDetail;

  /**
   * Declared as a plain ImageView, unlike collect, ivBack and share, which are AppCompatImageView.
   */
  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final ConstraintLayout lcom;

  @NonNull
  public final LinearLayoutCompat linBottom;

  /**
   * line1, line2 and line3 are typed as plain View, so any view class found under their ids is
   * accepted without a type error.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayoutCompat llCom;

  /**
   * Not an id lookup: bind assigns the cast root here, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerViewData;

  @NonNull
  public final RecyclerView recyclerViewSimilar;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txCategories;

  @NonNull
  public final TextView txCategories2;

  @NonNull
  public final TextView txClickDataMore;

  @NonNull
  public final TextView txDetail;

  @NonNull
  public final TextView txDetailGone;

  @NonNull
  public final TextView txError;

  @NonNull
  public final TextView txPeriod;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txPriceTip;

  @NonNull
  public final TextView txProductData;

  @NonNull
  public final TextView txSimlarData;

  /**
   * Typed as an ImageView despite the tx prefix that the TextView fields use; code written for a
   * TextView will not compile against it.
   */
  @NonNull
  public final ImageView txYuan;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Only bind calls this, once all thirty-two lookups have returned views. The argument order must
   * match the call at the end of bind, because many neighbours share a type, such as the thirteen
   * TextViews. Two same-typed arguments swapped there would still compile and would leave fields
   * holding the wrong views.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout barGroup, @NonNull AppCompatImageView collect,
      @NonNull ConstraintLayout conProductDetail, @NonNull ImageView imgBg1,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivPk, @NonNull ConstraintLayout lcom,
      @NonNull LinearLayoutCompat linBottom, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull LinearLayoutCompat llCom, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerViewData,
      @NonNull RecyclerView recyclerViewSimilar, @NonNull AppCompatImageView share,
      @NonNull TextView title, @NonNull TextView txCategories, @NonNull TextView txCategories2,
      @NonNull TextView txClickDataMore, @NonNull TextView txDetail,
      @NonNull TextView txDetailGone, @NonNull TextView txError, @NonNull TextView txPeriod,
      @NonNull TextView txPrice, @NonNull TextView txPriceTip, @NonNull TextView txProductData,
      @NonNull TextView txSimlarData, @NonNull ImageView txYuan, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.banner = banner;
    this.barGroup = barGroup;
    this.collect = collect;
    this.conProductDetail = conProductDetail;
    this.imgBg1 = imgBg1;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivPk = ivPk;
    this.lcom = lcom;
    this.linBottom = linBottom;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llCom = llCom;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyclerViewData = recyclerViewData;
    this.recyclerViewSimilar = recyclerViewSimilar;
    this.share = share;
    this.title = title;
    this.txCategories = txCategories;
    this.txCategories2 = txCategories2;
    this.txClickDataMore = txClickDataMore;
    this.txDetail = txDetail;
    this.txDetailGone = txDetailGone;
    this.txError = txError;
    this.txPeriod = txPeriod;
    this.txPrice = txPrice;
    this.txPriceTip = txPriceTip;
    this.txProductData = txProductData;
    this.txSimlarData = txSimlarData;
    this.txYuan = txYuan;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but without attaching gives the root layout params that suit that
   * parent. addView then attaches it, only when attachToParent is true. A true flag with a null
   * parent throws a NullPointerException.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search runs only under rootView, so the root's own id cannot satisfy a lookup. Each found
   * view is cast to its variable's type, so a mismatch, such as a TextView under R.id.banner,
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.banner;
      // Lookups run in the order shown, from banner down to viewPage. That order decides which id
      // is reported when several views are absent.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_group;
      ConstraintLayout barGroup = ViewBindings.findChildViewById(rootView, id);
      if (barGroup == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.con_product_detail;
      ConstraintLayout conProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (conProductDetail == null) {
        break missingId;
      }

      id = R.id.img_bg1;
      ImageView imgBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pk;
      ImageView ivPk = ViewBindings.findChildViewById(rootView, id);
      if (ivPk == null) {
        break missingId;
      }

      id = R.id.lcom;
      ConstraintLayout lcom = ViewBindings.findChildViewById(rootView, id);
      if (lcom == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayoutCompat linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll_com;
      LinearLayoutCompat llCom = ViewBindings.findChildViewById(rootView, id);
      if (llCom == null) {
        break missingId;
      }

      // The root is cast only after the first fourteen lookups, so a non-ConstraintLayout root
      // with an absent banner reports the missing banner instead. id keeps its last value here,
      // R.id.ll_com.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView_data;
      RecyclerView recyclerViewData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewData == null) {
        break missingId;
      }

      id = R.id.recyclerView_similar;
      RecyclerView recyclerViewSimilar = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSimilar == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_categories;
      TextView txCategories = ViewBindings.findChildViewById(rootView, id);
      if (txCategories == null) {
        break missingId;
      }

      id = R.id.tx_categories2;
      TextView txCategories2 = ViewBindings.findChildViewById(rootView, id);
      if (txCategories2 == null) {
        break missingId;
      }

      id = R.id.tx_click_data_more;
      TextView txClickDataMore = ViewBindings.findChildViewById(rootView, id);
      if (txClickDataMore == null) {
        break missingId;
      }

      id = R.id.tx_detail;
      TextView txDetail = ViewBindings.findChildViewById(rootView, id);
      if (txDetail == null) {
        break missingId;
      }

      id = R.id.tx_detail_gone;
      TextView txDetailGone = ViewBindings.findChildViewById(rootView, id);
      if (txDetailGone == null) {
        break missingId;
      }

      id = R.id.tx_error;
      TextView txError = ViewBindings.findChildViewById(rootView, id);
      if (txError == null) {
        break missingId;
      }

      id = R.id.tx_period;
      TextView txPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txPeriod == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_price_tip;
      TextView txPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (txPriceTip == null) {
        break missingId;
      }

      id = R.id.tx_product_data;
      TextView txProductData = ViewBindings.findChildViewById(rootView, id);
      if (txProductData == null) {
        break missingId;
      }

      id = R.id.tx_simlar_data;
      TextView txSimlarData = ViewBindings.findChildViewById(rootView, id);
      if (txSimlarData == null) {
        break missingId;
      }

      id = R.id.tx_yuan;
      // Found under tx_yuan but held as an ImageView; a TextView is also an ImageView's sibling,
      // not subclass, so a TextView under this id throws ClassCastException.
      ImageView txYuan = ViewBindings.findChildViewById(rootView, id);
      if (txYuan == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Every local is non-null by this point, and main and the cast root are the same object.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, banner, barGroup,
          collect, conProductDetail, imgBg1, indicator, ivBack, ivPk, lcom, linBottom, line1, line2,
          line3, llCom, main, nestedScrollView, recyclerViewData, recyclerViewSimilar, share, title,
          txCategories, txCategories2, txClickDataMore, txDetail, txDetailGone, txError, txPeriod,
          txPrice, txPriceTip, txProductData, txSimlarData, txYuan, viewPage);
    }
    // id is whatever was set just before the failed lookup. If txPrice and viewPage are both
    // absent, tx_price is reported, since it is checked first. getResourceName yields the full
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
