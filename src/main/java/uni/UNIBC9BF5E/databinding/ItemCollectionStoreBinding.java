/*
 * Wraps one inflated item_collection_store layout, a LinearLayout root with 23 views found beneath
 * it, and exposes each view as a typed final field so callers need no lookups of their own.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind, and both paths end in bind. bind looks the views up one by one in a fixed
 * order and builds the object only when every one is found, throwing on the first missing id
 * otherwise. Once built, the object only holds references.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.UNIBC9BF5E.R;

public final class ItemCollectionStoreBinding implements ViewBinding {
  /**
   * The same View object that was passed into bind, kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final and never null: bind calls the constructor only
   * after each lookup has returned a view, so callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imgStoreTag;

  @NonNull
  public final ImageView imgTag1;

  @NonNull
  public final ImageView imgTag2;

  @NonNull
  public final ImageView imgTag3;

  @NonNull
  public final ImageView imgYearBg1;

  @NonNull
  public final QMUIRadiusImageView ivStore;

  @NonNull
  public final ConstraintLayout llCompt;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llServiceShow;

  @NonNull
  public final LinearLayoutCompat llTags;

  @NonNull
  public final LinearLayoutCompat storeInfoLayout;

  @NonNull
  public final LinearLayoutCompat storeNameLayout;

  @NonNull
  public final LinearLayoutCompat tagsContainer;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txTag1;

  @NonNull
  public final TextView txTag2;

  @NonNull
  public final TextView txTag3;

  @NonNull
  public final TextView txYears;

  /**
   * Only bind calls this private constructor, passing the views in field order, so adding a view
   * to the layout means changing the parameters, the assignments and the call in bind together.
   */
  private ItemCollectionStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView dateText,
      @NonNull ImageView imgStoreTag, @NonNull ImageView imgTag1, @NonNull ImageView imgTag2,
      @NonNull ImageView imgTag3, @NonNull ImageView imgYearBg1, @NonNull QMUIRadiusImageView ivStore,
      @NonNull ConstraintLayout llCompt, @NonNull LinearLayout llService,
      @NonNull LinearLayout llServiceShow, @NonNull LinearLayoutCompat llTags,
      @NonNull LinearLayoutCompat storeInfoLayout, @NonNull LinearLayoutCompat storeNameLayout,
      @NonNull LinearLayoutCompat tagsContainer, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvScore, @NonNull TextView tvTime,
      @NonNull TextView txTag1, @NonNull TextView txTag2, @NonNull TextView txTag3,
      @NonNull TextView txYears) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dateText = dateText;
    this.imgStoreTag = imgStoreTag;
    this.imgTag1 = imgTag1;
    this.imgTag2 = imgTag2;
    this.imgTag3 = imgTag3;
    this.imgYearBg1 = imgYearBg1;
    this.ivStore = ivStore;
    this.llCompt = llCompt;
    this.llService = llService;
    this.llServiceShow = llServiceShow;
    this.llTags = llTags;
    this.storeInfoLayout = storeInfoLayout;
    this.storeNameLayout = storeNameLayout;
    this.tagsContainer = tagsContainer;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
    this.txTag1 = txTag1;
    this.txTag2 = txTag2;
    this.txTag3 = txTag3;
    this.txYears = txYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached and its
   * layout params are not taken from any parent.
   */
  @NonNull
  public static ItemCollectionStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent only to build the root's layout
    // params; attaching, when wanted, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_collection_store, parent, false);
    // With attachToParent true and a null parent, the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root, such as one inflated elsewhere; rootView must be a LinearLayout with
   * all 23 ids beneath it.
   */
  @NonNull
  public static ItemCollectionStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Every failed lookup jumps to one shared throw after this block; id is reassigned before each
    // lookup so that, on break, it names the view that was not found.
    missingId: {
      id = R.id.bottomLayout;
      // A null result from findChildViewById, meaning nothing under rootView has this id, is what
      // triggers the break.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, only the first missing id is reported; with both
      // dateText and tv_name absent, the message names dateText.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The layout id is img_store_tag while the field is imgStoreTag, so renaming the id in the
      // layout must be matched on this line.
      id = R.id.img_store_tag;
      ImageView imgStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreTag == null) {
        break missingId;
      }

      id = R.id.imgTag1;
      ImageView imgTag1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag1 == null) {
        break missingId;
      }

      id = R.id.imgTag2;
      ImageView imgTag2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag2 == null) {
        break missingId;
      }

      id = R.id.imgTag3;
      ImageView imgTag3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTag3 == null) {
        break missingId;
      }

      id = R.id.img_year_bg1;
      ImageView imgYearBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgYearBg1 == null) {
        break missingId;
      }

      id = R.id.iv_store;
      QMUIRadiusImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.llCompt;
      ConstraintLayout llCompt = ViewBindings.findChildViewById(rootView, id);
      if (llCompt == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.llServiceShow;
      LinearLayout llServiceShow = ViewBindings.findChildViewById(rootView, id);
      if (llServiceShow == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayoutCompat llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.storeInfoLayout;
      LinearLayoutCompat storeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeInfoLayout == null) {
        break missingId;
      }

      id = R.id.storeNameLayout;
      LinearLayoutCompat storeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLayout == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayoutCompat tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txTag1;
      TextView txTag1 = ViewBindings.findChildViewById(rootView, id);
      if (txTag1 == null) {
        break missingId;
      }

      id = R.id.txTag2;
      TextView txTag2 = ViewBindings.findChildViewById(rootView, id);
      if (txTag2 == null) {
        break missingId;
      }

      id = R.id.txTag3;
      TextView txTag3 = ViewBindings.findChildViewById(rootView, id);
      if (txTag3 == null) {
        break missingId;
      }

      id = R.id.tx_years;
      TextView txYears = ViewBindings.findChildViewById(rootView, id);
      if (txYears == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a root of another class
      // passes every check and then fails here with a ClassCastException rather than the
      // missing-view message.
      return new ItemCollectionStoreBinding((LinearLayout) rootView, bottomLayout, dateText,
          imgStoreTag, imgTag1, imgTag2, imgTag3, imgYearBg1, ivStore, llCompt, llService,
          llServiceShow, llTags, storeInfoLayout, storeNameLayout, tagsContainer, tvDistance,
          tvName, tvScore, tvTime, txTag1, txTag2, txTag3, txYears);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
