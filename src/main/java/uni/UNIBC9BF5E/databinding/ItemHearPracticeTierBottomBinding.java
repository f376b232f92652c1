/*
 * Wraps the item_hear_practice_tier_bottom layout, exposing its ConstraintLayout root and two
 * TextViews, txDescripe and txNext. inflate builds the view tree and passes it to bind. bind looks
 * up both ids in that order and either returns a complete binding or throws, naming the first id
 * it could not find.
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

import uni.UNIBC9BF5E.R;

public final class ItemHearPracticeTierBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txDescripe;

  @NonNull
  public final TextView txNext;

  private ItemHearPracticeTierBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txDescripe, @NonNull TextView txNext) {
    this.rootView = rootView;
    this.txDescripe = txDescripe;
    this.txNext = txNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearPracticeTierBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticeTierBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hear_practice_tier_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearPracticeTierBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.txDescripe;
      TextView txDescripe = ViewBindings.findChildViewById(rootView, id);
      if (txDescripe == null) {
        break missingId;
      }

      id = R.id.txNext;
      TextView txNext = ViewBindings.findChildViewById(rootView, id);
      if (txNext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; it only
      // runs after both TextViews were found.
      return new ItemHearPracticeTierBottomBinding((ConstraintLayout) rootView, txDescripe, txNext);
    }
    // If txDescripe is missing, txNext is never looked up, so the message names txDescripe even
    // when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
