/*
 * Binds the activity_hear_practice_unit_end layout to typed fields: the inflate overloads build
 * the view tree and pass its root to bind. bind looks up 25 child views by id, takes the root
 * itself as main, and passes all of them to the private constructor. Lookups stop at the first
 * missing id, and bind throws a NullPointerException naming it, so a returned binding has every
 * field non-null. All fields are final, so no reference changes after construction.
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

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

/**
 * Each public field refers to the child view whose layout id has the same name, fixed at
 * construction.
 */
public final class ActivityHearPracticeUnitEndBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; main refers to this same object, so both name one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conAd and qConComplete are typed as QMUIConstraintLayout, so the view under each of those ids
   * must be of that class for bind to succeed.
   */
  @NonNull
  public final QMUIConstraintLayout conAd;

  @NonNull
  public final ConstraintLayout conExp;

  @NonNull
  public final ConstraintLayout conGold;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final ConstraintLayout conTime;

  @NonNull
  public final ImageView expImg;

  @NonNull
  public final ImageView goldImg;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final QMUIConstraintLayout qConComplete;

  @NonNull
  public final ImageView rightImg;

  /**
   * space3 is a plain Space, yet it is as required as the others: bind fails if the layout has no
   * view with that id.
   */
  @NonNull
  public final Space space3;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView txAd;

  @NonNull
  public final TextView txComplete;

  @NonNull
  public final TextView txCompleteR;

  @NonNull
  public final TextView txExpTip1;

  @NonNull
  public final TextView txExpValue;

  @NonNull
  public final TextView txGoldTip1;

  @NonNull
  public final TextView txGoldValue;

  @NonNull
  public final TextView txRightTip1;

  @NonNull
  public final TextView txRightValue;

  @NonNull
  public final TextView txTimeTip1;

  @NonNull
  public final TextView txTimeValue;

  @NonNull
  public final TextView txTip1;

  /**
   * Stores the arguments without checks; bind is the only caller in this class and passes views it
   * has already checked for null.
   */
  private ActivityHearPracticeUnitEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIConstraintLayout conAd, @NonNull ConstraintLayout conExp,
      @NonNull ConstraintLayout conGold, @NonNull ConstraintLayout conRight,
      @NonNull ConstraintLayout conTime, @NonNull ImageView expImg, @NonNull ImageView goldImg,
      @NonNull ImageView imgAd, @NonNull ConstraintLayout main,
      @NonNull QMUIConstraintLayout qConComplete, @NonNull ImageView rightImg,
      @NonNull Space space3, @NonNull ImageView timeImg, @NonNull ImageView topImg,
      @NonNull TextView txAd, @NonNull TextView txComplete, @NonNull TextView txCompleteR,
      @NonNull TextView txExpTip1, @NonNull TextView txExpValue, @NonNull TextView txGoldTip1,
      @NonNull TextView txGoldValue, @NonNull TextView txRightTip1, @NonNull TextView txRightValue,
      @NonNull TextView txTimeTip1, @NonNull TextView txTimeValue, @NonNull TextView txTip1) {
    this.rootView = rootView;
    this.conAd = conAd;
    this.conExp = conExp;
    this.conGold = conGold;
    this.conRight = conRight;
    this.conTime = conTime;
    this.expImg = expImg;
    this.goldImg = goldImg;
    this.imgAd = imgAd;
    this.main = main;
    this.qConComplete = qConComplete;
    this.rightImg = rightImg;
    this.space3 = space3;
    this.timeImg = timeImg;
    this.topImg = topImg;
    this.txAd = txAd;
    this.txComplete = txComplete;
    this.txCompleteR = txCompleteR;
    this.txExpTip1 = txExpTip1;
    this.txExpValue = txExpValue;
    this.txGoldTip1 = txGoldTip1;
    this.txGoldValue = txGoldValue;
    this.txRightTip1 = txRightTip1;
    this.txRightValue = txRightValue;
    this.txTimeTip1 = txTimeTip1;
    this.txTimeValue = txTimeValue;
    this.txTip1 = txTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the root then has no layout params from a parent.
   */
  @NonNull
  public static ActivityHearPracticeUnitEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflate call, so parent only shapes the layout params.
   * Attaching is done by addView afterwards, which needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static ActivityHearPracticeUnitEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_practice_unit_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearPracticeUnitEndBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in 'id'.
    int id;
    // The 25 lookups run in the order below and stop at the first failure: if both txAd and txTip1
    // are missing, only txAd is reported, because it is checked first.
    missingId: {
      id = R.id.conAd;
      // The lookup result is cast to the declared type on assignment, so a view of the wrong class
      // under this id surfaces as ClassCastException rather than through the null branch.
      QMUIConstraintLayout conAd = ViewBindings.findChildViewById(rootView, id);
      if (conAd == null) {
        break missingId;
      }

      id = R.id.conExp;
      ConstraintLayout conExp = ViewBindings.findChildViewById(rootView, id);
      if (conExp == null) {
        break missingId;
      }

      id = R.id.conGold;
      ConstraintLayout conGold = ViewBindings.findChildViewById(rootView, id);
      if (conGold == null) {
        break missingId;
      }

      id = R.id.conRight;
      ConstraintLayout conRight = ViewBindings.findChildViewById(rootView, id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.conTime;
      ConstraintLayout conTime = ViewBindings.findChildViewById(rootView, id);
      if (conTime == null) {
        break missingId;
      }

      id = R.id.expImg;
      ImageView expImg = ViewBindings.findChildViewById(rootView, id);
      if (expImg == null) {
        break missingId;
      }

      id = R.id.goldImg;
      ImageView goldImg = ViewBindings.findChildViewById(rootView, id);
      if (goldImg == null) {
        break missingId;
      }

      id = R.id.imgAd;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      // main is the root cast to ConstraintLayout, not a lookup. It runs after imgAd is found, so
      // a root of any other class throws ClassCastException only once the first eight lookups
      // pass.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qConComplete;
      QMUIConstraintLayout qConComplete = ViewBindings.findChildViewById(rootView, id);
      if (qConComplete == null) {
        break missingId;
      }

      id = R.id.rightImg;
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.space3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.timeImg;
      ImageView timeImg = ViewBindings.findChildViewById(rootView, id);
      if (timeImg == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.txAd;
      TextView txAd = ViewBindings.findChildViewById(rootView, id);
      if (txAd == null) {
        break missingId;
      }

      id = R.id.txComplete;
      TextView txComplete = ViewBindings.findChildViewById(rootView, id);
      if (txComplete == null) {
        break missingId;
      }

      id = R.id.txCompleteR;
      TextView txCompleteR = ViewBindings.findChildViewById(rootView, id);
      if (txCompleteR == null) {
        break missingId;
      }

      id = R.id.txExpTip1;
      TextView txExpTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txExpTip1 == null) {
        break missingId;
      }

      id = R.id.txExpValue;
      TextView txExpValue = ViewBindings.findChildViewById(rootView, id);
      if (txExpValue == null) {
        break missingId;
      }

      id = R.id.txGoldTip1;
      TextView txGoldTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txGoldTip1 == null) {
        break missingId;
      }

      id = R.id.txGoldValue;
      TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (txGoldValue == null) {
        break missingId;
      }

      id = R.id.txRightTip1;
      TextView txRightTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txRightTip1 == null) {
        break missingId;
      }

      id = R.id.txRightValue;
      TextView txRightValue = ViewBindings.findChildViewById(rootView, id);
      if (txRightValue == null) {
        break missingId;
      }

      id = R.id.txTimeTip1;
      TextView txTimeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTimeTip1 == null) {
        break missingId;
      }

      id = R.id.txTimeValue;
      TextView txTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (txTimeValue == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, such as the
      // twelve TextViews, so swapping two of them still compiles but puts each view in the wrong
      // field.
      return new ActivityHearPracticeUnitEndBinding((ConstraintLayout) rootView, conAd, conExp,
          conGold, conRight, conTime, expImg, goldImg, imgAd, main, qConComplete, rightImg, space3,
          timeImg, topImg, txAd, txComplete, txCompleteR, txExpTip1, txExpValue, txGoldTip1,
          txGoldValue, txRightTip1, txRightValue, txTimeTip1, txTimeValue, txTip1);
    }
    // Reached only through a break; id holds the last id tried, which is the missing one, and
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
