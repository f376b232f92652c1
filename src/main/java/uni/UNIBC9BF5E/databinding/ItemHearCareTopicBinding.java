/*
 * Binds item_hear_care_topic, whose whole layout is one TextView: the root and the tx field are
 * the same object, so no child lookup is done.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemHearCareTopicBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tx;

  private ItemHearCareTopicBinding(@NonNull TextView rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCareTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCareTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hear_care_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCareTopicBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is just "rootView", before
    // either cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the inflated root to be a TextView, and any other type throws
    // ClassCastException; tx and rootView then refer to the same view, so text set through either
    // shows in both.
    TextView tx = (TextView) rootView;

    return new ItemHearCareTopicBinding((TextView) rootView, tx);
  }
}
