/*
 * Binds the activity_hear_record_detail layout: the inflate overloads create the view tree and
 * pass the root to bind. bind looks up ten children by id in field order, takes the root as main,
 * and passes all of them to the private constructor. A missing id stops bind with a
 * NullPointerException naming it, so a returned binding never holds a null field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityHearRecordDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under R.id.bar must be a TitleBar and the one under R.id.customSeekBar an
   * AppCompatSeekBar; any other class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TitleBar bar;

  @NonNull
  public final AppCompatSeekBar customSeekBar;

  @NonNull
  public final ImageView imgBackTime;

  @NonNull
  public final ImageView imgForwardTime;

  @NonNull
  public final ImageView imgPlayer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txAllTime;

  @NonNull
  public final TextView txAlreadyTime;

  @NonNull
  public final TextView txRemainTime;

  @NonNull
  public final TextView txTime;

  /**
   * Assigns each argument to its field as given, with no checks; bind is its only caller and has
   * already ruled out nulls.
   */
  private ActivityHearRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull AppCompatSeekBar customSeekBar,
      @NonNull ImageView imgBackTime, @NonNull ImageView imgForwardTime,
      @NonNull ImageView imgPlayer, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TextView txAllTime,
      @NonNull TextView txAlreadyTime, @NonNull TextView txRemainTime, @NonNull TextView txTime) {
    this.rootView = rootView;
    this.bar = bar;
    this.customSeekBar = customSeekBar;
    this.imgBackTime = imgBackTime;
    this.imgForwardTime = imgForwardTime;
    this.imgPlayer = imgPlayer;
    this.main = main;
    this.recyclerView = recyclerView;
    this.txAllTime = txAllTime;
    this.txAlreadyTime = txAlreadyTime;
    this.txRemainTime = txRemainTime;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityHearRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call always uses attachToRoot false, so the parent only sets layout params.
   * addView attaches the root afterwards when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityHearRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hear_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearRecordDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in 'id'.
    int id;
    // Example: with customSeekBar absent, id is R.id.customSeekBar at the break, the image, list
    // and text views are never searched, and the message names customSeekBar's resource.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.customSeekBar;
      AppCompatSeekBar customSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar == null) {
        break missingId;
      }

      id = R.id.imgBackTime;
      ImageView imgBackTime = ViewBindings.findChildViewById(rootView, id);
      if (imgBackTime == null) {
        break missingId;
      }

      id = R.id.imgForwardTime;
      ImageView imgForwardTime = ViewBindings.findChildViewById(rootView, id);
      if (imgForwardTime == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      ImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      // main is the root cast, not a child lookup; a root of another class throws
      // ClassCastException here once the five views before it are found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txAllTime;
      TextView txAllTime = ViewBindings.findChildViewById(rootView, id);
      if (txAllTime == null) {
        break missingId;
      }

      id = R.id.txAlreadyTime;
      TextView txAlreadyTime = ViewBindings.findChildViewById(rootView, id);
      if (txAlreadyTime == null) {
        break missingId;
      }

      id = R.id.txRemainTime;
      TextView txRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (txRemainTime == null) {
        break missingId;
      }

      id = R.id.txTime;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // txAllTime, txAlreadyTime, txRemainTime and txTime are all TextViews, so their order must
      // match the constructor's; a swap compiles and binds the wrong views.
      return new ActivityHearRecordDetailBinding((ConstraintLayout) rootView, bar, customSeekBar,
          imgBackTime, imgForwardTime, imgPlayer, main, recyclerView, txAllTime, txAlreadyTime,
          txRemainTime, txTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
