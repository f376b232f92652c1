/*
 * Wraps the activity_product_compare_record layout: a TitleBar, a ConstraintLayout under
 * complete_layout, a MaterialButton, a RecyclerView and one TextView under a ConstraintLayout
 * root. Both inflate overloads end in bind, which checks five ids in order and either builds the
 * binding or throws for the first one missing. No instance is built with a null view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout file activity_product_compare_record.xml.
 */
public final class ActivityProductCompareRecordBinding implements ViewBinding {
  /**
   * The root returned by getRoot, also held as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout completeLayout;

  /**
   * Set from the root by a cast in bind, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAllSelect;

  private ActivityProductCompareRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout completeLayout,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnDel,
      @NonNull RecyclerView recyclerView, @NonNull TextView txAllSelect) {
    this.rootView = rootView;
    this.bar = bar;
    this.completeLayout = completeLayout;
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
  public static ActivityProductCompareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the root's layout params come from parent during inflation. The root is added separately
   * when attachToParent is true, and a null parent in that case fails at addView.
   */
  @NonNull
  public static ActivityProductCompareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_compare_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds these ids. The search covers only views under rootView. A
   * view found under an id but of a different class throws ClassCastException when it is assigned.
   */
  @NonNull
  public static ActivityProductCompareRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.complete_layout;
      ConstraintLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, after bar and complete_layout have
      // already been checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      return new ActivityProductCompareRecordBinding((ConstraintLayout) rootView, bar,
          completeLayout, main, mbtnDel, recyclerView, txAllSelect);
    }
    // Only a break leads here. For example, with recyclerView and tx_all_select both absent,
    // recyclerView is the id reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
