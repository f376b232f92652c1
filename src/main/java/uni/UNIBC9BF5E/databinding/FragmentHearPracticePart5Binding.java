/*
 * Binds the views of the fragment_hear_practice_part5 layout to typed, non-null fields so callers
 * can reach them without repeated lookups. Callers either use inflate, which inflates the layout
 * into a given parent and then binds that parent, or call bind on a view that already holds the
 * layout. bind fetches all seventeen child views in a fixed order. It stops at the first absent
 * one with an exception naming its resource, so a constructed instance always holds every view.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart5Binding implements ViewBinding {
  /**
   * Root of the binding. When it is built through inflate, this is the parent passed in rather
   * than a new view, because the layout is attached into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LottieAnimationView imgVoice;

  @NonNull
  public final LottieAnimationView imgVoiceEnd;

  @NonNull
  public final LottieAnimationView imgVoiceT;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llDetail;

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
  public final TextView txTip;

  @NonNull
  public final TextView txTopic;

  @NonNull
  public final ConstraintLayout txTopicCon;

  @NonNull
  public final ConstraintLayout txTopicConEnd;

  @NonNull
  public final TextView txTopicEnd;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentHearPracticePart5Binding(@NonNull View rootView, @NonNull ImageView imgEnd,
      @NonNull ImageView imgLeft, @NonNull LottieAnimationView imgVoice,
      @NonNull LottieAnimationView imgVoiceEnd, @NonNull LottieAnimationView imgVoiceT,
      @NonNull View line, @NonNull LinearLayoutCompat llDetail, @NonNull Space space1,
      @NonNull Space spaceStartTop, @NonNull Space spaceTop, @NonNull Space spaceTopEnd,
      @NonNull TextView titleStyle, @NonNull TextView txTip, @NonNull TextView txTopic,
      @NonNull ConstraintLayout txTopicCon, @NonNull ConstraintLayout txTopicConEnd,
      @NonNull TextView txTopicEnd) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgLeft = imgLeft;
    this.imgVoice = imgVoice;
    this.imgVoiceEnd = imgVoiceEnd;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.llDetail = llDetail;
    this.space1 = space1;
    this.spaceStartTop = spaceStartTop;
    this.spaceTop = spaceTop;
    this.spaceTopEnd = spaceTopEnd;
    this.titleStyle = titleStyle;
    this.txTip = txTip;
    this.txTopic = txTopic;
    this.txTopicCon = txTopicCon;
    this.txTopicConEnd = txTopicConEnd;
    this.txTopicEnd = txTopicEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with the
    // message parent instead of letting inflate or bind fail later.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then runs on parent
    // itself and finds the layout's views beneath it.
    inflater.inflate(R.layout.fragment_hear_practice_part5, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart5Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each lookup, so after a break it still names
    // the view that was not found.
    int id;
    // Labeled block used as a single exit for every failed lookup: any null result breaks here,
    // and control skips to the error code below the block.
    missingId: {
      id = R.id.imgEnd;
      // The result type comes from the assignment. A view with this ID but of an unrelated class
      // would fail with ClassCastException rather than with the missing-view error.
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgVoice;
      // Lottie views are looked up like any other view; no animation is loaded or started here.
      LottieAnimationView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.imgVoiceEnd;
      LottieAnimationView imgVoiceEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceEnd == null) {
        break missingId;
      }

      id = R.id.imgVoiceT;
      LottieAnimationView imgVoiceT = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceT == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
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

      id = R.id.txTip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      id = R.id.txTopic;
      TextView txTopic = ViewBindings.findChildViewById(rootView, id);
      if (txTopic == null) {
        break missingId;
      }

      id = R.id.txTopicCon;
      ConstraintLayout txTopicCon = ViewBindings.findChildViewById(rootView, id);
      if (txTopicCon == null) {
        break missingId;
      }

      id = R.id.txTopicConEnd;
      ConstraintLayout txTopicConEnd = ViewBindings.findChildViewById(rootView, id);
      if (txTopicConEnd == null) {
        break missingId;
      }

      id = R.id.txTopicEnd;
      TextView txTopicEnd = ViewBindings.findChildViewById(rootView, id);
      if (txTopicEnd == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragmentHearPracticePart5Binding(rootView, imgEnd, imgLeft, imgVoice, imgVoiceEnd,
          imgVoiceT, line, llDetail, space1, spaceStartTop, spaceTop, spaceTopEnd, titleStyle,
          txTip, txTopic, txTopicCon, txTopicConEnd, txTopicEnd);
    }
    // Example: if imgEnd through imgVoiceT are found but line is absent, id still equals
    // R.id.line. The message then ends with that ID's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
