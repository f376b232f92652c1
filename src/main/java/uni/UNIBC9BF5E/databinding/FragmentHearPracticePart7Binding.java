/*
 * Collects the fourteen views of the fragment_hear_practice_part7 layout into final public fields,
 * among them two Lottie animation views, a LinearLayoutCompat, a ConstraintLayout and five Space
 * views. Callers either inflate the layout into a parent with inflate, which then binds the
 * parent, or call bind on a view that already holds it. bind checks the IDs one by one in a fixed
 * order and throws on the first one it cannot find, naming that resource. Partial bindings are
 * therefore never returned.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart7Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final LottieAnimationView imgVoice;

  @NonNull
  public final LottieAnimationView imgVoiceT;

  /**
   * Typed only as View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final Space spaceEndTop;

  @NonNull
  public final Space spaceStartTop;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceTop2;

  /**
   * Spelled with a lower-case t, matching the R.id.spacetop3 lookup in bind. It is a separate
   * field from spaceTop and spaceTop2.
   */
  @NonNull
  public final Space spacetop3;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTitle2;

  @NonNull
  public final TextView txTopic;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked, in the same
   * order as these parameters.
   */
  private FragmentHearPracticePart7Binding(@NonNull View rootView,
      @NonNull ConstraintLayout conTop, @NonNull LottieAnimationView imgVoice,
      @NonNull LottieAnimationView imgVoiceT, @NonNull View line, @NonNull LinearLayoutCompat llDetail,
      @NonNull Space spaceEndTop, @NonNull Space spaceStartTop, @NonNull Space spaceTop,
      @NonNull Space spaceTop2, @NonNull Space spacetop3, @NonNull TextView titleStyle,
      @NonNull TextView txTip, @NonNull TextView txTitle2, @NonNull TextView txTopic) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.imgVoice = imgVoice;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.llDetail = llDetail;
    this.spaceEndTop = spaceEndTop;
    this.spaceStartTop = spaceStartTop;
    this.spaceTop = spaceTop;
    this.spaceTop2 = spaceTop2;
    this.spacetop3 = spacetop3;
    this.titleStyle = titleStyle;
    this.txTip = txTip;
    this.txTitle2 = txTitle2;
    this.txTopic = txTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart7Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull is only an annotation; a null parent is reported before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the new views to parent, which is why the next line
    // binds parent rather than a returned child.
    inflater.inflate(R.layout.fragment_hear_practice_part7, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart7Binding bind(@NonNull View rootView) {
    int id;
    // Single exit for all misses: each null lookup breaks here, skipping the constructor call.
    missingId: {
      id = R.id.conTop;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      // Like every lookup here, this searches below rootView and yields null when no view with the
      // ID is found there.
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

      id = R.id.llDetail;
      LinearLayoutCompat llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.spaceEndTop;
      Space spaceEndTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceEndTop == null) {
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

      id = R.id.spaceTop2;
      Space spaceTop2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop2 == null) {
        break missingId;
      }

      id = R.id.spacetop3;
      Space spacetop3 = ViewBindings.findChildViewById(rootView, id);
      if (spacetop3 == null) {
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

      id = R.id.txTitle2;
      TextView txTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle2 == null) {
        break missingId;
      }

      id = R.id.txTopic;
      TextView txTopic = ViewBindings.findChildViewById(rootView, id);
      if (txTopic == null) {
        break missingId;
      }

      // All fourteen views were found, so every argument is non-null.
      return new FragmentHearPracticePart7Binding(rootView, conTop, imgVoice, imgVoiceT, line,
          llDetail, spaceEndTop, spaceStartTop, spaceTop, spaceTop2, spacetop3, titleStyle, txTip,
          txTitle2, txTopic);
    }
    // Example: with conTop present but imgVoice absent, id still holds R.id.imgVoice, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
