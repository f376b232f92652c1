/*
 * Holds typed references to the check box and text view inside the LinearLayoutCompat root of
 * item_hear_practice_check_day. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up the two children by id and either returns a binding or throws an error naming the
 * first id it could not find. Callers reach the root through getRoot and the children through the
 * public fields.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ItemHearPracticeCheckDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox itemCb;

  @NonNull
  public final TextView itemTv;

  private ItemHearPracticeCheckDayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox itemCb, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemCb = itemCb;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearPracticeCheckDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticeCheckDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the view is added by hand only when asked, so parent serves
    // only as the source of layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_practice_check_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearPracticeCheckDayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.item_cb;
      CheckBox itemCb = ViewBindings.findChildViewById(rootView, id);
      if (itemCb == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHearPracticeCheckDayBinding((LinearLayoutCompat) rootView, itemCb, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
