/*
 * Binds the item_hear_practice_part6 layout: a ConstraintLayout root with a nested
 * ConstraintLayout, contentView, and two text views. inflate produces the tree and passes it to
 * bind. bind finds contentView, txOption and txPinYin in that order. If one is absent, it throws a
 * NullPointerException naming the first missing view and never returns a partly filled binding.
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

@SuppressWarnings("all")
public final class ItemHearPracticePart6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView txOption;

  @NonNull
  public final TextView txPinYin;

  private ItemHearPracticePart6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView txOption,
      @NonNull TextView txPinYin) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.txOption = txOption;
    this.txPinYin = txPinYin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearPracticePart6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticePart6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_practice_part6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearPracticePart6Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // contentView is found among the root's children by id, unlike the root, so the layout must
      // contain a separate child view with this id.
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.txOption;
      TextView txOption = ViewBindings.findChildViewById(rootView, id);
      if (txOption == null) {
        break missingId;
      }

      id = R.id.txPinYin;
      TextView txPinYin = ViewBindings.findChildViewById(rootView, id);
      if (txPinYin == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemHearPracticePart6Binding((ConstraintLayout) rootView, contentView, txOption,
          txPinYin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
