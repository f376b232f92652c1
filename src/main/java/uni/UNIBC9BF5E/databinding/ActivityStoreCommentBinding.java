/*
 * Turns the store comment layout into a holder of typed view fields. inflate builds the tree from
 * R.layout.activity_store_comment and gives the root to bind. bind looks up twenty-three child
 * views by ID in a fixed order, reuses the root as main, and passes everything to the private
 * constructor. The holder's public fields are final, so activity code reads the widgets directly
 * and they cannot be reassigned. bind either finds every view or throws a NullPointerException
 * naming the first ID it could not find, so a partly filled holder never escapes.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.UNIBC9BF5E.R;

public final class ActivityStoreCommentBinding implements ViewBinding {
  /**
   * Private and read through getRoot; main holds the same object, so either reference reaches the
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edContent;

  /**
   * A ConstraintLayout Group sets visibility on the views it references; here it is looked up and
   * held like any other child.
   */
  @NonNull
  public final Group groupFit;

  @NonNull
  public final ImageView imgStateSecret;

  @NonNull
  public final ImageView imgStoreImg;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayoutCompat llSecretName;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnPublish;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  /**
   * ratingBar and ratingBar3 are separate MaterialRatingBar views, each bound to its own ID.
   */
  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final MaterialRatingBar ratingBar3;

  @NonNull
  public final RecyclerView recyclerViewFit;

  /**
   * This is one of three RecyclerView fields (pictureRecyclerView, recyclerViewFit,
   * recyclerViewTags), each bound to its own ID.
   */
  @NonNull
  public final RecyclerView recyclerViewTags;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txContentNum;

  @NonNull
  public final TextView txScore;

  @NonNull
  public final TextView txScore3;

  @NonNull
  public final TextView txStoreName;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTip3;

  @NonNull
  public final TextView txTip4;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * argument.
   */
  private ActivityStoreCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull EditText edContent, @NonNull Group groupFit, @NonNull ImageView imgStateSecret,
      @NonNull ImageView imgStoreImg, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayoutCompat llSecretName, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnPublish, @NonNull RecyclerView pictureRecyclerView,
      @NonNull MaterialRatingBar ratingBar, @NonNull MaterialRatingBar ratingBar3,
      @NonNull RecyclerView recyclerViewFit, @NonNull RecyclerView recyclerViewTags,
      @NonNull TextView txAddress, @NonNull TextView txContentNum, @NonNull TextView txScore,
      @NonNull TextView txScore3, @NonNull TextView txStoreName, @NonNull TextView txTip1,
      @NonNull TextView txTip2, @NonNull TextView txTip3, @NonNull TextView txTip4) {
    this.rootView = rootView;
    this.bar = bar;
    this.edContent = edContent;
    this.groupFit = groupFit;
    this.imgStateSecret = imgStateSecret;
    this.imgStoreImg = imgStoreImg;
    this.line1 = line1;
    this.line2 = line2;
    this.llSecretName = llSecretName;
    this.main = main;
    this.mbtnPublish = mbtnPublish;
    this.pictureRecyclerView = pictureRecyclerView;
    this.ratingBar = ratingBar;
    this.ratingBar3 = ratingBar3;
    this.recyclerViewFit = recyclerViewFit;
    this.recyclerViewTags = recyclerViewTags;
    this.txAddress = txAddress;
    this.txContentNum = txContentNum;
    this.txScore = txScore;
    this.txScore3 = txScore3;
    this.txStoreName = txStoreName;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txTip3 = txTip3;
    this.txTip4 = txTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityStoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand with addView, so passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCommentBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup. For example, if ed_content is absent, the break leaves
    // id equal to R.id.ed_content, and the message below names it. findChildViewById searches
    // below rootView rather than matching rootView itself.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_content;
      // The result is cast to the declared type on assignment, so a view of another class at this
      // ID throws ClassCastException instead of the NullPointerException below.
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.group_fit;
      Group groupFit = ViewBindings.findChildViewById(rootView, id);
      if (groupFit == null) {
        break missingId;
      }

      id = R.id.img_state_secret;
      ImageView imgStateSecret = ViewBindings.findChildViewById(rootView, id);
      if (imgStateSecret == null) {
        break missingId;
      }

      id = R.id.img_store_img;
      ImageView imgStoreImg = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreImg == null) {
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

      id = R.id.ll_secret_name;
      LinearLayoutCompat llSecretName = ViewBindings.findChildViewById(rootView, id);
      if (llSecretName == null) {
        break missingId;
      }

      // main is the root itself and needs no null check. It sits between the ll_secret_name and
      // mbtn_publish lookups, and the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_publish;
      MaterialButton mbtnPublish = ViewBindings.findChildViewById(rootView, id);
      if (mbtnPublish == null) {
        break missingId;
      }

      id = R.id.picture_recyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      // The order of these checks decides which ID is reported when several are absent; ratingBar
      // is checked before ratingBar3.
      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingBar3;
      MaterialRatingBar ratingBar3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerView_fit;
      RecyclerView recyclerViewFit = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFit == null) {
        break missingId;
      }

      id = R.id.recyclerView_tags;
      RecyclerView recyclerViewTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTags == null) {
        break missingId;
      }

      // The text fields from here on are checked in the order tx_address, tx_content_num,
      // tx_score, tx_score3, tx_store_name, then the four tips.
      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_content_num;
      TextView txContentNum = ViewBindings.findChildViewById(rootView, id);
      if (txContentNum == null) {
        break missingId;
      }

      id = R.id.tx_score;
      TextView txScore = ViewBindings.findChildViewById(rootView, id);
      if (txScore == null) {
        break missingId;
      }

      id = R.id.tx_score3;
      TextView txScore3 = ViewBindings.findChildViewById(rootView, id);
      if (txScore3 == null) {
        break missingId;
      }

      id = R.id.tx_store_name;
      TextView txStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txStoreName == null) {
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

      // This is the last lookup, so reaching the return means all twenty-three children were
      // found.
      id = R.id.tx_tip4;
      TextView txTip4 = ViewBindings.findChildViewById(rootView, id);
      if (txTip4 == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and main point to the same object.
      return new ActivityStoreCommentBinding((ConstraintLayout) rootView, bar, edContent, groupFit,
          imgStateSecret, imgStoreImg, line1, line2, llSecretName, main, mbtnPublish,
          pictureRecyclerView, ratingBar, ratingBar3, recyclerViewFit, recyclerViewTags, txAddress,
          txContentNum, txScore, txScore3, txStoreName, txTip1, txTip2, txTip3, txTip4);
    }
    // Reached only through a break, when id holds the ID of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
