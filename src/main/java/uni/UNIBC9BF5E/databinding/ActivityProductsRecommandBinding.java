/*
 * Gives typed access to the views of the activity_products_recommand layout. The inflate overloads
 * build the tree and call bind. bind checks each required view by id, in the order written, and
 * passes them to the private constructor. The one missing view it reports is the first one it
 * meets.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class ActivityProductsRecommandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout completeLayout;

  /**
   * Typed as MagicIndicator. A view of another class under R.id.indicator makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnDel;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txAddCopy;

  @NonNull
  public final TextView txAllSelect;

  /**
   * Declared as a MaterialButton, unlike the TextView fields, so the view with id tx_compare must
   * be a MaterialButton.
   */
  @NonNull
  public final MaterialButton txCompare;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so bind is the only way to get an instance. Every argument comes from a successful
   * lookup or the root cast.
   */
  private ActivityProductsRecommandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout completeLayout,
      @NonNull MagicIndicator indicator, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnDel, @NonNull TextView txAdd, @NonNull TextView txAddCopy,
      @NonNull TextView txAllSelect, @NonNull MaterialButton txCompare,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bar = bar;
    this.completeLayout = completeLayout;
    this.indicator = indicator;
    this.main = main;
    this.mbtnDel = mbtnDel;
    this.txAdd = txAdd;
    this.txAddCopy = txAddCopy;
    this.txAllSelect = txAllSelect;
    this.txCompare = txCompare;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater build matching layout params without attaching. The
    // attach, if requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_products_recommand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductsRecommandBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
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

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root itself, cast and not searched for, so id keeps R.id.indicator from the step
      // above.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_del;
      MaterialButton mbtnDel = ViewBindings.findChildViewById(rootView, id);
      if (mbtnDel == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_add_copy;
      TextView txAddCopy = ViewBindings.findChildViewById(rootView, id);
      if (txAddCopy == null) {
        break missingId;
      }

      id = R.id.tx_all_select;
      TextView txAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (txAllSelect == null) {
        break missingId;
      }

      id = R.id.tx_compare;
      MaterialButton txCompare = ViewBindings.findChildViewById(rootView, id);
      if (txCompare == null) {
        break missingId;
      }

      id = R.id.viewPage;
      // If this lookup alone fails, the message names viewPage, since every earlier check passed.
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root appears twice, as the private root and as the public main field.
      return new ActivityProductsRecommandBinding((ConstraintLayout) rootView, bar, completeLayout,
          indicator, main, mbtnDel, txAdd, txAddCopy, txAllSelect, txCompare, viewPage);
    }
    // Builds the message from the id in package:type/entry form, e.g. a name ending in
    // ":id/mbtn_del" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
