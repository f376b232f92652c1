/*
 * Holds typed references to the views of the activity_hear_group_search layout for code that
 * drives that screen. A binding comes from inflate, which creates the tree and delegates to bind,
 * or from bind on an existing tree. bind resolves every required id in a fixed order and gives the
 * results to the private constructor. Each reference is final and set once, and a view that cannot
 * be found aborts binding with an exception naming its id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ActivityHearGroupSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as main, since bind supplies the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView historyRecyclerview;

  @NonNull
  public final RecyclerView hotSearchRecyclerview;

  @NonNull
  public final ImageView imgHistoryDelete;

  @NonNull
  public final ImageView imgHotSearchTip;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * Filled by casting the root rather than by an id lookup, so it is identical to the view
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView txAllComplete;

  @NonNull
  public final TextView txAllDel;

  @NonNull
  public final TextView txRule;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no field is ever null. The
   * parameters must stay in the same order as the arguments bind passes.
   */
  private ActivityHearGroupSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clHistory,
      @NonNull EditText etSearch, @NonNull RecyclerView historyRecyclerview,
      @NonNull RecyclerView hotSearchRecyclerview, @NonNull ImageView imgHistoryDelete,
      @NonNull ImageView imgHotSearchTip, @NonNull LinearLayoutCompat ll,
      @NonNull ConstraintLayout main, @NonNull TextView tv, @NonNull TextView tvSearch,
      @NonNull TextView txAllComplete, @NonNull TextView txAllDel, @NonNull TextView txRule) {
    this.rootView = rootView;
    this.back = back;
    this.clContent = clContent;
    this.clData = clData;
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.historyRecyclerview = historyRecyclerview;
    this.hotSearchRecyclerview = hotSearchRecyclerview;
    this.imgHistoryDelete = imgHistoryDelete;
    this.imgHotSearchTip = imgHotSearchTip;
    this.ll = ll;
    this.main = main;
    this.tv = tv;
    this.tvSearch = tvSearch;
    this.txAllComplete = txAllComplete;
    this.txAllDel = txAllDel;
    this.txRule = txRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached, and its layout attributes get no parent from
    // which LayoutParams could be made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root instead of parent,
    // which is the view bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_hear_group_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearGroupSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id in id before looking it up. A break out of this block therefore
    // leaves id pointing at the first view that could not be found, and nothing after it is looked
    // up.
    missingId: {
      id = R.id.back;
      // Returns null when no view under rootView has this id, and that null is what sends control
      // to the error path.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_recyclerview;
      RecyclerView historyRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerview == null) {
        break missingId;
      }

      id = R.id.hot_search_recyclerview;
      RecyclerView hotSearchRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchRecyclerview == null) {
        break missingId;
      }

      id = R.id.img_history_delete;
      ImageView imgHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryDelete == null) {
        break missingId;
      }

      id = R.id.img_hot_search_tip;
      ImageView imgHotSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (imgHotSearchTip == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The cast has no null check. If the root is some other type, ClassCastException is thrown
      // here, after ll is found and before tv is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tx_all_complete;
      TextView txAllComplete = ViewBindings.findChildViewById(rootView, id);
      if (txAllComplete == null) {
        break missingId;
      }

      id = R.id.tx_all_del;
      TextView txAllDel = ViewBindings.findChildViewById(rootView, id);
      if (txAllDel == null) {
        break missingId;
      }

      id = R.id.tx_rule;
      TextView txRule = ViewBindings.findChildViewById(rootView, id);
      if (txRule == null) {
        break missingId;
      }

      // Only reached when all fifteen looked-up views were found.
      return new ActivityHearGroupSearchBinding((ConstraintLayout) rootView, back, clContent,
          clData, clHistory, etSearch, historyRecyclerview, hotSearchRecyclerview,
          imgHistoryDelete, imgHotSearchTip, ll, main, tv, tvSearch, txAllComplete, txAllDel,
          txRule);
    }
    // Example: if tx_rule is missing, id is still R.id.tx_rule after the break. getResourceName
    // gives its package:type/entry name, so the message ends in "id/tx_rule".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
