/*
 * Holds typed references to the task-center screen's views, so callers do not repeat ID lookups.
 * Callers can inflate activity_task_center through either inflate overload, and both end in bind.
 * They can also call bind on a view tree they already have. bind resolves each required child by
 * ID in a fixed order and builds an instance only when all of them are present; otherwise it
 * throws, naming the first ID it could not find. The root RelativeLayout is stored privately for
 * getRoot and is also exposed as the public main field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.GradientTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCash;

  @NonNull
  public final LinearLayout btnCoin;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final QMUILinearLayout qLinearGoToDo;

  @NonNull
  public final RecyclerView rvRedPacket;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView txBrashValue;

  @NonNull
  public final GradientTextView txGoldMax;

  @NonNull
  public final TextView txGoldValue;

  @NonNull
  public final TextView txRedPackTip;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked for null
   * before the object exists.
   */
  private ActivityTaskCenterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCash,
      @NonNull LinearLayout btnCoin, @NonNull RelativeLayout main,
      @NonNull QMUILinearLayout qLinearGoToDo, @NonNull RecyclerView rvRedPacket,
      @NonNull RecyclerView rvTaskList, @NonNull QMUITopBarLayout topbar,
      @NonNull TextView txBrashValue, @NonNull GradientTextView txGoldMax,
      @NonNull TextView txGoldValue, @NonNull TextView txRedPackTip) {
    this.rootView = rootView;
    this.btnCash = btnCash;
    this.btnCoin = btnCoin;
    this.main = main;
    this.qLinearGoToDo = qLinearGoToDo;
    this.rvRedPacket = rvRedPacket;
    this.rvTaskList = rvTaskList;
    this.topbar = topbar;
    this.txBrashValue = txBrashValue;
    this.txGoldMax = txGoldMax;
    this.txGoldValue = txGoldValue;
    this.txRedPackTip = txRedPackTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container; use the
    // three-argument form to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params, and the
    // addView below does the attaching; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of this block,
    // the code below reports exactly that ID, and none of the later lookups run.
    missingId: {
      id = R.id.btn_cash;
      LinearLayout btnCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCash == null) {
        break missingId;
      }

      id = R.id.btn_coin;
      LinearLayout btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      // The root itself is used here instead of a lookup, so main and getRoot() return the same
      // view; a root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.qLinearGoToDo;
      QMUILinearLayout qLinearGoToDo = ViewBindings.findChildViewById(rootView, id);
      if (qLinearGoToDo == null) {
        break missingId;
      }

      id = R.id.rv_red_packet;
      RecyclerView rvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (rvRedPacket == null) {
        break missingId;
      }

      id = R.id.rv_task_list;
      RecyclerView rvTaskList = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txBrashValue;
      TextView txBrashValue = ViewBindings.findChildViewById(rootView, id);
      if (txBrashValue == null) {
        break missingId;
      }

      id = R.id.txGoldMax;
      GradientTextView txGoldMax = ViewBindings.findChildViewById(rootView, id);
      if (txGoldMax == null) {
        break missingId;
      }

      id = R.id.txGoldValue;
      TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (txGoldValue == null) {
        break missingId;
      }

      id = R.id.txRedPackTip;
      TextView txRedPackTip = ViewBindings.findChildViewById(rootView, id);
      if (txRedPackTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups have found their views.
      return new ActivityTaskCenterBinding((RelativeLayout) rootView, btnCash, btnCoin, main,
          qLinearGoToDo, rvRedPacket, rvTaskList, topbar, txBrashValue, txGoldMax, txGoldValue,
          txRedPackTip);
    }
    // Example: if btn_cash is found but btn_coin is not, id still equals R.id.btn_coin, so the
    // exception message ends with btn_coin's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
