package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

/**
 * The views of fragment_hear_practice_part9 are inflated straight into a caller-supplied parent,
 * and that parent becomes the root.
 */
public final class FragmentHearPracticePart9Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LottieAnimationView imgVoice;

  @NonNull
  public final LottieAnimationView imgVoiceT;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView txTopic;

  private FragmentHearPracticePart9Binding(@NonNull View rootView, @NonNull EditText edInput,
      @NonNull ImageView img1, @NonNull LottieAnimationView imgVoice,
      @NonNull LottieAnimationView imgVoiceT, @NonNull View line, @NonNull TextView titleStyle,
      @NonNull TextView txTopic) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.img1 = img1;
    this.imgVoice = imgVoice;
    this.imgVoiceT = imgVoiceT;
    this.line = line;
    this.titleStyle = titleStyle;
    this.txTopic = txTopic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart9Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_hear_practice_part9, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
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

      id = R.id.titleStyle;
      TextView titleStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleStyle == null) {
        break missingId;
      }

      id = R.id.txTopic;
      TextView txTopic = ViewBindings.findChildViewById(rootView, id);
      if (txTopic == null) {
        break missingId;
      }

      return new FragmentHearPracticePart9Binding(rootView, edInput, img1, imgVoice, imgVoiceT,
          line, titleStyle, txTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
