/*
 * Exposes typed references to the views of the activity_product_collect layout: a TitleBar, a
 * bottom ConstraintLayout, a HorizontalScrollView, a LinearLayoutCompat, a MaterialButton, a
 * RecyclerView and a TextView. The root ConstraintLayout is exposed as both getRoot and main.
 * inflate creates the tree and passes it to bind, which checks each child id in a fixed order.
 * bind builds the object only once every lookup has succeeded, so fields are never null, and
 * otherwise throws, naming the first id that was not found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("Redundant")
public final class ActivityProductCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAllSelect;

  private ActivityProductCollectBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull ConstraintLayout conBottom, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnDel, @NonNull RecyclerView recyclerView,
      @NonNull TextView txAllSelect) {
    this.rootView = rootView;
    this.bar = bar;
    this.conBottom = conBottom;
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayoutCompat = linearLayoutCompat;
    this.main = main;
    this.mbtnDel = mbtnDel;
    this.recyclerView = recyclerView;
    this.txAllSelect = txAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so a container that
    // later adds it applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false even when attaching, because inflating with true would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_product_collect, parent, false);
    if (attachToParent) {
      // There is no null check: attachToParent true with a null parent fails here with
      // NullPointerException before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCollectBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.conBottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // main is the root itself, taken by cast without a lookup, so a missing view is never
      // reported under this name. The cast runs before the mbtn_del lookup, so a root of the wrong
      // type fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookup order decides which id a failure reports. With both mbtn_del and tx_all_select
      // absent, the message names mbtn_del because it is checked first.
      id = R.id.mbtn_del;
      MaterialButton mbtnDel = ViewBindings.findChildViewById(rootView, id);
      if (mbtnDel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_all_select;
      TextView txAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (txAllSelect == null) {
        break missingId;
      }

      return new ActivityProductCollectBinding((ConstraintLayout) rootView, bar, conBottom,
          horizontalScrollView, linearLayoutCompat, main, mbtnDel, recyclerView, txAllSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
