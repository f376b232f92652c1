/*
 * Turns the store comment management layout into a holder of typed view fields. inflate builds the
 * tree from R.layout.activity_store_comment_magane and gives its root to bind. bind looks up
 * twenty-six child views in a fixed order, starting at app_bar and ending at txTip2, and uses the
 * root as main. Those views include widgets from the platform, AndroidX, Material, QMUI and a
 * rating-bar library. bind either returns a full holder or throws a NullPointerException that
 * names the first ID not found, and only the private constructor, called from bind, creates
 * instances.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.syvonor.hearing.view.CircularProgressBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.UNIBC9BF5E.R;

public final class ActivityStoreCommentMaganeBinding implements ViewBinding {
  /**
   * Private and read through getRoot; main refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TitleBar bar;

  /**
   * cMidBad and cNice are both CircularProgressBar from com.syvonor.hearing.view, each bound to
   * its own ID.
   */
  @NonNull
  public final CircularProgressBar cMidBad;

  @NonNull
  public final CircularProgressBar cNice;

  /**
   * conPin and conTop are ConstraintLayouts nested below the root, so they are distinct objects
   * from main and rootView.
   */
  @NonNull
  public final ConstraintLayout conPin;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final TextView fitTechnicianScore;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView imgLabel1;

  @NonNull
  public final ImageView imgLabel2;

  @NonNull
  public final LinearLayoutCompat ll2;

  @NonNull
  public final ConstraintLayout main;

  /**
   * qCon and the three QMUIAlphaTextView fields that follow come from the QMUI library and are
   * looked up like the platform views.
   */
  @NonNull
  public final QMUIConstraintLayout qCon;

  @NonNull
  public final QMUIAlphaTextView qTxReply;

  @NonNull
  public final QMUIAlphaTextView qTxStar;

  @NonNull
  public final QMUIAlphaTextView qTxTime;

  /**
   * ratingBar and ratingBar1 are two MaterialRatingBar views with separate IDs.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final MaterialRatingBar ratingBar1;

  @NonNull
  public final RecyclerView recyclerViewLabel;

  @NonNull
  public final TextView storeScore;

  @NonNull
  public final TextView txCommentNum;

  @NonNull
  public final TextView txCommentNumTip;

  @NonNull
  public final TextView txMidBad;

  @NonNull
  public final TextView txNice;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Stores each found view as given; the non-null guarantee comes from bind, which calls this only
   * after every lookup succeeds.
   */
  private ActivityStoreCommentMaganeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TitleBar bar, @NonNull CircularProgressBar cMidBad,
      @NonNull CircularProgressBar cNice, @NonNull ConstraintLayout conPin,
      @NonNull ConstraintLayout conTop, @NonNull TextView fitTechnicianScore,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ImageView imgLabel1,
      @NonNull ImageView imgLabel2, @NonNull LinearLayoutCompat ll2, @NonNull ConstraintLayout main,
      @NonNull QMUIConstraintLayout qCon, @NonNull QMUIAlphaTextView qTxReply,
      @NonNull QMUIAlphaTextView qTxStar, @NonNull QMUIAlphaTextView qTxTime,
      @NonNull MaterialRatingBar ratingBar, @NonNull MaterialRatingBar ratingBar1,
      @NonNull RecyclerView recyclerViewLabel, @NonNull TextView storeScore,
      @NonNull TextView txCommentNum, @NonNull TextView txCommentNumTip, @NonNull TextView txMidBad,
      @NonNull TextView txNice, @NonNull TextView txNum, @NonNull TextView txTip1,
      @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bar = bar;
    this.cMidBad = cMidBad;
    this.cNice = cNice;
    this.conPin = conPin;
    this.conTop = conTop;
    this.fitTechnicianScore = fitTechnicianScore;
    this.fragmentContainerView = fragmentContainerView;
    this.imgLabel1 = imgLabel1;
    this.imgLabel2 = imgLabel2;
    this.ll2 = ll2;
    this.main = main;
    this.qCon = qCon;
    this.qTxReply = qTxReply;
    this.qTxStar = qTxStar;
    this.qTxTime = qTxTime;
    this.ratingBar = ratingBar;
    this.ratingBar1 = ratingBar1;
    this.recyclerViewLabel = recyclerViewLabel;
    this.storeScore = storeScore;
    this.txCommentNum = txCommentNum;
    this.txCommentNumTip = txCommentNumTip;
    this.txMidBad = txMidBad;
    this.txNice = txNice;
    this.txNum = txNum;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityStoreCommentMaganeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCommentMaganeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; with attachToParent true a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_store_comment_magane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCommentMaganeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. For
    // example, if app_bar is absent, the first check breaks with id equal to R.id.app_bar, and no
    // later view is searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cMidBad;
      // The lookup result is cast to CircularProgressBar on assignment, so a different view class
      // at this ID throws ClassCastException rather than reaching the message below.
      CircularProgressBar cMidBad = ViewBindings.findChildViewById(rootView, id);
      if (cMidBad == null) {
        break missingId;
      }

      id = R.id.cNice;
      CircularProgressBar cNice = ViewBindings.findChildViewById(rootView, id);
      if (cNice == null) {
        break missingId;
      }

      id = R.id.conPin;
      ConstraintLayout conPin = ViewBindings.findChildViewById(rootView, id);
      if (conPin == null) {
        break missingId;
      }

      id = R.id.conTop;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.fitTechnicianScore;
      TextView fitTechnicianScore = ViewBindings.findChildViewById(rootView, id);
      if (fitTechnicianScore == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so this is the same fragment_container_view ID
      // used by other layouts; the search is scoped to rootView's children, which keeps it from
      // matching outside this tree.
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.imgLabel1;
      ImageView imgLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel1 == null) {
        break missingId;
      }

      id = R.id.imgLabel2;
      ImageView imgLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel2 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayoutCompat ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      // main is the root itself and is not searched for; the cast throws ClassCastException if the
      // layout root is another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qCon;
      QMUIConstraintLayout qCon = ViewBindings.findChildViewById(rootView, id);
      if (qCon == null) {
        break missingId;
      }

      id = R.id.qTxReply;
      QMUIAlphaTextView qTxReply = ViewBindings.findChildViewById(rootView, id);
      if (qTxReply == null) {
        break missingId;
      }

      id = R.id.qTxStar;
      QMUIAlphaTextView qTxStar = ViewBindings.findChildViewById(rootView, id);
      if (qTxStar == null) {
        break missingId;
      }

      id = R.id.qTxTime;
      QMUIAlphaTextView qTxTime = ViewBindings.findChildViewById(rootView, id);
      if (qTxTime == null) {
        break missingId;
      }

      // Checked before ratingBar1, so if both are absent the message names ratingBar.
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

      id = R.id.recyclerViewLabel;
      RecyclerView recyclerViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      // From here the lookups cover the text fields, in the order storeScore, txCommentNum,
      // txCommentNumTip, txMidBad, txNice, txNum, txTip1, txTip2.
      id = R.id.storeScore;
      TextView storeScore = ViewBindings.findChildViewById(rootView, id);
      if (storeScore == null) {
        break missingId;
      }

      id = R.id.txCommentNum;
      TextView txCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum == null) {
        break missingId;
      }

      id = R.id.txCommentNumTip;
      TextView txCommentNumTip = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNumTip == null) {
        break missingId;
      }

      id = R.id.txMidBad;
      TextView txMidBad = ViewBindings.findChildViewById(rootView, id);
      if (txMidBad == null) {
        break missingId;
      }

      id = R.id.txNice;
      TextView txNice = ViewBindings.findChildViewById(rootView, id);
      if (txNice == null) {
        break missingId;
      }

      id = R.id.txNum;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-six children were
      // found.
      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // The root is cast again for rootView, the same object already held in main.
      return new ActivityStoreCommentMaganeBinding((ConstraintLayout) rootView, appBar, bar,
          cMidBad, cNice, conPin, conTop, fitTechnicianScore, fragmentContainerView, imgLabel1,
          imgLabel2, ll2, main, qCon, qTxReply, qTxStar, qTxTime, ratingBar, ratingBar1,
          recyclerViewLabel, storeScore, txCommentNum, txCommentNumTip, txMidBad, txNice, txNum,
          txTip1, txTip2);
    }
    // Reached only by a break, with id still holding the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
