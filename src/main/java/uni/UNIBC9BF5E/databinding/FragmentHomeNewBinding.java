/*
 * Gives typed, final references to the views of the fragment_home_new layout, which combines an
 * app bar, a banner, two RecyclerView lists each paired with its own SmartRefreshLayout, and
 * several plain View and TextView elements. inflate builds the tree and passes its root to bind;
 * bind can also take a root that was inflated elsewhere. bind checks every required id in
 * declaration order and either returns a fully populated instance or throws naming the first
 * absent id. Nothing is lazily looked up later, so every field is valid as soon as bind returns.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Same object as main; getRoot exposes it and the constructor receives it twice from bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  /**
   * Typed only as View, so callers get just View methods on darkOverlay, and in bind any class of
   * view carrying that id satisfies the lookup.
   */
  @NonNull
  public final View darkOverlay;

  @NonNull
  public final ImageView imgProducts;

  @NonNull
  public final ImageView imgRecommend;

  @NonNull
  public final ImageView imgSelectMore;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView lineConnect;

  @NonNull
  public final TextView lineMore;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat llType;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final FrameLayout recyclerContainer;

  @NonNull
  public final LinearLayoutCompat selectConnect;

  @NonNull
  public final ConstraintLayout selectMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout2;

  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txSelectContent;

  /**
   * Only bind calls this, after all 23 lookups and the root cast have succeeded, so no argument
   * reaches it as null.
   */
  private FragmentHomeNewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Banner banner, @NonNull View darkOverlay, @NonNull ImageView imgProducts,
      @NonNull ImageView imgRecommend, @NonNull ImageView imgSelectMore, @NonNull ImageView ivSign,
      @NonNull TextView lineConnect, @NonNull TextView lineMore, @NonNull LinearLayoutCompat ll,
      @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat llType,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recycler2, @NonNull FrameLayout recyclerContainer,
      @NonNull LinearLayoutCompat selectConnect, @NonNull ConstraintLayout selectMore,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout2, @NonNull View statusBarSpace,
      @NonNull TextView title, @NonNull TextView txSelectContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.darkOverlay = darkOverlay;
    this.imgProducts = imgProducts;
    this.imgRecommend = imgRecommend;
    this.imgSelectMore = imgSelectMore;
    this.ivSign = ivSign;
    this.lineConnect = lineConnect;
    this.lineMore = lineMore;
    this.ll = ll;
    this.ll1 = ll1;
    this.llType = llType;
    this.main = main;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.recyclerContainer = recyclerContainer;
    this.selectConnect = selectConnect;
    this.selectMore = selectMore;
    this.smartRefreshLayout = smartRefreshLayout;
    this.smartRefreshLayout2 = smartRefreshLayout2;
    this.statusBarSpace = statusBarSpace;
    this.title = title;
    this.txSelectContent = txSelectContent;
  }

  /**
   * Returns the root ConstraintLayout itself, not a copy or wrapper, so changes made through it
   * show in main too.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching; the caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but never attaching lets parent supply layout params; attaching is
    // done by hand below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout missing any of the required ids fails during inflation,
    // not when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the id that was being searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Field names come from ids with underscores turned into camelCase: R.id.line_connect
      // becomes lineConnect, while R.id.darkOverlay, already camelCase, is used unchanged.
      id = R.id.darkOverlay;
      View darkOverlay = ViewBindings.findChildViewById(rootView, id);
      if (darkOverlay == null) {
        break missingId;
      }

      id = R.id.img_products;
      ImageView imgProducts = ViewBindings.findChildViewById(rootView, id);
      if (imgProducts == null) {
        break missingId;
      }

      id = R.id.img_recommend;
      ImageView imgRecommend = ViewBindings.findChildViewById(rootView, id);
      if (imgRecommend == null) {
        break missingId;
      }

      id = R.id.img_select_more;
      ImageView imgSelectMore = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectMore == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.line_connect;
      TextView lineConnect = ViewBindings.findChildViewById(rootView, id);
      if (lineConnect == null) {
        break missingId;
      }

      id = R.id.line_more;
      TextView lineMore = ViewBindings.findChildViewById(rootView, id);
      if (lineMore == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayoutCompat ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayoutCompat llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // The root is taken as main without any search, so rootView must itself be a
      // ConstraintLayout or this cast throws ClassCastException before recycler and the later ids
      // are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // recycler and recycler2 are separate ids checked one after another; with recycler absent,
      // recycler2 is never searched, so at most one missing id is reported per call.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      FrameLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.select_connect;
      LinearLayoutCompat selectConnect = ViewBindings.findChildViewById(rootView, id);
      if (selectConnect == null) {
        break missingId;
      }

      id = R.id.select_more;
      ConstraintLayout selectMore = ViewBindings.findChildViewById(rootView, id);
      if (selectMore == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      // SmartRefreshLayout is a library view class, and the typed assignment throws
      // ClassCastException if the view with this id is of another class.
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout2;
      SmartRefreshLayout smartRefreshLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout2 == null) {
        break missingId;
      }

      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tx_select_content;
      TextView txSelectContent = ViewBindings.findChildViewById(rootView, id);
      if (txSelectContent == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; rootView is cast again for the private
      // field, giving rootView and main the same object.
      return new FragmentHomeNewBinding((ConstraintLayout) rootView, appBar, banner, darkOverlay,
          imgProducts, imgRecommend, imgSelectMore, ivSign, lineConnect, lineMore, ll, ll1, llType,
          main, recycler, recycler2, recyclerContainer, selectConnect, selectMore,
          smartRefreshLayout, smartRefreshLayout2, statusBarSpace, title, txSelectContent);
    }
    // getResourceName maps the int id back to a name such as package:id/recycler2, so the
    // exception identifies the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
