/*
 * Binds the dialog_select_start_end_time layout: two buttons plus six text views for the start and
 * end times, the weekday labels and their titles, all under a ConstraintLayout root. Either
 * inflate overload builds the tree and hands it to bind, which finds each child by ID and throws a
 * NullPointerException naming the first missing one. Construction happens only inside bind, so a
 * returned binding always holds all eight views. Callers show getRoot and read or set text through
 * the fields.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogSelectStartEndTimeBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Bound from ID tv_EndTime. Field names drop the underscores and keep the ID's capitals, so
   * renaming an ID in the layout also changes the field name callers use.
   */
  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvWeekdayTitle;

  @NonNull
  public final TextView txWeekdayEnd;

  @NonNull
  public final TextView txWeekdayStart;

  /**
   * Private constructor. bind only calls it after all eight lookups have returned non-null views.
   */
  private DialogSelectStartEndTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvWeekdayTitle, @NonNull TextView txWeekdayEnd,
      @NonNull TextView txWeekdayStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvWeekdayTitle = tvWeekdayTitle;
    this.txWeekdayEnd = txWeekdayEnd;
    this.txWeekdayStart = txWeekdayStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root loses its layout_ attributes
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStartEndTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, not this layout's root, so
    // attaching is done separately below. This still requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_start_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStartEndTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups follow the field declaration order. A layout missing both btnCancel and
      // tv_StartTime reports only btnCancel.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_EndTime;
      // Searches only below rootView, and a view of the wrong class under this ID raises a
      // ClassCastException here instead of failing the null check.
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_StartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_WeekdayTitle;
      TextView tvWeekdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdayTitle == null) {
        break missingId;
      }

      id = R.id.tx_weekday_end;
      TextView txWeekdayEnd = ViewBindings.findChildViewById(rootView, id);
      if (txWeekdayEnd == null) {
        break missingId;
      }

      id = R.id.tx_weekday_start;
      TextView txWeekdayStart = ViewBindings.findChildViewById(rootView, id);
      if (txWeekdayStart == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws a
      // ClassCastException.
      return new DialogSelectStartEndTimeBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          tvEndTime, tvStartTime, tvTimeTitle, tvWeekdayTitle, txWeekdayEnd, txWeekdayStart);
    }
    // Example: with every view present except tx_weekday_start, id ends as R.id.tx_weekday_start,
    // and the message names it as package:id/tx_weekday_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
