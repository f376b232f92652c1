/*
 * Binds the views of the activity_hear_practice_do layout, including two Lottie animation views,
 * buttons and a progress bar, to typed final fields. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves each child by id in field order and builds the
 * binding only once all of them are found. A missing view makes bind throw with that view's
 * resource name, and the root itself must be a ConstraintLayout, since it fills both rootView and
 * main.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.redpack.RedPacketFloatingView;
import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class ActivityHearPracticeDoBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; main holds this same object, so layout changes made through
   * either reference are seen through both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerState;

  @NonNull
  public final LottieAnimationView answerStateImg;

  /**
   * Declared as plain View, so whatever widget carries this id in the layout is accepted; only its
   * presence is checked.
   */
  @NonNull
  public final View answerStateImgCenter;

  @NonNull
  public final TextView answerStateTx;

  @NonNull
  public final QMUIButton btn;

  @NonNull
  public final QMUIButton btnAnswer;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conDetail;

  /**
   * The field name is the camel-case form of the layout id guideline_01_top used in the lookup
   * below.
   */
  @NonNull
  public final Guideline guideline01Top;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgElectric;

  @NonNull
  public final LottieAnimationView lottieAnimationViewLightning;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RedPacketFloatingView redPackView;

  @NonNull
  public final TextView txElectric;

  @NonNull
  public final TextView txErrorDescription;

  @NonNull
  public final TextView txWinCount;

  /**
   * Only bind calls this, after confirming each view exists; argument order must match the field
   * order, with the root passed both first and as main.
   */
  private ActivityHearPracticeDoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerState, @NonNull LottieAnimationView answerStateImg,
      @NonNull View answerStateImgCenter, @NonNull TextView answerStateTx,
      @NonNull QMUIButton btn, @NonNull QMUIButton btnAnswer,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conDetail,
      @NonNull Guideline guideline01Top, @NonNull ImageView imgBack,
      @NonNull ImageView imgElectric, @NonNull LottieAnimationView lottieAnimationViewLightning,
      @NonNull ConstraintLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull RedPacketFloatingView redPackView,
      @NonNull TextView txElectric, @NonNull TextView txErrorDescription,
      @NonNull TextView txWinCount) {
    this.rootView = rootView;
    this.answerState = answerState;
    this.answerStateImg = answerStateImg;
    this.answerStateImgCenter = answerStateImgCenter;
    this.answerStateTx = answerStateTx;
    this.btn = btn;
    this.btnAnswer = btnAnswer;
    this.conBottom = conBottom;
    this.conDetail = conDetail;
    this.guideline01Top = guideline01Top;
    this.imgBack = imgBack;
    this.imgElectric = imgElectric;
    this.lottieAnimationViewLightning = lottieAnimationViewLightning;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.redPackView = redPackView;
    this.txElectric = txElectric;
    this.txErrorDescription = txErrorDescription;
    this.txWinCount = txWinCount;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout so no cast is needed by callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's layout_ attributes then have no parent to
   * produce layout params.
   */
  @NonNull
  public static ActivityHearPracticeDoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearPracticeDoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_hear_practice_do, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeDoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw after the block reports exactly the id that
    // failed.
    int id;
    // Every break exits this block to the exception path; success leaves only through the return
    // at its end.
    missingId: {
      id = R.id.answerState;
      ImageView answerState = ViewBindings.findChildViewById(rootView, id);
      if (answerState == null) {
        break missingId;
      }

      id = R.id.answerStateImg;
      LottieAnimationView answerStateImg = ViewBindings.findChildViewById(rootView, id);
      if (answerStateImg == null) {
        break missingId;
      }

      id = R.id.answerStateImgCenter;
      // The target type is View, so this lookup can fail only when the id is absent, never on the
      // kind of widget found.
      View answerStateImgCenter = ViewBindings.findChildViewById(rootView, id);
      if (answerStateImgCenter == null) {
        break missingId;
      }

      id = R.id.answerStateTx;
      TextView answerStateTx = ViewBindings.findChildViewById(rootView, id);
      if (answerStateTx == null) {
        break missingId;
      }

      id = R.id.btn;
      QMUIButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnAnswer;
      QMUIButton btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.conBottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      // The resource id keeps its underscores; only the Java field is camel case.
      id = R.id.guideline_01_top;
      Guideline guideline01Top = ViewBindings.findChildViewById(rootView, id);
      if (guideline01Top == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgElectric;
      ImageView imgElectric = ViewBindings.findChildViewById(rootView, id);
      if (imgElectric == null) {
        break missingId;
      }

      id = R.id.lottieAnimationViewLightning;
      LottieAnimationView lottieAnimationViewLightning = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewLightning == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, and a root of another type throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.redPackView;
      RedPacketFloatingView redPackView = ViewBindings.findChildViewById(rootView, id);
      if (redPackView == null) {
        break missingId;
      }

      id = R.id.txElectric;
      TextView txElectric = ViewBindings.findChildViewById(rootView, id);
      if (txElectric == null) {
        break missingId;
      }

      id = R.id.txErrorDescription;
      TextView txErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (txErrorDescription == null) {
        break missingId;
      }

      id = R.id.txWinCount;
      TextView txWinCount = ViewBindings.findChildViewById(rootView, id);
      if (txWinCount == null) {
        break missingId;
      }

      // Reached only after all eighteen child lookups succeeded; the root is cast once more for
      // the rootView parameter.
      return new ActivityHearPracticeDoBinding((ConstraintLayout) rootView, answerState,
          answerStateImg, answerStateImgCenter, answerStateTx, btn, btnAnswer, conBottom, conDetail,
          guideline01Top, imgBack, imgElectric, lottieAnimationViewLightning, main, nestedScrollView,
          progress, redPackView, txElectric, txErrorDescription, txWinCount);
    }
    // Example: if answerState through btnAnswer are found but conBottom is missing, id holds
    // R.id.conBottom, and the message ends with its resource name, in the form
    // package:id/conBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; only the first missing view is named even when
    // several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
