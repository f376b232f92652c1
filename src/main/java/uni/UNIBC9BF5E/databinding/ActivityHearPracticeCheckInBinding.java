/*
 * Binds the views of the activity_hear_practice_check_in layout to typed final fields, so callers
 * reach every child view without their own findViewById calls. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each required child by id in a fixed order and
 * only then calls the private constructor. If any lookup comes back empty, bind throws with the
 * resource name of the first missing id, so no binding object is ever built holding a null view.
 * The root must be a ConstraintLayout, and it is exposed both through getRoot and through the main
 * field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.syvonor.hearing.view.calendar.NewCalendarView;
import com.syvonor.hearing.view.text.StrokeTextView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityHearPracticeCheckInBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the very same object in main as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final NewCalendarView calendarView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgDiamond;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgFireBg;

  @NonNull
  public final ImageView imgIp;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final ImageView imgTopBg;

  /**
   * Not found by id: bind casts the root itself into this field, so main and getRoot refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final QMUIConstraintLayout qCalendarCon;

  @NonNull
  public final QMUIConstraintLayout qConEnd;

  @NonNull
  public final QMUIConstraintLayout qConStart;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txDay;

  @NonNull
  public final TextView txDayTip;

  @NonNull
  public final TextView txDiamond;

  @NonNull
  public final TextView txDiamondTip;

  @NonNull
  public final TextView txMonth;

  @NonNull
  public final StrokeTextView txStrokeTx;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Private, so instances come only from bind, which has already checked every argument; arguments
   * follow field order, and rootView and main receive the same view.
   */
  private ActivityHearPracticeCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull NewCalendarView calendarView,
      @NonNull ConstraintLayout conDetail, @NonNull ImageView imgBg1,
      @NonNull ImageView imgDiamond, @NonNull ImageView imgEnd, @NonNull ImageView imgFireBg,
      @NonNull ImageView imgIp, @NonNull ImageView imgRight, @NonNull ImageView imgStart,
      @NonNull ImageView imgTip, @NonNull ImageView imgTopBg, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull QMUIConstraintLayout qCalendarCon,
      @NonNull QMUIConstraintLayout qConEnd, @NonNull QMUIConstraintLayout qConStart,
      @NonNull Space space1, @NonNull TextView txDay, @NonNull TextView txDayTip,
      @NonNull TextView txDiamond, @NonNull TextView txDiamondTip, @NonNull TextView txMonth,
      @NonNull StrokeTextView txStrokeTx, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.calendarView = calendarView;
    this.conDetail = conDetail;
    this.imgBg1 = imgBg1;
    this.imgDiamond = imgDiamond;
    this.imgEnd = imgEnd;
    this.imgFireBg = imgFireBg;
    this.imgIp = imgIp;
    this.imgRight = imgRight;
    this.imgStart = imgStart;
    this.imgTip = imgTip;
    this.imgTopBg = imgTopBg;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.qCalendarCon = qCalendarCon;
    this.qConEnd = qConEnd;
    this.qConStart = qConStart;
    this.space1 = space1;
    this.txDay = txDay;
    this.txDayTip = txDayTip;
    this.txDiamond = txDiamond;
    this.txDiamondTip = txDiamondTip;
    this.txMonth = txMonth;
    this.txStrokeTx = txStrokeTx;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers can use layout-specific methods without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes get no parent to build layout params from,
   * and the view is left unattached.
   */
  @NonNull
  public static ActivityHearPracticeCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearPracticeCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while leaving
    // the add to the explicit step below.
    View root = inflater.inflate(R.layout.activity_hear_practice_check_in, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeCheckInBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it still names the view that was
    // not found.
    int id;
    // Any break jumps past the return straight to the throw below; the block can only be left
    // normally through that return.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches beneath rootView, not rootView itself; null means no view with
      // this id sits under the root.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.calendarView;
      NewCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.imgBg1;
      ImageView imgBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.imgDiamond;
      ImageView imgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.imgEnd;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgFireBg;
      ImageView imgFireBg = ViewBindings.findChildViewById(rootView, id);
      if (imgFireBg == null) {
        break missingId;
      }

      id = R.id.imgIp;
      ImageView imgIp = ViewBindings.findChildViewById(rootView, id);
      if (imgIp == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.imgStart;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.imgTopBg;
      ImageView imgTopBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBg == null) {
        break missingId;
      }

      // The root is taken as main with no lookup or null check, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.qCalendarCon;
      QMUIConstraintLayout qCalendarCon = ViewBindings.findChildViewById(rootView, id);
      if (qCalendarCon == null) {
        break missingId;
      }

      id = R.id.qConEnd;
      QMUIConstraintLayout qConEnd = ViewBindings.findChildViewById(rootView, id);
      if (qConEnd == null) {
        break missingId;
      }

      id = R.id.qConStart;
      QMUIConstraintLayout qConStart = ViewBindings.findChildViewById(rootView, id);
      if (qConStart == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.txDay;
      TextView txDay = ViewBindings.findChildViewById(rootView, id);
      if (txDay == null) {
        break missingId;
      }

      id = R.id.txDayTip;
      TextView txDayTip = ViewBindings.findChildViewById(rootView, id);
      if (txDayTip == null) {
        break missingId;
      }

      id = R.id.txDiamond;
      TextView txDiamond = ViewBindings.findChildViewById(rootView, id);
      if (txDiamond == null) {
        break missingId;
      }

      id = R.id.txDiamondTip;
      TextView txDiamondTip = ViewBindings.findChildViewById(rootView, id);
      if (txDiamondTip == null) {
        break missingId;
      }

      id = R.id.txMonth;
      TextView txMonth = ViewBindings.findChildViewById(rootView, id);
      if (txMonth == null) {
        break missingId;
      }

      id = R.id.txStrokeTx;
      StrokeTextView txStrokeTx = ViewBindings.findChildViewById(rootView, id);
      if (txStrokeTx == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.txTip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView argument.
      return new ActivityHearPracticeCheckInBinding((ConstraintLayout) rootView, bar, calendarView,
          conDetail, imgBg1, imgDiamond, imgEnd, imgFireBg, imgIp, imgRight, imgStart, imgTip,
          imgTopBg, main, nestedScrollView, qCalendarCon, qConEnd, qConStart, space1, txDay,
          txDayTip, txDiamond, txDiamondTip, txMonth, txStrokeTx, txTip1, txTip2);
    }
    // Example: if bar and calendarView are found but conDetail is not, id still holds
    // R.id.conDetail, getResourceName gives a name of the form package:id/conDetail, and the
    // message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block; checking stops at
    // the first gap, so any later missing ids go unreported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
