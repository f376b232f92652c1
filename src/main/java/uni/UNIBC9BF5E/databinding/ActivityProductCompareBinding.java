/*
 * Binds the views of the activity_product_compare layout into one object. inflate loads the layout
 * and ends in bind. bind fetches each required child by its id and passes them all to the private
 * constructor. The root must be a ConstraintLayout and every listed child must exist, or bind
 * throws before any instance exists, so every public field of a returned binding is non-null.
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
 * A view binding class for the layout file activity_product_compare.xml.
 */
public final class ActivityProductCompareBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout completeLayout;

  /**
   * This is not looked up by id: bind casts the root itself into it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txAllSelect;

  @NonNull
  public final TextView txCompare;

  private ActivityProductCompareBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull ConstraintLayout completeLayout, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnDel, @NonNull RecyclerView recyclerView,
      @NonNull TextView txAdd, @NonNull TextView txAllSelect, @NonNull TextView txCompare) {
    this.rootView = rootView;
    this.bar = bar;
    this.completeLayout = completeLayout;
    this.main = main;
    this.mbtnDel = mbtnDel;
    this.recyclerView = recyclerView;
    this.txAdd = txAdd;
    this.txAllSelect = txAllSelect;
    this.txCompare = txCompare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only so the root gets layout params that suit it. The root is
   * added by hand afterwards, and only when attachToParent is true. attachToParent true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ActivityProductCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere. Each lookup searches only under rootView,
   * and its result is cast to the variable's type, so a view of another class under a listed id
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityProductCompareBinding bind(@NonNull View rootView) {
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

      // A root of another type fails here with ClassCastException, not with the missing-view
      // error; id is left unchanged.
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

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_all_select;
      TextView txAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (txAllSelect == null) {
        break missingId;
      }

      id = R.id.tx_compare;
      TextView txCompare = ViewBindings.findChildViewById(rootView, id);
      if (txCompare == null) {
        break missingId;
      }

      return new ActivityProductCompareBinding((ConstraintLayout) rootView, bar, completeLayout,
          main, mbtnDel, recyclerView, txAdd, txAllSelect, txCompare);
    }
    // Only a break reaches this line, so id still holds the lookup that failed. If bar and tx_add
    // are both missing, the message names bar because bar is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
