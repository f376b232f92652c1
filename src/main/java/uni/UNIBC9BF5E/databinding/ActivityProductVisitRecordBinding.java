/*
 * Gives typed access to the views of the activity_product_visit_record layout. The inflate
 * overloads build the tree and defer to bind, which finds each view by id in the order written and
 * passes them all to the private constructor. bind fails with a NullPointerException on the first
 * view it cannot find.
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

public final class ActivityProductVisitRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout completeLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAllSelect;

  @NonNull
  public final TextView txTxTip;

  /**
   * Private, so bind is the only caller and every instance it returns holds non-null views.
   */
  private ActivityProductVisitRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout completeLayout,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnDel,
      @NonNull RecyclerView recyclerView, @NonNull TextView txAllSelect,
      @NonNull TextView txTxTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.completeLayout = completeLayout;
    this.main = main;
    this.mbtnDel = mbtnDel;
    this.recyclerView = recyclerView;
    this.txAllSelect = txAllSelect;
    this.txTxTip = txTxTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. When it is true, the root is added below, so
    // a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.activity_product_visit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductVisitRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.complete_layout;
      // Found by id inside the root. It is a different ConstraintLayout from main, which is the
      // root itself.
      ConstraintLayout completeLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeLayout == null) {
        break missingId;
      }

      // Taken from the root with a cast, not by id, so the last id set (complete_layout) stays
      // unchanged and cannot be blamed for this step.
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

      id = R.id.tx_tx_tip;
      TextView txTxTip = ViewBindings.findChildViewById(rootView, id);
      if (txTxTip == null) {
        break missingId;
      }

      // The root is passed twice, once for the private field behind getRoot and once as main.
      return new ActivityProductVisitRecordBinding((ConstraintLayout) rootView, bar, completeLayout,
          main, mbtnDel, recyclerView, txAllSelect, txTxTip);
    }
    // Only the first absent view is reported. If both complete_layout and tx_tx_tip are missing,
    // the message names complete_layout, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
