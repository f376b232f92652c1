/*
 * Binds the pop_reply popup, a LinearLayout holding three text choices. inflate builds the popup
 * tree and passes it to bind. bind looks up tx1, tx2 and tx3 in that order and returns a binding
 * only when all three exist. Otherwise it throws with the resource name of the first choice it
 * missed.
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

/**
 * Holds the views of R.layout.pop_reply: the popup's 3 choices tx1..tx3.
 */
public final class PopReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  private PopReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tx1,
      @NonNull TextView tx2, @NonNull TextView tx3) {
    this.rootView = rootView;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching, when asked for, is done by hand
    // with addView. That path needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReplyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing, id still points at it on
    // the way out of this block. For example, if tx2 and tx3 are both absent, only tx2 is
    // reported.
    missingId: {
      id = R.id.tx1;
      TextView tx1 = ViewBindings.findChildViewById(rootView, id);
      if (tx1 == null) {
        break missingId;
      }

      id = R.id.tx2;
      TextView tx2 = ViewBindings.findChildViewById(rootView, id);
      if (tx2 == null) {
        break missingId;
      }

      id = R.id.tx3;
      TextView tx3 = ViewBindings.findChildViewById(rootView, id);
      if (tx3 == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, after all three lookups have
      // succeeded.
      return new PopReplyBinding((LinearLayout) rootView, tx1, tx2, tx3);
    }
    // Reached only by break, with id on the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
