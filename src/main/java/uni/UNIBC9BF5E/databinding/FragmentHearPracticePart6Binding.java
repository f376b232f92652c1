/*
 * Gives typed access to the nine views of the fragment_hear_practice_part6 layout: a RecyclerView,
 * an ImageView, four Space views and three TextViews. inflate attaches the layout to a supplied
 * parent and binds that parent, while bind can also be called directly on a view that already
 * contains the layout. Lookups run in field order, and the first absent ID ends binding with an
 * exception.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart6Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView recyclerViewSlot;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space spaceStartTop;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceTopEnd;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView txAnswer;

  @NonNull
  public final TextView txTip;

  /**
   * Only bind calls this, after checking each view, so the public fields are never null.
   */
  private FragmentHearPracticePart6Binding(@NonNull View rootView, @NonNull ImageView imgTop,
      @NonNull RecyclerView recyclerViewSlot, @NonNull Space space1,
      @NonNull Space spaceStartTop, @NonNull Space spaceTop, @NonNull Space spaceTopEnd,
      @NonNull TextView titleStyle, @NonNull TextView txAnswer, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.imgTop = imgTop;
    this.recyclerViewSlot = recyclerViewSlot;
    this.space1 = space1;
    this.spaceStartTop = spaceStartTop;
    this.spaceTop = spaceTop;
    this.spaceTopEnd = spaceTopEnd;
    this.titleStyle = titleStyle;
    this.txAnswer = txAnswer;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart6Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard despite @NonNull, giving a NullPointerException labelled parent before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_hear_practice_part6, parent);
    // parent becomes the root here, not a new child, because the inflated views were added into
    // it.
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart6Binding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the ID that was tried last.
    missingId: {
      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlot;
      // Only the lookup happens here; nothing in this class sets an adapter or layout manager on
      // the RecyclerView.
      RecyclerView recyclerViewSlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlot == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.spaceStartTop;
      Space spaceStartTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceStartTop == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.spaceTopEnd;
      Space spaceTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopEnd == null) {
        break missingId;
      }

      id = R.id.titleStyle;
      TextView titleStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleStyle == null) {
        break missingId;
      }

      id = R.id.txAnswer;
      TextView txAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txAnswer == null) {
        break missingId;
      }

      id = R.id.txTip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point.
      return new FragmentHearPracticePart6Binding(rootView, imgTop, recyclerViewSlot, space1,
          spaceStartTop, spaceTop, spaceTopEnd, titleStyle, txAnswer, txTip);
    }
    // Turns the numeric ID into its resource name. For example, when txAnswer is the first view
    // absent, the message ends with the txAnswer entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
