/*
 * Binds the calendar dialog layout to typed fields: a custom calendar view, a detail container,
 * three image views, a material button and a time label. inflate creates the view tree and hands
 * it to bind. bind looks up each child in field order and returns a binding only when all seven
 * are present; otherwise it throws, naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.syvonor.hearing.view.calendar.CustomCalendarView;

import uni.UNIBC9BF5E.R;

public final class DialogHearCalendarBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that type. Any other root type
   * raises ClassCastException there, but only after all seven lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCalendarView calendarView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final MaterialButton mBtn;

  @NonNull
  public final TextView txTime;

  /**
   * Only bind calls this, so every field is non-null from construction on.
   */
  private DialogHearCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCalendarView calendarView, @NonNull ConstraintLayout conDetail,
      @NonNull ImageView imgClose, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull MaterialButton mBtn, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.conDetail = conDetail;
    this.imgClose = imgClose;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.mBtn = mBtn;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout attributes have no parent to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHearCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build the root's layout params. Attaching is left to addView below
    // so it happens once, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hear_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHearCalendarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup skips the constructor and lands at the exception below.
    // Lookups stop at the first miss, so later views are never searched.
    missingId: {
      id = R.id.calendarView;
      CustomCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.mBtn;
      MaterialButton mBtn = ViewBindings.findChildViewById(rootView, id);
      if (mBtn == null) {
        break missingId;
      }

      id = R.id.txTime;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      return new DialogHearCalendarBinding((ConstraintLayout) rootView, calendarView, conDetail,
          imgClose, imgLeft, imgRight, mBtn, txTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
