/*
 * Looks up 29 views by id under a root view and keeps them as public final fields, so callers get
 * typed references. inflate adds the fragment_hear_practice_part1 layout to a caller's parent and
 * passes that parent to bind. bind searches the parent's children in a fixed order and calls the
 * private constructor only after every lookup has succeeded. If any view is absent, bind stops at
 * the first one and throws a NullPointerException naming that id's resource, so a binding object
 * never exists with a null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart1Binding implements ViewBinding {
  /**
   * The view that bind searched. When the binding comes from inflate, this is the parent passed in
   * there, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * Each public view field is final and set once by the constructor. It is non-null because bind
   * checks every lookup before constructing, so a layout that drops an id fails with an exception
   * in bind, not with a null here.
   */
  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con2;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con4;

  @NonNull
  public final ConstraintLayout conTopic;

  @NonNull
  public final Guideline guideline07Percent;

  @NonNull
  public final Guideline guideline93Percent;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final LottieAnimationView lv1;

  @NonNull
  public final LottieAnimationView lv2;

  @NonNull
  public final LottieAnimationView lv3;

  @NonNull
  public final LottieAnimationView lv4;

  @NonNull
  public final LottieAnimationView qImgVoice;

  @NonNull
  public final LottieAnimationView qImgVoiceT;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView tx1;

  @NonNull
  public final TextView tx2;

  @NonNull
  public final TextView tx3;

  @NonNull
  public final TextView tx4;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTopic;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the order
   * bind passes its locals: many parameters share a type, so a swap such as con1 with con2 would
   * compile but wire the wrong view to a field.
   */
  private FragmentHearPracticePart1Binding(@NonNull View rootView, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout con2, @NonNull ConstraintLayout con3,
      @NonNull ConstraintLayout con4, @NonNull ConstraintLayout conTopic,
      @NonNull Guideline guideline07Percent, @NonNull Guideline guideline93Percent,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull LottieAnimationView lv1, @NonNull LottieAnimationView lv2,
      @NonNull LottieAnimationView lv3, @NonNull LottieAnimationView lv4,
      @NonNull LottieAnimationView qImgVoice, @NonNull LottieAnimationView qImgVoiceT,
      @NonNull Space space1, @NonNull Space space2, @NonNull Space space3, @NonNull Space space4,
      @NonNull Space spaceCenter, @NonNull TextView titleStyle, @NonNull TextView tx1,
      @NonNull TextView tx2, @NonNull TextView tx3, @NonNull TextView tx4, @NonNull TextView txTip,
      @NonNull TextView txTopic) {
    this.rootView = rootView;
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.con4 = con4;
    this.conTopic = conTopic;
    this.guideline07Percent = guideline07Percent;
    this.guideline93Percent = guideline93Percent;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.lv1 = lv1;
    this.lv2 = lv2;
    this.lv3 = lv3;
    this.lv4 = lv4;
    this.qImgVoice = qImgVoice;
    this.qImgVoiceT = qImgVoiceT;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.spaceCenter = spaceCenter;
    this.titleStyle = titleStyle;
    this.tx1 = tx1;
    this.tx2 = tx2;
    this.tx3 = tx3;
    this.tx4 = tx4;
    this.txTip = txTip;
    this.txTopic = txTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check makes a null parent fail here
    // with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // The return value is ignored because the lookups start from parent.
    inflater.inflate(R.layout.fragment_hear_practice_part1, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart1Binding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, on a break, it still holds the id whose lookup
    // returned null.
    int id;
    // Labelled block: each break jumps past the return to the error code, so one exit path serves
    // all 29 checks. The label and the later local, both named missingId, do not clash because
    // labels have their own namespace.
    missingId: {
      id = R.id.con1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con2;
      ConstraintLayout con2 = ViewBindings.findChildViewById(rootView, id);
      // Example: if con1 is found but con2 is not, this break leaves id equal to R.id.con2, and no
      // later lookup is attempted.
      if (con2 == null) {
        break missingId;
      }

      id = R.id.con3;
      ConstraintLayout con3 = ViewBindings.findChildViewById(rootView, id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.con4;
      ConstraintLayout con4 = ViewBindings.findChildViewById(rootView, id);
      if (con4 == null) {
        break missingId;
      }

      id = R.id.conTopic;
      ConstraintLayout conTopic = ViewBindings.findChildViewById(rootView, id);
      if (conTopic == null) {
        break missingId;
      }

      id = R.id.guideline_07_percent;
      Guideline guideline07Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline07Percent == null) {
        break missingId;
      }

      id = R.id.guideline_93_percent;
      Guideline guideline93Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline93Percent == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.lv1;
      LottieAnimationView lv1 = ViewBindings.findChildViewById(rootView, id);
      if (lv1 == null) {
        break missingId;
      }

      id = R.id.lv2;
      LottieAnimationView lv2 = ViewBindings.findChildViewById(rootView, id);
      if (lv2 == null) {
        break missingId;
      }

      id = R.id.lv3;
      LottieAnimationView lv3 = ViewBindings.findChildViewById(rootView, id);
      if (lv3 == null) {
        break missingId;
      }

      id = R.id.lv4;
      LottieAnimationView lv4 = ViewBindings.findChildViewById(rootView, id);
      if (lv4 == null) {
        break missingId;
      }

      id = R.id.qImgVoice;
      LottieAnimationView qImgVoice = ViewBindings.findChildViewById(rootView, id);
      if (qImgVoice == null) {
        break missingId;
      }

      id = R.id.qImgVoiceT;
      LottieAnimationView qImgVoiceT = ViewBindings.findChildViewById(rootView, id);
      if (qImgVoiceT == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      Space space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.spaceCenter;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.titleStyle;
      TextView titleStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleStyle == null) {
        break missingId;
      }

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

      id = R.id.tx4;
      TextView tx4 = ViewBindings.findChildViewById(rootView, id);
      if (tx4 == null) {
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

      // Reached only when every check above passed, so no argument here is null.
      return new FragmentHearPracticePart1Binding(rootView, con1, con2, con3, con4, conTopic,
          guideline07Percent, guideline93Percent, img1, img2, img3, img4, lv1, lv2, lv3, lv4,
          qImgVoice, qImgVoiceT, space1, space2, space3, space4, spaceCenter, titleStyle, tx1, tx2,
          tx3, tx4, txTip, txTopic);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception this method uses for an absent view, so a caller that
    // wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
