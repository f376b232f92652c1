/*
 * Binds the activity_device_manager layout: inflate builds the tree and bind searches five ids in
 * order, casting the root to fill main. The first id not found is thrown by resource name in a
 * NullPointerException. All fields are final and set only through the private constructor, and
 * main and getRoot() return the same ConstraintLayout.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityDeviceManagerBinding implements ViewBinding {
  /**
   * Exposed by getRoot(); the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Comes from casting the root in bind, not from an id search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final RecyclerView recycerViewAllDevices;

  @NonNull
  public final RecyclerView recyclerViewHaveDevices;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTip2;

  private ActivityDeviceManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestScrollview,
      @NonNull RecyclerView recycerViewAllDevices, @NonNull RecyclerView recyclerViewHaveDevices,
      @NonNull TextView txTip, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.nestScrollview = nestScrollview;
    this.recycerViewAllDevices = recycerViewAllDevices;
    this.recyclerViewHaveDevices = recyclerViewHaveDevices;
    this.txTip = txTip;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // id is set before each search, so a break leaves it naming the first view not found; if bar
    // is missing, nothing else is searched.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The cast comes after only the bar lookup. A non-ConstraintLayout root that also lacks bar
      // gets the NullPointerException; otherwise this line throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.recycerView_all_devices;
      RecyclerView recycerViewAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (recycerViewAllDevices == null) {
        break missingId;
      }

      id = R.id.recyclerView_have_devices;
      RecyclerView recyclerViewHaveDevices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHaveDevices == null) {
        break missingId;
      }

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      // Last lookup; passing it means all five ids were found.
      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // The root is cast again for the private field and is the same object as main.
      return new ActivityDeviceManagerBinding((ConstraintLayout) rootView, bar, main, nestScrollview,
          recycerViewAllDevices, recyclerViewHaveDevices, txTip, txTip2);
    }
    // For example, if recyclerView_have_devices is absent, the message ends in
    // id/recyclerView_have_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
