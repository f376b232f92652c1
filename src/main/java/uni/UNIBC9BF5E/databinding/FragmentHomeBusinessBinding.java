/*
 * Gives typed, final references to the views of the fragment_home_business layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * and bind can also be called directly on a tree that already exists. bind finds each required
 * child by id in a fixed order, stops at the first one missing, and either builds the object
 * through the private constructor or throws with that id's resource name. After construction no
 * field changes, and every field points into the tree whose top view getRoot returns.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircularProgressBar;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

public final class FragmentHomeBusinessBinding implements ViewBinding {
  /**
   * Top view of the bound tree, returned by getRoot; bind passes the same object in as main, so
   * both fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnAuthentication;

  @NonNull
  public final LinearLayout btnCommentManage;

  @NonNull
  public final LinearLayout btnFitTechnician;

  @NonNull
  public final LinearLayout btnStoreInfo;

  @NonNull
  public final CircularProgressBar c1;

  @NonNull
  public final CircularProgressBar c2;

  @NonNull
  public final ConstraintLayout count;

  @NonNull
  public final ImageView imgListenerCheck;

  @NonNull
  public final ImageView imgProducts;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayoutCompat ll1;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView txChatNum;

  @NonNull
  public final TextView txCount;

  @NonNull
  public final TextView txNavigationNum;

  @NonNull
  public final TextView txVisitNum;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor only stores the references it is given.
   */
  private FragmentHomeBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnAuthentication, @NonNull LinearLayout btnCommentManage,
      @NonNull LinearLayout btnFitTechnician, @NonNull LinearLayout btnStoreInfo,
      @NonNull CircularProgressBar c1, @NonNull CircularProgressBar c2,
      @NonNull ConstraintLayout count, @NonNull ImageView imgListenerCheck,
      @NonNull ImageView imgProducts, @NonNull ImageView iv, @NonNull ImageView iv1,
      @NonNull ImageView ivSign, @NonNull View line, @NonNull LinearLayoutCompat ll,
      @NonNull LinearLayoutCompat ll1, @NonNull LinearLayoutCompat ll2,
      @NonNull ConstraintLayout main, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tv1, @NonNull TextView txChatNum,
      @NonNull TextView txCount, @NonNull TextView txNavigationNum, @NonNull TextView txVisitNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAuthentication = btnAuthentication;
    this.btnCommentManage = btnCommentManage;
    this.btnFitTechnician = btnFitTechnician;
    this.btnStoreInfo = btnStoreInfo;
    this.c1 = c1;
    this.c2 = c2;
    this.count = count;
    this.imgListenerCheck = imgListenerCheck;
    this.imgProducts = imgProducts;
    this.iv = iv;
    this.iv1 = iv1;
    this.ivSign = ivSign;
    this.line = line;
    this.ll = ll;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.main = main;
    this.time = time;
    this.title = title;
    this.tv = tv;
    this.tv1 = tv1;
    this.txChatNum = txChatNum;
    this.txCount = txCount;
    this.txNavigationNum = txNavigationNum;
    this.txVisitNum = txVisitNum;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, so the
   * XML root's layout attributes are dropped; use the three-argument form when a container is
   * known.
   */
  @NonNull
  public static FragmentHomeBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater builds layout params for parent without adding
    // the view; the add happens below only on request, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree still goes through bind, so a layout that lacks a required id fails at
    // inflation instead of later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into the outer variable before searching, so when a lookup returns
    // null the break leaves id holding exactly that view's id. Lookups run in field order: if
    // btn_store_info were absent, c1 and every later id would never be searched and btn_store_info
    // is the one reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view with the right id but a different class throws
      // ClassCastException here rather than being treated as missing.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_authentication;
      LinearLayout btnAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthentication == null) {
        break missingId;
      }

      id = R.id.btn_comment_manage;
      LinearLayout btnCommentManage = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentManage == null) {
        break missingId;
      }

      id = R.id.btn_fit_technician;
      LinearLayout btnFitTechnician = ViewBindings.findChildViewById(rootView, id);
      if (btnFitTechnician == null) {
        break missingId;
      }

      id = R.id.btn_store_info;
      LinearLayout btnStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreInfo == null) {
        break missingId;
      }

      id = R.id.c1;
      CircularProgressBar c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      CircularProgressBar c2 = ViewBindings.findChildViewById(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.count;
      ConstraintLayout count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.img_listener_check;
      ImageView imgListenerCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgListenerCheck == null) {
        break missingId;
      }

      id = R.id.img_products;
      ImageView imgProducts = ViewBindings.findChildViewById(rootView, id);
      if (imgProducts == null) {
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

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // No lookup for main: the root itself is used, so rootView must be a ConstraintLayout or
      // this cast throws before time and the ids after it are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tx_chat_num;
      TextView txChatNum = ViewBindings.findChildViewById(rootView, id);
      if (txChatNum == null) {
        break missingId;
      }

      id = R.id.tx_count;
      TextView txCount = ViewBindings.findChildViewById(rootView, id);
      if (txCount == null) {
        break missingId;
      }

      id = R.id.tx_navigation_num;
      TextView txNavigationNum = ViewBindings.findChildViewById(rootView, id);
      if (txNavigationNum == null) {
        break missingId;
      }

      id = R.id.tx_visit_num;
      TextView txVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (txVisitNum == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; rootView is cast again for the private
      // root field, so rootView and main end up as the same object.
      return new FragmentHomeBusinessBinding((ConstraintLayout) rootView, banner, btnAuthentication,
          btnCommentManage, btnFitTechnician, btnStoreInfo, c1, c2, count, imgListenerCheck,
          imgProducts, iv, iv1, ivSign, line, ll, ll1, ll2, main, time, title, tv, tv1, txChatNum,
          txCount, txNavigationNum, txVisitNum);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/name, so the
    // message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
