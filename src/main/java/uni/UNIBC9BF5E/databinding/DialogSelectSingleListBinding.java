/*
 * Gives typed access to the dialog_select_single_list layout: a cancel button, a confirm button
 * and two WheelPicker widgets under a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind, which resolves each child by ID in a fixed order. bind either returns a
 * fully populated binding or throws, so every public field is non-null once an instance exists.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;

import uni.UNIBC9BF5E.R;

public final class DialogSelectSingleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final WheelPicker wheelDatePickerDay;

  @NonNull
  public final WheelPicker wheelDatePickerDay2;

  private DialogSelectSingleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull WheelPicker wheelDatePickerDay, @NonNull WheelPicker wheelDatePickerDay2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerDay2 = wheelDatePickerDay2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSingleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSingleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, then attaches it only when asked.
    // A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_single_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSingleListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // IDs are checked in the order the fields are declared. Only the first missing one is
      // reported, so fixing it can reveal the next.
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

      id = R.id.wheel_date_picker_day;
      // The lookup is generic, so a view of another class under this ID fails with a
      // ClassCastException at this assignment rather than a null.
      WheelPicker wheelDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day2;
      WheelPicker wheelDatePickerDay2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDay2 == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the layout's top element is a ConstraintLayout.
      return new DialogSelectSingleListBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          wheelDatePickerDay, wheelDatePickerDay2);
    }
    // getResourceName turns the int ID into its package:id/name form, which keeps the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
