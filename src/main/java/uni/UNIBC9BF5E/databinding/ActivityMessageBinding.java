/*
 * Binds the message layout, a ConstraintLayout root containing two ConstraintLayout panels, an
 * EditText, a RecyclerView, a SmartRefreshLayout, several image views, five title text views and
 * two plain Views. inflate inflates the layout unattached and passes its root to bind. bind
 * resolves twenty-one children by ID in a fixed order, takes main from the root itself, and builds
 * the instance through the private constructor. It throws on the first child it cannot find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

/**
 * Holds references only; nothing here registers listeners or changes any view.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conInput;

  @NonNull
  public final ConstraintLayout conMore;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatImageView imgImg2;

  @NonNull
  public final AppCompatImageView imgImg3;

  @NonNull
  public final AppCompatImageView imgImg4;

  @NonNull
  public final AppCompatImageView imgImgSelect;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final ImageView imgStore;

  /**
   * Typed as plain View, so callers get no widget-specific methods through it; touchOverlay is the
   * same.
   */
  @NonNull
  public final View line1;

  /**
   * The same object as rootView, assigned in bind from the cast of the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Lookups match by ID anywhere below the root, so this view and recyclerView are found whatever
   * their nesting depth.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View touchOverlay;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final TextView txTitle1;

  @NonNull
  public final TextView txTitle2;

  @NonNull
  public final TextView txTitle3;

  @NonNull
  public final TextView txTitle4;

  /**
   * Private, so instances exist only after bind has confirmed all twenty-one children are
   * non-null.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conInput, @NonNull ConstraintLayout conMore,
      @NonNull EditText edInput, @NonNull ImageView imgAdd, @NonNull ImageView imgBack,
      @NonNull AppCompatImageView imgImg2, @NonNull AppCompatImageView imgImg3,
      @NonNull AppCompatImageView imgImg4, @NonNull AppCompatImageView imgImgSelect,
      @NonNull ImageView imgMore, @NonNull ImageView imgSend, @NonNull ImageView imgStore,
      @NonNull View line1, @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View touchOverlay,
      @NonNull TextView txTitle, @NonNull TextView txTitle1, @NonNull TextView txTitle2,
      @NonNull TextView txTitle3, @NonNull TextView txTitle4) {
    this.rootView = rootView;
    this.conInput = conInput;
    this.conMore = conMore;
    this.edInput = edInput;
    this.imgAdd = imgAdd;
    this.imgBack = imgBack;
    this.imgImg2 = imgImg2;
    this.imgImg3 = imgImg3;
    this.imgImg4 = imgImg4;
    this.imgImgSelect = imgImgSelect;
    this.imgMore = imgMore;
    this.imgSend = imgSend;
    this.imgStore = imgStore;
    this.line1 = line1;
    this.main = main;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.touchOverlay = touchOverlay;
    this.txTitle = txTitle;
    this.txTitle1 = txTitle1;
    this.txTitle2 = txTitle2;
    this.txTitle3 = txTitle3;
    this.txTitle4 = txTitle4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup follows the same pattern: store the ID in id, search the descendants, and break
   * out of the labeled block on null. This leaves id pointing at the missing view for the error
   * message.
   */
  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.con_input;
      ConstraintLayout conInput = ViewBindings.findChildViewById(rootView, id);
      if (conInput == null) {
        break missingId;
      }

      id = R.id.con_more;
      ConstraintLayout conMore = ViewBindings.findChildViewById(rootView, id);
      if (conMore == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_img2;
      // findChildViewById casts its result to the declared type. A view with this ID but of an
      // incompatible class fails with ClassCastException here, not with the missing-view
      // exception.
      AppCompatImageView imgImg2 = ViewBindings.findChildViewById(rootView, id);
      if (imgImg2 == null) {
        break missingId;
      }

      id = R.id.img_img3;
      AppCompatImageView imgImg3 = ViewBindings.findChildViewById(rootView, id);
      if (imgImg3 == null) {
        break missingId;
      }

      id = R.id.img_img4;
      AppCompatImageView imgImg4 = ViewBindings.findChildViewById(rootView, id);
      if (imgImg4 == null) {
        break missingId;
      }

      id = R.id.img_img_select;
      AppCompatImageView imgImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgImgSelect == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.img_store;
      ImageView imgStore = ViewBindings.findChildViewById(rootView, id);
      if (imgStore == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Not looked up, because the child search never matches the root. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.touch_overlay;
      View touchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (touchOverlay == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.tx_title1;
      TextView txTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle1 == null) {
        break missingId;
      }

      id = R.id.tx_title2;
      TextView txTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle2 == null) {
        break missingId;
      }

      id = R.id.tx_title3;
      TextView txTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle3 == null) {
        break missingId;
      }

      id = R.id.tx_title4;
      TextView txTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle4 == null) {
        break missingId;
      }

      return new ActivityMessageBinding((ConstraintLayout) rootView, conInput, conMore, edInput,
          imgAdd, imgBack, imgImg2, imgImg3, imgImg4, imgImgSelect, imgMore, imgSend, imgStore,
          line1, main, recyclerView, smartRefreshLayout, touchOverlay, txTitle, txTitle1, txTitle2,
          txTitle3, txTitle4);
    }
    // Example: if only tx_title3 is missing, the nineteen lookups before it succeed, id holds
    // R.id.tx_title3, and the message names that resource. tx_title4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
