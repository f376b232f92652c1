/*
 * Holds typed references to 38 views of the activity_detail layout, plus its root. Either inflate
 * overload builds the tree and passes the root to bind. bind searches 37 ids one after another,
 * casts the root itself to fill main, and hands everything to the private constructor in one call.
 * The first id not found ends the search, and its resource name is thrown in a
 * NullPointerException, so an instance exists only when every view was found. All fields are final
 * and set once, and main and getRoot() return the same ConstraintLayout.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;
import com.youth.banner.Banner;

import uni.UNIBC9BF5E.R;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); main holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout conAddress;

  @NonNull
  public final ConstraintLayout conCard;

  @NonNull
  public final ConstraintLayout conState;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call can show or hide a whole set of views.
   */
  @NonNull
  public final Group groupActivityEnd;

  /**
   * A separate Group from groupActivityEnd, so changing the visibility of one does not change the
   * other object.
   */
  @NonNull
  public final Group groupActivityGoing;

  @NonNull
  public final ImageView imgActivityEnd;

  @NonNull
  public final ImageView imgActivityGoing;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final ImageView imgStateBg1;

  @NonNull
  public final ImageView imgTime;

  /**
   * Filled from the root by a cast in bind, not by an id search.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtn;

  /**
   * Typed as TextView, not MaterialButton, so only TextView methods are reachable through it
   * without a cast.
   */
  @NonNull
  public final TextView mbtnPhone;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txActivityDescribe;

  @NonNull
  public final TextView txActivityEnd;

  @NonNull
  public final TextView txActivityGoing;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txAddress1;

  @NonNull
  public final TextView txDay;

  @NonNull
  public final TextView txDayTip;

  @NonNull
  public final TextView txDescrip;

  @NonNull
  public final TextView txDistance;

  @NonNull
  public final TextView txHour;

  @NonNull
  public final TextView txHourTip;

  @NonNull
  public final TextView txMinute;

  @NonNull
  public final TextView txMinuteTip;

  @NonNull
  public final TextView txPrice;

  @NonNull
  public final TextView txSecond;

  @NonNull
  public final TextView txSecondTip;

  @NonNull
  public final TextView txState;

  @NonNull
  public final TextView txStateDescribe;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTitle;

  /**
   * Takes 39 views in the same order as the fields. Because 21 of them are TextViews, a swapped
   * pair of arguments in bind would still compile but wire the wrong views to the fields.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TitleBar bar, @NonNull CardView cardView, @NonNull ConstraintLayout conAddress,
      @NonNull ConstraintLayout conCard, @NonNull ConstraintLayout conState,
      @NonNull Group groupActivityEnd, @NonNull Group groupActivityGoing,
      @NonNull ImageView imgActivityEnd, @NonNull ImageView imgActivityGoing,
      @NonNull ImageView imgAddress, @NonNull ImageView imgQrCode, @NonNull ImageView imgStateBg1,
      @NonNull ImageView imgTime, @NonNull ConstraintLayout main, @NonNull MaterialButton mbtn,
      @NonNull TextView mbtnPhone, @NonNull NestedScrollView scrollView,
      @NonNull TextView txActivityDescribe, @NonNull TextView txActivityEnd,
      @NonNull TextView txActivityGoing, @NonNull TextView txAddress, @NonNull TextView txAddress1,
      @NonNull TextView txDay, @NonNull TextView txDayTip, @NonNull TextView txDescrip,
      @NonNull TextView txDistance, @NonNull TextView txHour, @NonNull TextView txHourTip,
      @NonNull TextView txMinute, @NonNull TextView txMinuteTip, @NonNull TextView txPrice,
      @NonNull TextView txSecond, @NonNull TextView txSecondTip, @NonNull TextView txState,
      @NonNull TextView txStateDescribe, @NonNull TextView txTip1, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.bar = bar;
    this.cardView = cardView;
    this.conAddress = conAddress;
    this.conCard = conCard;
    this.conState = conState;
    this.groupActivityEnd = groupActivityEnd;
    this.groupActivityGoing = groupActivityGoing;
    this.imgActivityEnd = imgActivityEnd;
    this.imgActivityGoing = imgActivityGoing;
    this.imgAddress = imgAddress;
    this.imgQrCode = imgQrCode;
    this.imgStateBg1 = imgStateBg1;
    this.imgTime = imgTime;
    this.main = main;
    this.mbtn = mbtn;
    this.mbtnPhone = mbtnPhone;
    this.scrollView = scrollView;
    this.txActivityDescribe = txActivityDescribe;
    this.txActivityEnd = txActivityEnd;
    this.txActivityGoing = txActivityGoing;
    this.txAddress = txAddress;
    this.txAddress1 = txAddress1;
    this.txDay = txDay;
    this.txDayTip = txDayTip;
    this.txDescrip = txDescrip;
    this.txDistance = txDistance;
    this.txHour = txHour;
    this.txHourTip = txHourTip;
    this.txMinute = txMinute;
    this.txMinuteTip = txMinuteTip;
    this.txPrice = txPrice;
    this.txSecond = txSecond;
    this.txSecondTip = txSecondTip;
    this.txState = txState;
    this.txStateDescribe = txStateDescribe;
    this.txTip1 = txTip1;
    this.txTitle = txTitle;
  }

  /**
   * Returns the root cast in bind, the same object as main, not a view found by id.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false gives a root with the parent's layout params that is not
   * yet added, for callers that add it themselves.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
    // when asked, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Every step stores the id and then searches. A null result breaks out of this block past the
    // return, so the code after it runs only with id set to the first view not found.
    missingId: {
      // Searched first, so if banner is missing the exception names it even when other views are
      // missing too.
      id = R.id.banner;
      // findChildViewById returns its result cast to the declared type. A view with this id but of
      // another class throws ClassCastException on assignment instead of breaking out.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.con_address;
      ConstraintLayout conAddress = ViewBindings.findChildViewById(rootView, id);
      if (conAddress == null) {
        break missingId;
      }

      id = R.id.con_card;
      ConstraintLayout conCard = ViewBindings.findChildViewById(rootView, id);
      if (conCard == null) {
        break missingId;
      }

      id = R.id.con_state;
      ConstraintLayout conState = ViewBindings.findChildViewById(rootView, id);
      if (conState == null) {
        break missingId;
      }

      id = R.id.group_activity_end;
      // A Group is a View, so it is found by the same id search as the visible widgets.
      Group groupActivityEnd = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityEnd == null) {
        break missingId;
      }

      id = R.id.group_activity_going;
      Group groupActivityGoing = ViewBindings.findChildViewById(rootView, id);
      if (groupActivityGoing == null) {
        break missingId;
      }

      id = R.id.img_activity_end;
      ImageView imgActivityEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityEnd == null) {
        break missingId;
      }

      id = R.id.img_activity_going;
      ImageView imgActivityGoing = ViewBindings.findChildViewById(rootView, id);
      if (imgActivityGoing == null) {
        break missingId;
      }

      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_state_bg1;
      ImageView imgStateBg1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStateBg1 == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. It runs only after the
      // first 14 ids were found, so a missing one of those is reported first.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn;
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.mbtn_phone;
      // Any TextView subclass under this id satisfies the declared type.
      TextView mbtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (mbtnPhone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tx_activity_describe;
      TextView txActivityDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txActivityDescribe == null) {
        break missingId;
      }

      id = R.id.tx_activity_end;
      TextView txActivityEnd = ViewBindings.findChildViewById(rootView, id);
      if (txActivityEnd == null) {
        break missingId;
      }

      id = R.id.tx_activity_going;
      TextView txActivityGoing = ViewBindings.findChildViewById(rootView, id);
      if (txActivityGoing == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_address1;
      TextView txAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txAddress1 == null) {
        break missingId;
      }

      id = R.id.tx_day;
      TextView txDay = ViewBindings.findChildViewById(rootView, id);
      if (txDay == null) {
        break missingId;
      }

      id = R.id.tx_day_tip;
      TextView txDayTip = ViewBindings.findChildViewById(rootView, id);
      if (txDayTip == null) {
        break missingId;
      }

      id = R.id.tx_descrip;
      TextView txDescrip = ViewBindings.findChildViewById(rootView, id);
      if (txDescrip == null) {
        break missingId;
      }

      id = R.id.tx_distance;
      TextView txDistance = ViewBindings.findChildViewById(rootView, id);
      if (txDistance == null) {
        break missingId;
      }

      id = R.id.tx_hour;
      TextView txHour = ViewBindings.findChildViewById(rootView, id);
      if (txHour == null) {
        break missingId;
      }

      id = R.id.tx_hour_tip;
      TextView txHourTip = ViewBindings.findChildViewById(rootView, id);
      if (txHourTip == null) {
        break missingId;
      }

      id = R.id.tx_minute;
      TextView txMinute = ViewBindings.findChildViewById(rootView, id);
      if (txMinute == null) {
        break missingId;
      }

      id = R.id.tx_minute_tip;
      TextView txMinuteTip = ViewBindings.findChildViewById(rootView, id);
      if (txMinuteTip == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = ViewBindings.findChildViewById(rootView, id);
      if (txPrice == null) {
        break missingId;
      }

      id = R.id.tx_second;
      TextView txSecond = ViewBindings.findChildViewById(rootView, id);
      if (txSecond == null) {
        break missingId;
      }

      id = R.id.tx_second_tip;
      TextView txSecondTip = ViewBindings.findChildViewById(rootView, id);
      if (txSecondTip == null) {
        break missingId;
      }

      id = R.id.tx_state;
      TextView txState = ViewBindings.findChildViewById(rootView, id);
      if (txState == null) {
        break missingId;
      }

      id = R.id.tx_state_describe;
      TextView txStateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txStateDescribe == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 37 ids were found.
      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. rootView is cast again for the private root and
      // is the same object as main.
      return new ActivityDetailBinding((ConstraintLayout) rootView, banner, bar, cardView,
          conAddress, conCard, conState, groupActivityEnd, groupActivityGoing, imgActivityEnd,
          imgActivityGoing, imgAddress, imgQrCode, imgStateBg1, imgTime, main, mbtn, mbtnPhone,
          scrollView, txActivityDescribe, txActivityEnd, txActivityGoing, txAddress, txAddress1,
          txDay, txDayTip, txDescrip, txDistance, txHour, txHourTip, txMinute, txMinuteTip, txPrice,
          txSecond, txSecondTip, txState, txStateDescribe, txTip1, txTitle);
    }
    // Example: if every view before tx_price is present but tx_price is absent, id still holds
    // R.id.tx_price here and the message ends in id/tx_price.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it; it surfaces from
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
