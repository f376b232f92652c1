/*
 * Holds the two children of an item_message_date_history_my layout, a calendar view and a
 * month-title text view, under a QMUIConstraintLayout root. The inflate overloads build the tree
 * and pass its root to bind. bind looks up calendarView and then tv_month_title, and either
 * returns a binding with both set or throws naming the first id not found. The root is cast to its
 * type only after both lookups succeed.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.calendar.CustomCalendarView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@link R.layout#item_message_date_history_my}.
 */
public final class ItemMessageDateHistoryMyBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final CustomCalendarView calendarView;

  @NonNull
  public final TextView tvMonthTitle;

  private ItemMessageDateHistoryMyBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull CustomCalendarView calendarView, @NonNull TextView tvMonthTitle) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvMonthTitle = tvMonthTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageDateHistoryMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageDateHistoryMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is a separate step, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_date_history_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageDateHistoryMyBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name it after a break.
    int id;
    missingId: {
      id = R.id.calendarView;
      CustomCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_month_title;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type throws ClassCastException
      // only after both children have been found.
      return new ItemMessageDateHistoryMyBinding((QMUIConstraintLayout) rootView, calendarView,
          tvMonthTitle);
    }
    // For example, if tv_month_title is absent, id holds R.id.tv_month_title, and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
