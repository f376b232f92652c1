/*
 * Binds the group dialog layout: two container sections, three images, a Lottie animation view,
 * two Space views and two tip labels. bind finds all ten children under the root before it builds
 * the binding, so a caller either gets every reference non-null or an exception. Both inflate
 * overloads end in bind.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class DialogHearGroupBinding implements ViewBinding {
  /**
   * getRoot returns this. bind gets it by casting the given root, so the layout's top element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conHearSquare;

  @NonNull
  public final ConstraintLayout conQuestionAnswer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCircleGreen;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  /**
   * The Space views are required too, so deleting either spacer from the layout makes bind throw,
   * even though a spacer shows nothing.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Reached only from bind, once all ten lookups have returned views.
   */
  private DialogHearGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHearSquare, @NonNull ConstraintLayout conQuestionAnswer,
      @NonNull ImageView imgBg, @NonNull ImageView imgCircleGreen, @NonNull ImageView imgClose,
      @NonNull LottieAnimationView lottieAnimationView1, @NonNull Space space1,
      @NonNull Space space2, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.conHearSquare = conHearSquare;
    this.conQuestionAnswer = conQuestionAnswer;
    this.imgBg = imgBg;
    this.imgCircleGreen = imgCircleGreen;
    this.imgClose = imgClose;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.space1 = space1;
    this.space2 = space2;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must add getRoot to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHearGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent builds the root's layout params even when attachToParent is false. When it is
    // true, the view is added once below, and a null parent there makes addView throw.
    View root = inflater.inflate(R.layout.dialog_hear_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHearGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. For example, if img_bg is missing, the two containers are found,
    // the break leaves id set to R.id.img_bg, and the later views are never looked up.
    missingId: {
      id = R.id.con_hear_square;
      ConstraintLayout conHearSquare = ViewBindings.findChildViewById(rootView, id);
      if (conHearSquare == null) {
        break missingId;
      }

      id = R.id.con_question_answer;
      ConstraintLayout conQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (conQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_circle_green;
      ImageView imgCircleGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleGreen == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView1;
      LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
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

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      return new DialogHearGroupBinding((ConstraintLayout) rootView, conHearSquare,
          conQuestionAnswer, imgBg, imgCircleGreen, imgClose, lottieAnimationView1, space1, space2,
          txTip1, txTip2);
    }
    // getResourceName turns the stored id into its full resource name for the message. The error
    // raised is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
