/*
 * Inflates the item_store layout, or wraps an already inflated copy, and gives callers typed
 * references to 22 child views under a LinearLayoutCompat root. Both inflate overloads end in
 * bind. bind looks up each child in a fixed order, and on the first failure it stops and throws
 * with that id's resource name. An instance exists only once every lookup has succeeded, so every
 * public field is non-null from then on. Adding or removing a view means changing its field, the
 * constructor, the lookup in bind and the argument list together.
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

import com.google.android.flexbox.FlexboxLayout;

import uni.UNIBC9BF5E.R;

public final class ItemStoreBinding implements ViewBinding {
  /**
   * getRoot returns this view. Unlike ItemSpuinfoBinding, no public field points back to the root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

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
  public final ImageView ivStore;

  @NonNull
  public final ImageView ivStoreForeBg;

  @NonNull
  public final ConstraintLayout llCompt;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayoutCompat llTags;

  @NonNull
  public final LinearLayoutCompat storeInfoLayout;

  @NonNull
  public final ConstraintLayout storeNameLayout;

  @NonNull
  public final FlexboxLayout tagsContainer;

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
   * The constructor is private, so bind is the only way to build an instance. Its parameters
   * follow the field order, and bind passes them in that same order.
   */
  private ItemStoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView imgStoreTag,
      @NonNull ImageView imgTag1, @NonNull ImageView imgTag2, @NonNull ImageView imgTag3,
      @NonNull ImageView imgYearBg1, @NonNull ImageView ivStore, @NonNull ImageView ivStoreForeBg,
      @NonNull ConstraintLayout llCompt, @NonNull LinearLayout llService,
      @NonNull LinearLayoutCompat llTags, @NonNull LinearLayoutCompat storeInfoLayout,
      @NonNull ConstraintLayout storeNameLayout, @NonNull FlexboxLayout tagsContainer,
      @NonNull TextView tvDistance, @NonNull TextView tvName, @NonNull TextView tvScore,
      @NonNull TextView tvTime, @NonNull TextView txTag1, @NonNull TextView txTag2,
      @NonNull TextView txTag3, @NonNull TextView txYears) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgStoreTag = imgStoreTag;
    this.imgTag1 = imgTag1;
    this.imgTag2 = imgTag2;
    this.imgTag3 = imgTag3;
    this.imgYearBg1 = imgYearBg1;
    this.ivStore = ivStore;
    this.ivStoreForeBg = ivStoreForeBg;
    this.llCompt = llCompt;
    this.llService = llService;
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Set them before adding the
    // root anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens in the next lines, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one that was not found.
    int id;
    missingId: {
      // Lookups stop at the first view not found. If both bottomLayout and tv_name are absent,
      // only bottomLayout is reported, and later views are never searched.
      id = R.id.bottomLayout;
      // findChildViewById returns whatever class the assignment expects. A view with this id but
      // of another class throws ClassCastException here rather than producing the missing-view
      // message.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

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
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.ivStoreForeBg;
      ImageView ivStoreForeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreForeBg == null) {
        break missingId;
      }

      // llCompt, llService and llTags are each declared with a different container class. Each one
      // must match the class the layout uses for that id, or the assignment throws.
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
      ConstraintLayout storeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (storeNameLayout == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      // FlexboxLayout comes from the flexbox library, so the layout must declare that class for
      // tagsContainer.
      FlexboxLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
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

      // tx_years is the last of the 22 lookups. Reaching the next line means every child was
      // found.
      id = R.id.tx_years;
      TextView txYears = ViewBindings.findChildViewById(rootView, id);
      if (txYears == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root that is not a
      // LinearLayoutCompat throws ClassCastException, not the missing-view message.
      return new ItemStoreBinding((LinearLayoutCompat) rootView, bottomLayout, imgStoreTag,
          imgTag1, imgTag2, imgTag3, imgYearBg1, ivStore, ivStoreForeBg, llCompt, llService, llTags,
          storeInfoLayout, storeNameLayout, tagsContainer, tvDistance, tvName, tvScore, tvTime,
          txTag1, txTag2, txTag3, txYears);
    }
    // Example: if img_year_bg1 is missing, the five lookups before it succeed, id keeps
    // R.id.img_year_bg1, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
