/*
 * Gives typed access to the item_fit_technician_manage layout: a ConstraintLayout root with two
 * ImageViews and five TextViews under it. bind looks up the children by ID, stops at the first
 * absent one and reports its resource name, so a returned binding has all seven children. The root
 * itself is exposed both by getRoot() and as layMain. Both inflate overloads end in bind.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_fit_technician_manage</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：img_del, img_icon, tx_info, tx_introduction, tx_name, tx_state1, tx_state2。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemFitTechnicianManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Not a child lookup: bind stores the cast root here, so layMain and getRoot() are the same
   * view.
   */
  @NonNull
  public final ConstraintLayout layMain;

  @NonNull
  public final TextView txInfo;

  @NonNull
  public final TextView txIntroduction;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txState1;

  @NonNull
  public final TextView txState2;

  private ItemFitTechnicianManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDel, @NonNull ImageView imgIcon, @NonNull ConstraintLayout layMain,
      @NonNull TextView txInfo, @NonNull TextView txIntroduction, @NonNull TextView txName,
      @NonNull TextView txState1, @NonNull TextView txState2) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgIcon = imgIcon;
    this.layMain = layMain;
    this.txInfo = txInfo;
    this.txIntroduction = txIntroduction;
    this.txName = txName;
    this.txState1 = txState1;
    this.txState2 = txState2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitTechnicianManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitTechnicianManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The attach happens below with addView, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_fit_technician_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitTechnicianManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This cast sits between the lookups. A missing img_del or img_icon is reported first. A
      // root of another ViewGroup type, with both images present, fails here with
      // ClassCastException before the text views are searched.
      ConstraintLayout layMain = (ConstraintLayout) rootView;

      id = R.id.tx_info;
      TextView txInfo = ViewBindings.findChildViewById(rootView, id);
      if (txInfo == null) {
        break missingId;
      }

      id = R.id.tx_introduction;
      TextView txIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txIntroduction == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      // If several of tx_state1, tx_state2 and the earlier IDs are missing, only the first in this
      // sequence reaches the error message.
      id = R.id.tx_state1;
      TextView txState1 = ViewBindings.findChildViewById(rootView, id);
      if (txState1 == null) {
        break missingId;
      }

      id = R.id.tx_state2;
      TextView txState2 = ViewBindings.findChildViewById(rootView, id);
      if (txState2 == null) {
        break missingId;
      }

      return new ItemFitTechnicianManageBinding((ConstraintLayout) rootView, imgDel, imgIcon,
          layMain, txInfo, txIntroduction, txName, txState1, txState2);
    }
    // For example, with every view present except tx_state2, id is still R.id.tx_state2 at the
    // break, and the message ends with id/tx_state2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
