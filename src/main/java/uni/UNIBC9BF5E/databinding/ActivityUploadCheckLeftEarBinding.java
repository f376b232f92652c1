/*
 * Gives callers typed references to the views of layout activity_upload_check_left_ear:
 * twenty-three of them found by ID under the root, plus the root itself. inflate creates the view
 * tree and forwards it to bind, while bind alone serves a tree built elsewhere. Every lookup must
 * succeed before the private constructor runs, so a returned instance never has a null field. The
 * first failed lookup ends bind with a NullPointerException naming that ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("unused")
public final class ActivityUploadCheckLeftEarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; main is a second, public reference to this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * The eleven cbt fields are plain CheckBox references. The binding reads or sets none of their
   * state, leaving checked values to whoever holds the instance.
   */
  @NonNull
  public final CheckBox cbt125;

  @NonNull
  public final CheckBox cbt15k;

  @NonNull
  public final CheckBox cbt1k;

  @NonNull
  public final CheckBox cbt250;

  @NonNull
  public final CheckBox cbt2k;

  @NonNull
  public final CheckBox cbt3k;

  @NonNull
  public final CheckBox cbt4k;

  @NonNull
  public final CheckBox cbt500;

  @NonNull
  public final CheckBox cbt6k;

  @NonNull
  public final CheckBox cbt750;

  @NonNull
  public final CheckBox cbt8k;

  @NonNull
  public final ConstraintLayout checkboxCon;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ImageView imgLeftEar;

  @NonNull
  public final ImageView imgRightEar;

  /**
   * An MPAndroidChart LineChart taken from the layout as is; data, axes and styling are left to
   * the caller.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final TextView txHz;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txRight;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Only bind calls this private constructor, passing each view already checked non-null. The
   * fields are final, so the references never change afterwards.
   */
  private ActivityUploadCheckLeftEarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull CheckBox cbt125, @NonNull CheckBox cbt15k,
      @NonNull CheckBox cbt1k, @NonNull CheckBox cbt250, @NonNull CheckBox cbt2k,
      @NonNull CheckBox cbt3k, @NonNull CheckBox cbt4k, @NonNull CheckBox cbt500,
      @NonNull CheckBox cbt6k, @NonNull CheckBox cbt750, @NonNull CheckBox cbt8k,
      @NonNull ConstraintLayout checkboxCon, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull ImageView imgLeftEar, @NonNull ImageView imgRightEar, @NonNull LineChart lineChart,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext, @NonNull TextView txHz,
      @NonNull TextView txLeft, @NonNull TextView txRight, @NonNull TextView txTip1,
      @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.cbt125 = cbt125;
    this.cbt15k = cbt15k;
    this.cbt1k = cbt1k;
    this.cbt250 = cbt250;
    this.cbt2k = cbt2k;
    this.cbt3k = cbt3k;
    this.cbt4k = cbt4k;
    this.cbt500 = cbt500;
    this.cbt6k = cbt6k;
    this.cbt750 = cbt750;
    this.cbt8k = cbt8k;
    this.checkboxCon = checkboxCon;
    this.horizontalScrollView = horizontalScrollView;
    this.imgLeftEar = imgLeftEar;
    this.imgRightEar = imgRightEar;
    this.lineChart = lineChart;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.txHz = txHz;
    this.txLeft = txLeft;
    this.txRight = txRight;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the layout_ attributes on the layout's root are not
   * applied.
   */
  @NonNull
  public static ActivityUploadCheckLeftEarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadCheckLeftEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_upload_check_left_ear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadCheckLeftEarBinding bind(@NonNull View rootView) {
    // id tracks the ID currently sought, so on failure it still holds the one that was not found.
    int id;
    missingId: {
      // Lookups follow the ID names in character order (bar, cbt125, cbt1_5k, cbt1k, and so on).
      // If several views are absent, the exception names the first in that order, not the first on
      // screen.
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cbt125;
      // The view's class is inferred from the variable. A view with this ID but of another type
      // throws ClassCastException on assignment rather than taking the break.
      CheckBox cbt125 = ViewBindings.findChildViewById(rootView, id);
      if (cbt125 == null) {
        break missingId;
      }

      // Field cbt15k is filled from the ID cbt1_5k. The underscore does not appear in the field
      // name, so searching the layout for cbt15k finds nothing.
      id = R.id.cbt1_5k;
      CheckBox cbt15k = ViewBindings.findChildViewById(rootView, id);
      if (cbt15k == null) {
        break missingId;
      }

      id = R.id.cbt1k;
      CheckBox cbt1k = ViewBindings.findChildViewById(rootView, id);
      if (cbt1k == null) {
        break missingId;
      }

      id = R.id.cbt250;
      CheckBox cbt250 = ViewBindings.findChildViewById(rootView, id);
      if (cbt250 == null) {
        break missingId;
      }

      id = R.id.cbt2k;
      CheckBox cbt2k = ViewBindings.findChildViewById(rootView, id);
      if (cbt2k == null) {
        break missingId;
      }

      id = R.id.cbt3k;
      CheckBox cbt3k = ViewBindings.findChildViewById(rootView, id);
      if (cbt3k == null) {
        break missingId;
      }

      id = R.id.cbt4k;
      CheckBox cbt4k = ViewBindings.findChildViewById(rootView, id);
      if (cbt4k == null) {
        break missingId;
      }

      id = R.id.cbt500;
      CheckBox cbt500 = ViewBindings.findChildViewById(rootView, id);
      if (cbt500 == null) {
        break missingId;
      }

      id = R.id.cbt6k;
      CheckBox cbt6k = ViewBindings.findChildViewById(rootView, id);
      if (cbt6k == null) {
        break missingId;
      }

      id = R.id.cbt750;
      CheckBox cbt750 = ViewBindings.findChildViewById(rootView, id);
      if (cbt750 == null) {
        break missingId;
      }

      id = R.id.cbt8k;
      CheckBox cbt8k = ViewBindings.findChildViewById(rootView, id);
      if (cbt8k == null) {
        break missingId;
      }

      id = R.id.checkbox_con;
      ConstraintLayout checkboxCon = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCon == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.img_left_ear;
      ImageView imgLeftEar = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftEar == null) {
        break missingId;
      }

      id = R.id.img_right_ear;
      ImageView imgRightEar = ViewBindings.findChildViewById(rootView, id);
      if (imgRightEar == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // main is the root itself, cast instead of looked up. If the layout's root is not a
      // ConstraintLayout, this throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.txHz;
      TextView txHz = ViewBindings.findChildViewById(rootView, id);
      if (txHz == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_right;
      TextView txRight = ViewBindings.findChildViewById(rootView, id);
      if (txRight == null) {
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

      // Reached only when all twenty-three lookups succeeded; rootView is cast again for the
      // private rootView field.
      return new ActivityUploadCheckLeftEarBinding((ConstraintLayout) rootView, bar, cbt125, cbt15k,
          cbt1k, cbt250, cbt2k, cbt3k, cbt4k, cbt500, cbt6k, cbt750, cbt8k, checkboxCon,
          horizontalScrollView, imgLeftEar, imgRightEar, lineChart, main, mbtnNext, txHz, txLeft,
          txRight, txTip1, txTip2);
    }
    // getResourceName expands the numeric ID to package:id/name form, so a missing lineChart is
    // reported with id/lineChart in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
