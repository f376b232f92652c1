/*
 * Connects the views of the activity_informa layout to typed final fields, so callers can use them
 * without lookups of their own. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds eight required child views by id in a fixed order and wraps them, together
 * with the root, in a new instance. The first view that is not found stops binding with a
 * NullPointerException naming its resource.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityInformaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText etContent;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txSelect;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private ActivityInformaBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull EditText etContent, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtn, @NonNull RecyclerView recyclerView, @NonNull TextView txNum,
      @NonNull TextView txSelect, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.etContent = etContent;
    this.main = main;
    this.mbtn = mbtn;
    this.recyclerView = recyclerView;
    this.txNum = txNum;
    this.txSelect = txSelect;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent, and the caller decides where getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. parent only lets the inflater build layout
    // parameters for the root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_informa, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformaBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search for into id first, so a break leaves id naming
    // the missing view.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. A missing bar
      // or etContent is reported before this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn;
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_num;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.tx_select;
      TextView txSelect = ViewBindings.findChildViewById(rootView, id);
      if (txSelect == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view, so a partly bound object is never
      // returned.
      return new ActivityInformaBinding((ConstraintLayout) rootView, bar, etContent, main, mbtn,
          recyclerView, txNum, txSelect, txTip1, txTip2);
    }
    // Example: if the layout lacks tx_num, id holds R.id.tx_num here and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
