/*
 * Holds typed references to the dialog_selected_time layout: cancel and submit text views plus
 * wheel pickers for year, month, day, hour and minute, all under a LinearLayout root. Both inflate
 * overloads produce the tree and call bind, which resolves each child by ID and throws a
 * NullPointerException for the first one not found. Because instances come only from bind, every
 * field is non-null. getRoot returns the LinearLayout to display.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import uni.UNIBC9BF5E.R;

public final class DialogSelectedTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  /**
   * R.id.wheel_date_picker_day is also the ID of a picker in another dialog layout. Each binding
   * searches only under its own root, so the two never resolve to each other's views.
   */
  @NonNull
  public final WheelPicker wheelDatePickerDay;

  /**
   * Typed as WheelMonthPicker rather than the general WheelPicker, so the layout must declare that
   * class under this ID.
   */
  @NonNull
  public final WheelMonthPicker wheelDatePickerMonth;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  @NonNull
  public final WheelPicker wheelPickerHour;

  @NonNull
  public final WheelPicker wheelPickerMinute;

  /**
   * Private constructor. Reached only from bind once all seven lookups have succeeded.
   */
  private DialogSelectedTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull WheelPicker wheelDatePickerDay,
      @NonNull WheelMonthPicker wheelDatePickerMonth, @NonNull WheelYearPicker wheelDatePickerYear,
      @NonNull WheelPicker wheelPickerHour, @NonNull WheelPicker wheelPickerMinute) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerYear = wheelDatePickerYear;
    this.wheelPickerHour = wheelPickerHour;
    this.wheelPickerMinute = wheelPickerMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its own root, which bind needs.
    // addView then attaches it on request. A null parent with attachToParent true throws at that
    // call.
    View root = inflater.inflate(R.layout.dialog_selected_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Views are checked in declaration order, and the search covers only descendants of
      // rootView.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day;
      WheelPicker wheelDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      // findChildViewById is generic. If a plain WheelPicker or another class holds this ID, the
      // assignment throws a ClassCastException rather than a null being caught below.
      WheelMonthPicker wheelDatePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker wheelDatePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hour;
      WheelPicker wheelPickerHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerHour == null) {
        break missingId;
      }

      id = R.id.wheel_picker_minute;
      WheelPicker wheelPickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerMinute == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout. Otherwise this throws a
      // ClassCastException.
      return new DialogSelectedTimeBinding((LinearLayout) rootView, tvCancel, tvSubmit,
          wheelDatePickerDay, wheelDatePickerMonth, wheelDatePickerYear, wheelPickerHour,
          wheelPickerMinute);
    }
    // Example: if wheel_picker_minute is absent, every earlier check passes, id is left at
    // R.id.wheel_picker_minute, and the exception message names it as
    // package:id/wheel_picker_minute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
