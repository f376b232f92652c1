/*
 * Holds the three TextViews of an item_collection_topic layout under a LinearLayout root. The
 * inflate methods inflate the layout and hand the root to bind, which finds each TextView by id
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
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

import uni.UNIBC9BF5E.R;

public final class ItemCollectionTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTopic;

  private ItemCollectionTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView tvDetail, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.tvDetail = tvDetail;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_topic, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run as dateText, tvDetail, tvTopic; if tvDetail and tvTopic are both missing,
      // id still holds tvDetail when the block is left, so only that name appears in the message.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups, so a root of another type fails here
      // with a ClassCastException.
      return new ItemCollectionTopicBinding((LinearLayout) rootView, dateText, tvDetail, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
