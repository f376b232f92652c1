/*
 * Binds the activity_hear_group_discuss_detail layout. Its ConstraintLayout root holds an
 * AppBarLayout, a TitleBar, an inner ConstraintLayout, a MagicIndicator, a ViewPager2, a
 * LottieAnimationView, a MaterialButton, a Space, a plain View and four text views. The inflate
 * overloads build the tree and pass it to bind. bind resolves the thirteen children by ID in a
 * fixed order, and the root itself fills the main field. A binding exists only when every lookup
 * succeeded.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class ActivityHearGroupDiscussDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TitleBar bar;

  /**
   * A nested ConstraintLayout found by ID, distinct from main, which is the root.
   */
  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * This field is typed as a plain View, so it offers only the generic View API.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtn;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txCollect;

  @NonNull
  public final TextView txDiscussNum;

  @NonNull
  public final TextView txTopicTitle;

  @NonNull
  public final TextView txVisitNum;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * been null-checked.
   */
  private ActivityHearGroupDiscussDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TitleBar bar, @NonNull ConstraintLayout conTop,
      @NonNull MagicIndicator indicator, @NonNull View line1,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtn, @NonNull Space space1, @NonNull TextView txCollect,
      @NonNull TextView txDiscussNum, @NonNull TextView txTopicTitle, @NonNull TextView txVisitNum,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bar = bar;
    this.conTop = conTop;
    this.indicator = indicator;
    this.line1 = line1;
    this.lottieAnimationView = lottieAnimationView;
    this.main = main;
    this.mbtn = mbtn;
    this.space1 = space1;
    this.txCollect = txCollect;
    this.txDiscussNum = txDiscussNum;
    this.txTopicTitle = txTopicTitle;
    this.txVisitNum = txVisitNum;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHearGroupDiscussDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHearGroupDiscussDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is handled by the check below.
    View root = inflater.inflate(R.layout.activity_hear_group_discuss_detail, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHearGroupDiscussDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Example: with con_top missing, app_bar and bar resolve, then con_top breaks out and is named
    // in the message. indicator through viewPage are never looked up.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      // findChildViewById tries the root's children in order and keeps the first match. If this ID
      // occurs more than once, the first subtree containing it wins.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The assignment casts the found view to LottieAnimationView. A view of another class under
      // this ID throws ClassCastException instead of breaking out.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root is taken directly because child lookups never match the root's own ID. The cast
      // fails for a root that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn;
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tx_collect;
      TextView txCollect = ViewBindings.findChildViewById(rootView, id);
      if (txCollect == null) {
        break missingId;
      }

      id = R.id.tx_discuss_num;
      TextView txDiscussNum = ViewBindings.findChildViewById(rootView, id);
      if (txDiscussNum == null) {
        break missingId;
      }

      id = R.id.tx_topic_title;
      TextView txTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTopicTitle == null) {
        break missingId;
      }

      id = R.id.tx_visit_num;
      TextView txVisitNum = ViewBindings.findChildViewById(rootView, id);
      if (txVisitNum == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // All thirteen children were found by this point. main and the root argument are the same
      // view.
      return new ActivityHearGroupDiscussDetailBinding((ConstraintLayout) rootView, appBar, bar,
          conTop, indicator, line1, lottieAnimationView, main, mbtn, space1, txCollect, txDiscussNum,
          txTopicTitle, txVisitNum, viewPage);
    }
    // getResourceName gives the failing ID as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
