/*
 * Binds the fifteen views of the fragment_hear_practice_part8 layout to final public fields,
 * including four pinyin ImageViews, two Lottie views and two ConstraintLayouts. inflate adds the
 * layout to a caller's parent and binds that parent, while bind works on any view already holding
 * the layout. Lookups go in a fixed order, and the first missing ID aborts with a
 * NullPointerException carrying its resource name. Any instance that is returned therefore has all
 * fields set.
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

public final class FragmentHearPracticePart8Binding implements ViewBinding {
  /**
   * Returned by getRoot; equals the parent argument when the binding came from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ImageView img1;

  /**
   * The four pinyin images are separate fields, each looked up by its own ID; no array or list
   * groups them here.
   */
  @NonNull
  public final ImageView imgPinyin1;

  @NonNull
  public final ImageView imgPinyin2;

  @NonNull
  public final ImageView imgPinyin3;

  @NonNull
  public final ImageView imgPinyin4;

  @NonNull
  public final LottieAnimationView imgVoice;

  @NonNull
  public final LottieAnimationView imgVoiceT;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat linearLayoutPinYin;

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
   * Parameter order must match the argument order in bind's return statement. Several parameters
   * share a type, so a swap would still compile but bind the wrong views.
   */
  private FragmentHearPracticePart8Binding(@NonNull View rootView,
      @NonNull ConstraintLayout conTop, @NonNull ImageView img1, @NonNull ImageView imgPinyin1,
      @NonNull ImageView imgPinyin2, @NonNull ImageView imgPinyin3, @NonNull ImageView imgPinyin4,
      @NonNull LottieAnimationView imgVoice, @NonNull LottieAnimationView imgVoiceT,
      @NonNull View line, @NonNull LinearLayoutCompat linearLayoutPinYin, @NonNull Space space1,
      @NonNull TextView titleStyle, @NonNull TextView txTip, @NonNull TextView txTopic,
      @NonNull ConstraintLayout txTopicCon) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.img1 = img1;
    this.imgPinyin1 = imgPinyin1;
    this.imgPinyin2 = imgPinyin2;
    this.imgPinyin3 = imgPinyin3;
    this.imgPinyin4 = imgPinyin4;
    this.imgVoice = imgVoice;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.linearLayoutPinYin = linearLayoutPinYin;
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
  public static FragmentHearPracticePart8Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull is not enforced when the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate attaches the new views to parent, so binding parent next lets the lookups find them
    // underneath it.
    inflater.inflate(R.layout.fragment_hear_practice_part8, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart8Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which ID failed.
    int id;
    // Any failed lookup jumps out of this block to the exception code below it.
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

      // Pinyin images are fetched in order 1 to 4; if more than one is absent, only the
      // lowest-numbered one is reported.
      id = R.id.imgPinyin1;
      ImageView imgPinyin1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPinyin1 == null) {
        break missingId;
      }

      id = R.id.imgPinyin2;
      ImageView imgPinyin2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPinyin2 == null) {
        break missingId;
      }

      id = R.id.imgPinyin3;
      ImageView imgPinyin3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPinyin3 == null) {
        break missingId;
      }

      id = R.id.imgPinyin4;
      ImageView imgPinyin4 = ViewBindings.findChildViewById(rootView, id);
      if (imgPinyin4 == null) {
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

      id = R.id.linearLayoutPinYin;
      LinearLayoutCompat linearLayoutPinYin = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPinYin == null) {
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

      // All fifteen lookups passed, so no argument here is null.
      return new FragmentHearPracticePart8Binding(rootView, conTop, img1, imgPinyin1, imgPinyin2,
          imgPinyin3, imgPinyin4, imgVoice, imgVoiceT, line, linearLayoutPinYin, space1, titleStyle,
          txTip, txTopic, txTopicCon);
    }
    // getResourceName yields the full package:type/entry name. If txTopicCon is the only view
    // absent, all fourteen earlier lookups run before this message names it, since it is checked
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
