/*
 * Binds the eleven views with ids in the fragment_hear_practice_part2 layout to public final
 * fields. inflate attaches that layout to a caller's parent and binds against the parent. bind
 * looks up each view in a fixed order and constructs the object only when none is missing;
 * otherwise it throws a NullPointerException that names the first absent id.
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

public final class FragmentHearPracticePart2Binding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate, it is the caller's parent.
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
  public final LinearLayoutCompat llDetail;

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
   * Only bind calls this. conTop and txTopicCon are both ConstraintLayout, and imgVoice and
   * imgVoiceT are both LottieAnimationView, so swapping either pair in the call would compile yet
   * bind the wrong views.
   */
  private FragmentHearPracticePart2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView img1,
      @NonNull LottieAnimationView imgVoice, @NonNull LottieAnimationView imgVoiceT,
      @NonNull View line, @NonNull LinearLayoutCompat llDetail, @NonNull Space space1,
      @NonNull TextView titleStyle, @NonNull TextView txTip, @NonNull TextView txTopic,
      @NonNull ConstraintLayout txTopicCon) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.img1 = img1;
    this.imgVoice = imgVoice;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.llDetail = llDetail;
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
  public static FragmentHearPracticePart2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This null check is kept because @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_hear_practice_part2, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart2Binding bind(@NonNull View rootView) {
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
      // Typed as plain View, so any view class with this id is accepted. The other lookups also
      // require the found view to be of the declared class, or the implicit cast throws
      // ClassCastException.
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

      // Reached only after all eleven checks, so every field gets a non-null view.
      return new FragmentHearPracticePart2Binding(rootView, conTop, img1, imgVoice, imgVoiceT, line,
          llDetail, space1, titleStyle, txTip, txTopic, txTopicCon);
    }
    // Example: with txTip absent but every earlier view present, id equals R.id.txTip here, and
    // the message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
