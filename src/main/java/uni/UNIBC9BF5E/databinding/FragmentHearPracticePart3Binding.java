/*
 * Gives typed access to the fourteen views with ids in the fragment_hear_practice_part3 layout,
 * including two RecyclerViews and a NotebookLineView from com.syvonor.hearing.view. inflate puts
 * the layout inside a given parent and calls bind on that parent. bind fetches each view in a
 * fixed order and either builds the object with all of them or throws a NullPointerException
 * naming the first id it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.NotebookLineView;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart3Binding implements ViewBinding {
  /**
   * The view bind searched beneath; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LottieAnimationView imgVoice;

  @NonNull
  public final LottieAnimationView imgVoiceT;

  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottieAnimationViewSuccess;

  /**
   * Declared with the custom class, so the view carrying this id in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final NotebookLineView noteBookLineView;

  /**
   * recyclerViewAnswer and recyclerViewSlot share a type. Only their ids, looked up separately in
   * bind, tell them apart.
   */
  @NonNull
  public final RecyclerView recyclerViewAnswer;

  @NonNull
  public final RecyclerView recyclerViewSlot;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTopic;

  @NonNull
  public final ConstraintLayout txTopicCon;

  /**
   * Private and called only from bind, which passes its checked locals in this exact parameter
   * order.
   */
  private FragmentHearPracticePart3Binding(@NonNull View rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView img1,
      @NonNull LottieAnimationView imgVoice, @NonNull LottieAnimationView imgVoiceT,
      @NonNull View line, @NonNull LottieAnimationView lottieAnimationViewSuccess,
      @NonNull NotebookLineView noteBookLineView, @NonNull RecyclerView recyclerViewAnswer,
      @NonNull RecyclerView recyclerViewSlot, @NonNull Space space1, @NonNull TextView titleStyle,
      @NonNull TextView txTip, @NonNull TextView txTopic, @NonNull ConstraintLayout txTopicCon) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.img1 = img1;
    this.imgVoice = imgVoice;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.lottieAnimationViewSuccess = lottieAnimationViewSuccess;
    this.noteBookLineView = noteBookLineView;
    this.recyclerViewAnswer = recyclerViewAnswer;
    this.recyclerViewSlot = recyclerViewSlot;
    this.space1 = space1;
    this.titleStyle = titleStyle;
    this.txTip = txTip;
    this.txTopic = txTopic;
    this.txTopicCon = txTopicCon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks for null explicitly because the annotation is a static-analysis hint and does not
    // check at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the new views as children of parent. Its return value, parent
    // again, is not needed.
    inflater.inflate(R.layout.fragment_hear_practice_part3, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart3Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after any break it names the missing view.
    int id;
    missingId: {
      id = R.id.conTop;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.imgVoice;
      LottieAnimationView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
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

      id = R.id.lottieAnimationViewSuccess;
      LottieAnimationView lottieAnimationViewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewSuccess == null) {
        break missingId;
      }

      id = R.id.noteBookLineView;
      // Example: if the view with this id in the layout were a plain View, the implicit cast on
      // assignment would throw ClassCastException, not the missing-view NullPointerException.
      NotebookLineView noteBookLineView = ViewBindings.findChildViewById(rootView, id);
      if (noteBookLineView == null) {
        break missingId;
      }

      id = R.id.recyclerViewAnswer;
      RecyclerView recyclerViewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerViewSlot;
      RecyclerView recyclerViewSlot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSlot == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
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

      // All fourteen lookups succeeded, so each constructor argument is non-null.
      return new FragmentHearPracticePart3Binding(rootView, conTop, img1, imgVoice, imgVoiceT, line,
          lottieAnimationViewSuccess, noteBookLineView, recyclerViewAnswer, recyclerViewSlot,
          space1, titleStyle, txTip, txTopic, txTopicCon);
    }
    // Converts the failing int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
