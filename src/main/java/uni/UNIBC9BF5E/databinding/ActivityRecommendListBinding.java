/*
 * Binds the views of the activity_recommend_list layout. Under a ConstraintLayout root these are a
 * title bar, a nested ConstraintLayout, two buttons, a RecyclerView and a text view. inflate
 * builds the tree and passes it to bind. bind looks up each required child by id and throws with
 * the resource name of the first one missing. The root is exposed both through getRoot() and as
 * main.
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

public final class ActivityRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * A ConstraintLayout child found by id, distinct from main, which is the root.
   */
  @NonNull
  public final ConstraintLayout completeLayout;

  /**
   * Taken from the root view itself in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final MaterialButton mbtnOk;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAllSelect;

  private ActivityRecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull ConstraintLayout completeLayout, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnDel, @NonNull MaterialButton mbtnOk,
      @NonNull RecyclerView recyclerView, @NonNull TextView txAllSelect) {
    this.rootView = rootView;
    this.bar = bar;
    this.completeLayout = completeLayout;
    this.main = main;
    this.mbtnDel = mbtnDel;
    this.mbtnOk = mbtnOk;
    this.recyclerView = recyclerView;
    this.txAllSelect = txAllSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the inflated root is detached and gets no container layout parameters.
   */
  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach. parent only supplies layout parameters, and a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its resource name is reported.
    int id;
    // Runs bar, complete_layout, mbtn_del, mbtn_ok, recyclerView, tx_all_select in turn and stops
    // at the first null. For example, a missing recyclerView leaves id set to R.id.recyclerView,
    // and tx_all_select is never searched.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_del;
      MaterialButton mbtnDel = ViewBindings.findChildViewById(rootView, id);
      if (mbtnDel == null) {
        break missingId;
      }

      id = R.id.mbtn_ok;
      MaterialButton mbtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mbtnOk == null) {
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

      return new ActivityRecommendListBinding((ConstraintLayout) rootView, bar, completeLayout,
          main, mbtnDel, mbtnOk, recyclerView, txAllSelect);
    }
    // getResourceName gives a package:type/entry name for the error message and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
