/*
 * Gives typed access to sixteen views of the fragment_enjoy_circle layout, including a Banner, a
 * SmartRefreshLayout, a RecyclerView, several ConstraintLayout sections and a set of ImageViews
 * and TextViews. Both inflate calls create the view tree and route it through bind, which resolves
 * every view by id and either returns a fully populated binding or throws. Callers that already
 * hold an inflated view can call bind directly, with the same checks. Snake_case ids such as
 * banner_card map to camelCase fields such as bannerCard, while ids already in camelCase, such as
 * imgMore1 and txMore, keep their names.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

public final class FragmentEnjoyCircleBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is private, so callers reach it only through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerCard;

  @NonNull
  public final ConstraintLayout conAddress;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgAddress1;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgMore1;

  @NonNull
  public final LinearLayoutCompat llcom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Non-null, like every public field here, because bind throws before construction if any lookup
   * fails.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView txActionName;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txMore;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTip1;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; the
   * argument order matches the lookup order in bind.
   */
  private FragmentEnjoyCircleBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerCard, @NonNull ConstraintLayout conAddress,
      @NonNull ConstraintLayout conDetail, @NonNull ImageView imgAddress1,
      @NonNull ImageView imgMore, @NonNull ImageView imgMore1, @NonNull LinearLayoutCompat llcom,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView txActionName, @NonNull TextView txAddress, @NonNull TextView txMore,
      @NonNull TextView txPrice, @NonNull TextView txTime, @NonNull TextView txTip1) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.conAddress = conAddress;
    this.conDetail = conDetail;
    this.imgAddress1 = imgAddress1;
    this.imgMore = imgMore;
    this.imgMore1 = imgMore1;
    this.llcom = llcom;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.txActionName = txActionName;
    this.txAddress = txAddress;
    this.txMore = txMore;
    this.txPrice = txPrice;
    this.txTime = txTime;
    this.txTip1 = txTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnjoyCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnjoyCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater derive layout params for the root; attachToRoot is
    // false so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_enjoy_circle, parent, false);
    // Attaching after inflation adds the same root the binding wraps; with attachToParent false,
    // the caller must add getRoot() to a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnjoyCircleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so control falls to the
    // resource-name lookup below with id holding the missing view's constant.
    missingId: {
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

      id = R.id.con_address;
      ConstraintLayout conAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAddress == null) {
        break missingId;
      }

      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.img_address1;
      ImageView imgAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress1 == null) {
        break missingId;
      }

      // img_more and imgMore1 are separate ids mapped to separate fields; if both are missing,
      // img_more is reported because it is checked first.
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.imgMore1;
      ImageView imgMore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore1 == null) {
        break missingId;
      }

      id = R.id.llcom;
      LinearLayoutCompat llcom = ViewBindings.findChildViewById(rootView, id);
      if (llcom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tx_action_name;
      TextView txActionName = ViewBindings.findChildViewById(rootView, id);
      if (txActionName == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.txMore;
      TextView txMore = ViewBindings.findChildViewById(rootView, id);
      if (txMore == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the root view to be a
      // ConstraintLayout and throws ClassCastException otherwise, after the lookups have already
      // run.
      return new FragmentEnjoyCircleBinding((ConstraintLayout) rootView, banner, bannerCard,
          conAddress, conDetail, imgAddress1, imgMore, imgMore1, llcom, recyclerView,
          smartRefreshLayout, txActionName, txAddress, txMore, txPrice, txTime, txTip1);
    }
    // getResourceName gives the full package:type/entry name, so a missing tx_tip1 produces a
    // message ending in id/tx_tip1 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
