/*
 * Binds item_new_attention: a ConstraintLayout root with a circular image, a MaterialButton and
 * two text views. inflate loads the layout and delegates to bind. bind casts the root and then
 * finds each child by id, throwing with the resource name of the first one absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemNewAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets both from the root view.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final MaterialButton mbtn;

  @NonNull
  public final TextView txMessage;

  @NonNull
  public final TextView txName;

  private ItemNewAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull CircleImageView img, @NonNull MaterialButton mbtn,
      @NonNull TextView txMessage, @NonNull TextView txName) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.mbtn = mbtn;
    this.txMessage = txMessage;
    this.txName = txName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_new_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAttentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any id is assigned, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than the missing-id exception.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.mbtn;
      // The lookup result is implicitly cast to MaterialButton, so a view of another type at mbtn
      // throws ClassCastException instead of breaking out.
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.tx_message;
      TextView txMessage = ViewBindings.findChildViewById(rootView, id);
      if (txMessage == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      return new ItemNewAttentionBinding((ConstraintLayout) rootView, conRoot, img, mbtn, txMessage,
          txName);
    }
    // Reached only via break. For example, with tx_name absent, id is R.id.tx_name and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
