/*
 * Binds the activity_add_authentication layout to twenty typed views under a ConstraintLayout
 * root, including a title bar, an entry field, a RecyclerView, a ConstraintLayout Group and three
 * Space views. inflate creates the tree, and bind resolves each child id in a fixed order,
 * aborting on the first that is absent. Unlike the other views, main is not looked up: bind takes
 * it from the root itself, so main and getRoot return the same object. After construction all
 * fields are final and non-null.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityAddAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * TitleBar comes from the com.hjq.bar library; it is the only view here outside the Android and
   * AndroidX packages.
   */
  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout childConstrainlayout;

  @NonNull
  public final EditText edRemark;

  /**
   * A Group is a ConstraintLayout helper that applies visibility and elevation to the views it
   * references together, rather than containing them.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final ImageView imgBg;

  /**
   * Same object as rootView; both references point to the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Space views take up room without drawing; they are bound like any other child, so each one
   * must still carry its id in the layout.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView txConditions;

  @NonNull
  public final TextView txConditionsDetail;

  @NonNull
  public final TextView txDataSubmit;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txRemark;

  @NonNull
  public final TextView txRule;

  @NonNull
  public final TextView txSelect;

  @NonNull
  public final TextView txState;

  @NonNull
  public final TextView txStateDescription;

  @NonNull
  public final TextView txStateTip;

  /**
   * Takes twenty-one arguments in the order bind passes them; rootView and main receive the same
   * instance.
   */
  private ActivityAddAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout childConstrainlayout,
      @NonNull EditText edRemark, @NonNull Group groupState, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView, @NonNull Space space1,
      @NonNull Space space2, @NonNull Space space3, @NonNull TextView txConditions,
      @NonNull TextView txConditionsDetail, @NonNull TextView txDataSubmit, @NonNull TextView txNum,
      @NonNull TextView txRemark, @NonNull TextView txRule, @NonNull TextView txSelect,
      @NonNull TextView txState, @NonNull TextView txStateDescription,
      @NonNull TextView txStateTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.childConstrainlayout = childConstrainlayout;
    this.edRemark = edRemark;
    this.groupState = groupState;
    this.imgBg = imgBg;
    this.main = main;
    this.recyclerView = recyclerView;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.txConditions = txConditions;
    this.txConditionsDetail = txConditionsDetail;
    this.txDataSubmit = txDataSubmit;
    this.txNum = txNum;
    this.txRemark = txRemark;
    this.txRule = txRule;
    this.txSelect = txSelect;
    this.txState = txState;
    this.txStateDescription = txStateDescription;
    this.txStateTip = txStateTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is built without attaching; attaching, if requested, happens through
    // addView, so the returned binding still wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAuthenticationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the current lookup; lookups run in the constructor's argument order,
    // bar first and txStateTip last, so the error names the earliest missing view in that order.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // A nested ConstraintLayout found by id under the root; it is a different view from main,
      // which is the root itself.
      id = R.id.child_constrainlayout;
      ConstraintLayout childConstrainlayout = ViewBindings.findChildViewById(rootView, id);
      if (childConstrainlayout == null) {
        break missingId;
      }

      id = R.id.ed_remark;
      EditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.groupState;
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // No lookup and no break for main: it is the root cast to ConstraintLayout, so id keeps the
      // value R.id.img_bg until recyclerView is searched.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.tx_conditions;
      TextView txConditions = ViewBindings.findChildViewById(rootView, id);
      if (txConditions == null) {
        break missingId;
      }

      id = R.id.tx_conditions_detail;
      TextView txConditionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (txConditionsDetail == null) {
        break missingId;
      }

      id = R.id.tx_data_submit;
      TextView txDataSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txDataSubmit == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_remark;
      TextView txRemark = ViewBindings.findChildViewById(rootView, id);
      if (txRemark == null) {
        break missingId;
      }

      id = R.id.txRule;
      TextView txRule = ViewBindings.findChildViewById(rootView, id);
      if (txRule == null) {
        break missingId;
      }

      id = R.id.tx_select;
      TextView txSelect = ViewBindings.findChildViewById(rootView, id);
      if (txSelect == null) {
        break missingId;
      }

      id = R.id.txState;
      TextView txState = ViewBindings.findChildViewById(rootView, id);
      if (txState == null) {
        break missingId;
      }

      id = R.id.txStateDescription;
      TextView txStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txStateDescription == null) {
        break missingId;
      }

      id = R.id.txStateTip;
      TextView txStateTip = ViewBindings.findChildViewById(rootView, id);
      if (txStateTip == null) {
        break missingId;
      }

      // The first argument and main are the same root cast to ConstraintLayout; a root of another
      // type would already have thrown ClassCastException at the cast for main.
      return new ActivityAddAuthenticationBinding((ConstraintLayout) rootView, bar,
          childConstrainlayout, edRemark, groupState, imgBg, main, recyclerView, space1, space2,
          space3, txConditions, txConditionsDetail, txDataSubmit, txNum, txRemark, txRule, txSelect,
          txState, txStateDescription, txStateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without txStateDescription passes the seventeen lookups before it and
    // throws here with that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
