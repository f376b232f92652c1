/*
 * Binds the views of the activity_store_detail_certified layout to typed final fields, so callers
 * can reach each widget without repeated lookups. Both inflate methods end in bind, and a caller
 * with an already inflated root can call bind directly. bind resolves each required child by
 * resource ID and calls the private constructor only after every lookup has succeeded, so every
 * field of a returned instance holds a view. The root itself must be a ConstraintLayout, because
 * bind casts it and stores it both as the root and as the main field. If any looked-up ID is
 * absent, bind throws a NullPointerException that names that ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.syvonor.hearing.view.CircleImageView;
import com.youth.banner.Banner;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.UNIBC9BF5E.R;

/**
 * Instances are created only by bind, because the constructor is private and bind is its only
 * caller, so holding an instance means every listed view was found when it was built.
 */
public final class ActivityStoreDetailCertifiedBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root object for this field and for main, so the
   * two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout barGroup;

  @NonNull
  public final RecyclerView brand;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ConstraintLayout conComment;

  @NonNull
  public final RecyclerView device;

  @NonNull
  public final TextView fitTechnicianScore;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final RecyclerView group;

  @NonNull
  public final CircleImageView imgIconSelf;

  @NonNull
  public final ImageView imgL1;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout linTags;

  /**
   * Declared as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final Toolbar mTopBarNew;

  /**
   * Not found by ID like the other fields: bind fills it by casting the root, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final MaterialRatingBar ratingBar1;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView storeEvaluateTotal;

  @NonNull
  public final TextView storeScore;

  @NonNull
  public final TextView storeTag1;

  @NonNull
  public final TextView storeTag2;

  @NonNull
  public final TextView storeTag3;

  @NonNull
  public final TextView title;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final TextView txCommentNum;

  @NonNull
  public final TextView txInput;

  @NonNull
  public final TextView txLocation;

  @NonNull
  public final TextView txPhone;

  /**
   * Typed as plain View like line, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView visitTotal;

  /**
   * Only stores its arguments, because all checking happens in bind beforehand. The parameter
   * order must match the argument list in bind exactly, since many parameters share a type and a
   * swapped pair of TextViews or ImageViews would still compile but bind the wrong widgets.
   */
  private ActivityStoreDetailCertifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Banner banner, @NonNull ConstraintLayout barGroup,
      @NonNull RecyclerView brand, @NonNull ConstraintLayout cl, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout clGroup, @NonNull ImageView collect,
      @NonNull ConstraintLayout conComment, @NonNull RecyclerView device,
      @NonNull TextView fitTechnicianScore,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull RecyclerView group,
      @NonNull CircleImageView imgIconSelf, @NonNull ImageView imgL1, @NonNull ImageView imgLocation,
      @NonNull ImageView imgMore, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivPhone,
      @NonNull ConstraintLayout layoutData, @NonNull LinearLayout linTags, @NonNull View line,
      @NonNull LinearLayout ll, @NonNull LinearLayout ll1, @NonNull LinearLayoutCompat ll2,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llKefu, @NonNull LinearLayout llPhone,
      @NonNull Toolbar mTopBarNew, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialRatingBar ratingBar,
      @NonNull MaterialRatingBar ratingBar1, @NonNull ImageView share,
      @NonNull TextView storeEvaluateTotal, @NonNull TextView storeScore,
      @NonNull TextView storeTag1, @NonNull TextView storeTag2, @NonNull TextView storeTag3,
      @NonNull TextView title, @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView txAll,
      @NonNull TextView txCommentNum, @NonNull TextView txInput, @NonNull TextView txLocation,
      @NonNull TextView txPhone, @NonNull View view, @NonNull TextView visitTotal) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.banner = banner;
    this.barGroup = barGroup;
    this.brand = brand;
    this.cl = cl;
    this.cl1 = cl1;
    this.clGroup = clGroup;
    this.collect = collect;
    this.conComment = conComment;
    this.device = device;
    this.fitTechnicianScore = fitTechnicianScore;
    this.fragmentContainerView = fragmentContainerView;
    this.group = group;
    this.imgIconSelf = imgIconSelf;
    this.imgL1 = imgL1;
    this.imgLocation = imgLocation;
    this.imgMore = imgMore;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivBack = ivBack;
    this.ivPhone = ivPhone;
    this.layoutData = layoutData;
    this.linTags = linTags;
    this.line = line;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llAddress = llAddress;
    this.llKefu = llKefu;
    this.llPhone = llPhone;
    this.mTopBarNew = mTopBarNew;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.ratingBar = ratingBar;
    this.ratingBar1 = ratingBar1;
    this.share = share;
    this.storeEvaluateTotal = storeEvaluateTotal;
    this.storeScore = storeScore;
    this.storeTag1 = storeTag1;
    this.storeTag2 = storeTag2;
    this.storeTag3 = storeTag3;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.txAll = txAll;
    this.txCommentNum = txCommentNum;
    this.txInput = txInput;
    this.txLocation = txLocation;
    this.txPhone = txPhone;
    this.view = view;
    this.visitTotal = visitTotal;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to place on screen when the
   * layout was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters from the XML are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityStoreDetailCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent must be given whenever attachToParent is true, because the attach step calls addView
   * on it.
   */
  @NonNull
  public static ActivityStoreDetailCertifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root rather
    // than the parent, and bind receives the right view. Passing the parent still lets the root
    // get layout parameters generated for that container.
    View root = inflater.inflate(R.layout.activity_store_detail_certified, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of inside inflate, keeps root pointing at the layout's
      // root view for the bind call below.
      parent.addView(root);
    }
    // An inflated layout that lacks any required view makes bind throw here, after the root may
    // already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailCertifiedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path after it, with
    // id still holding the ID that failed. The return inside the block is reached only when no
    // lookup broke out.
    missingId: {
      // id is set before each lookup rather than passing the constant straight in, so that after a
      // break it names exactly the view that was not found.
      id = R.id.app_bar;
      // The result type is inferred from the local variable. A view of another class under this ID
      // would fail with a ClassCastException at this assignment rather than through the missing-ID
      // error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar_group;
      ConstraintLayout barGroup = ViewBindings.findChildViewById(rootView, id);
      if (barGroup == null) {
        break missingId;
      }

      id = R.id.brand;
      RecyclerView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_group;
      ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGroup == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.con_comment;
      ConstraintLayout conComment = ViewBindings.findChildViewById(rootView, id);
      if (conComment == null) {
        break missingId;
      }

      id = R.id.device;
      RecyclerView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      // Like every lookup here, this searches the descendants of rootView for the ID, so a view
      // with this ID anywhere in the inflated tree satisfies it.
      id = R.id.fitTechnicianScore;
      TextView fitTechnicianScore = ViewBindings.findChildViewById(rootView, id);
      if (fitTechnicianScore == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.group;
      RecyclerView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_icon_self;
      CircleImageView imgIconSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSelf == null) {
        break missingId;
      }

      id = R.id.img_l1;
      ImageView imgL1 = ViewBindings.findChildViewById(rootView, id);
      if (imgL1 == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      // Each lookup that succeeds adds nothing to shared state; only the local variable keeps the
      // view until the constructor call.
      id = R.id.linTags;
      LinearLayout linTags = ViewBindings.findChildViewById(rootView, id);
      if (linTags == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.mTopBarNew;
      Toolbar mTopBarNew = ViewBindings.findChildViewById(rootView, id);
      if (mTopBarNew == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. The cast throws a
      // ClassCastException if the root is not a ConstraintLayout, so bind cannot be used with a
      // root of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups continue after main in the same pattern, and any later break still goes to the
      // shared error path with the current ID.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      MaterialRatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.storeEvaluateTotal;
      TextView storeEvaluateTotal = ViewBindings.findChildViewById(rootView, id);
      if (storeEvaluateTotal == null) {
        break missingId;
      }

      id = R.id.storeScore;
      TextView storeScore = ViewBindings.findChildViewById(rootView, id);
      if (storeScore == null) {
        break missingId;
      }

      id = R.id.storeTag1;
      TextView storeTag1 = ViewBindings.findChildViewById(rootView, id);
      if (storeTag1 == null) {
        break missingId;
      }

      id = R.id.storeTag2;
      TextView storeTag2 = ViewBindings.findChildViewById(rootView, id);
      if (storeTag2 == null) {
        break missingId;
      }

      id = R.id.storeTag3;
      TextView storeTag3 = ViewBindings.findChildViewById(rootView, id);
      if (storeTag3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.tx_comment_num;
      TextView txCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      id = R.id.txLocation;
      TextView txLocation = ViewBindings.findChildViewById(rootView, id);
      if (txLocation == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, control reaches the return below and never the
      // error path.
      id = R.id.visitTotal;
      TextView visitTotal = ViewBindings.findChildViewById(rootView, id);
      if (visitTotal == null) {
        break missingId;
      }

      // Reached only after all lookups have succeeded. The arguments follow the constructor's
      // parameter order, and the root appears twice in effect, once cast here and once as main.
      return new ActivityStoreDetailCertifiedBinding((ConstraintLayout) rootView, appBar, banner,
          barGroup, brand, cl, cl1, clGroup, collect, conComment, device, fitTechnicianScore,
          fragmentContainerView, group, imgIconSelf, imgL1, imgLocation, imgMore, iv, iv1, ivBack,
          ivPhone, layoutData, linTags, line, ll, ll1, ll2, llAddress, llKefu, llPhone, mTopBarNew,
          main, nestedScrollView, ratingBar, ratingBar1, share, storeEvaluateTotal, storeScore,
          storeTag1, storeTag2, storeTag3, title, toolbarLayout, tv, tv2, tv3, tvAddress, tvName,
          tvTime, txAll, txCommentNum, txInput, txLocation, txPhone, view, visitTotal);
    }
    // getResourceName turns the integer ID into its full resource name in package:type/entry form,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view only, because the labeled block exits at the first failed
    // lookup; any later missing IDs go unreported until this one is added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
