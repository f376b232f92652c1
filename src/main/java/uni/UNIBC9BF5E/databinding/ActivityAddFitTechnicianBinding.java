/*
 * Turns the activity_add_fit_technician layout into an object with one typed field per view.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind looks up
 * every required child by id in a fixed order and only calls the private constructor once all of
 * them are found. Callers then reach the text fields, image buttons, state labels, spaces and
 * title bar through final fields instead of their own lookups. If any id is absent, bind makes no
 * binding and throws an error naming that id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the layout {@code activity_add_fit_technician.xml}.
 */
public final class ActivityAddFitTechnicianBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as main, because bind gets
   * both from one cast of the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Declared as a TextView, unlike the EditText fields below, so callers get only TextView methods
   * through it.
   */
  @NonNull
  public final TextView edCertificateLevel;

  @NonNull
  public final EditText edIntroduction;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edYears;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final ImageView imgBtnAdd;

  @NonNull
  public final ImageView imgBtnSub;

  @NonNull
  public final ImageView imgDelLicensure;

  @NonNull
  public final ImageView imgDelWork;

  @NonNull
  public final ImageView imgLicensure;

  @NonNull
  public final ImageView imgWorkPhoto;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A Space takes room in the layout and draws nothing, but bind still requires its id to be
   * present, as it does for every other field.
   */
  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView txCertificateLevel;

  @NonNull
  public final TextView txIntroduction;

  @NonNull
  public final TextView txIntroductionNum;

  @NonNull
  public final TextView txLicensure;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNameNum;

  @NonNull
  public final TextView txState;

  @NonNull
  public final TextView txStateDescription;

  @NonNull
  public final TextView txStateTip;

  @NonNull
  public final TextView txWorkPhoto;

  @NonNull
  public final TextView txYears;

  /**
   * Private, so bind is the only way to get an instance. Every field is set exactly once, from a
   * view that bind has already checked is not null.
   */
  private ActivityAddFitTechnicianBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull TextView edCertificateLevel,
      @NonNull EditText edIntroduction, @NonNull EditText edName, @NonNull EditText edYears,
      @NonNull Group groupState, @NonNull ImageView imgBtnAdd, @NonNull ImageView imgBtnSub,
      @NonNull ImageView imgDelLicensure, @NonNull ImageView imgDelWork,
      @NonNull ImageView imgLicensure, @NonNull ImageView imgWorkPhoto,
      @NonNull ConstraintLayout main, @NonNull Space space2, @NonNull Space space3,
      @NonNull TextView txCertificateLevel, @NonNull TextView txIntroduction,
      @NonNull TextView txIntroductionNum, @NonNull TextView txLicensure, @NonNull TextView txName,
      @NonNull TextView txNameNum, @NonNull TextView txState,
      @NonNull TextView txStateDescription, @NonNull TextView txStateTip,
      @NonNull TextView txWorkPhoto, @NonNull TextView txYears) {
    this.rootView = rootView;
    this.bar = bar;
    this.edCertificateLevel = edCertificateLevel;
    this.edIntroduction = edIntroduction;
    this.edName = edName;
    this.edYears = edYears;
    this.groupState = groupState;
    this.imgBtnAdd = imgBtnAdd;
    this.imgBtnSub = imgBtnSub;
    this.imgDelLicensure = imgDelLicensure;
    this.imgDelWork = imgDelWork;
    this.imgLicensure = imgLicensure;
    this.imgWorkPhoto = imgWorkPhoto;
    this.main = main;
    this.space2 = space2;
    this.space3 = space3;
    this.txCertificateLevel = txCertificateLevel;
    this.txIntroduction = txIntroduction;
    this.txIntroductionNum = txIntroductionNum;
    this.txLicensure = txLicensure;
    this.txName = txName;
    this.txNameNum = txNameNum;
    this.txState = txState;
    this.txStateDescription = txStateDescription;
    this.txStateTip = txStateTip;
    this.txWorkPhoto = txWorkPhoto;
    this.txYears = txYears;
  }

  /**
   * Returns the view that was handed to bind, not a parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root then gets no
   * parent-derived layout params, and the caller must add getRoot() to a window or container
   * itself.
   */
  @NonNull
  public static ActivityAddFitTechnicianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFitTechnicianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; passing true would make it
    // return the parent, which bind would then wrongly cast and search. The parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_add_fit_technician, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order written, and that order decides which id the error names. For
   * example, with both ed_name and tx_years absent, the message names ed_name, because ed_name is
   * checked first.
   */
  @NonNull
  public static ActivityAddFitTechnicianBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches below rootView and never matches rootView itself. That is why
      // the root view is taken by a cast further down rather than by a lookup.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_certificate_level;
      TextView edCertificateLevel = ViewBindings.findChildViewById(rootView, id);
      if (edCertificateLevel == null) {
        break missingId;
      }

      id = R.id.ed_introduction;
      EditText edIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edIntroduction == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_years;
      EditText edYears = ViewBindings.findChildViewById(rootView, id);
      if (edYears == null) {
        break missingId;
      }

      // The Group has to be found like any other view; without it the state labels could not be
      // toggled as a unit.
      id = R.id.groupState;
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.img_btn_add;
      ImageView imgBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAdd == null) {
        break missingId;
      }

      id = R.id.img_btn_sub;
      ImageView imgBtnSub = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSub == null) {
        break missingId;
      }

      id = R.id.img_del_licensure;
      ImageView imgDelLicensure = ViewBindings.findChildViewById(rootView, id);
      if (imgDelLicensure == null) {
        break missingId;
      }

      id = R.id.img_del_work;
      ImageView imgDelWork = ViewBindings.findChildViewById(rootView, id);
      if (imgDelWork == null) {
        break missingId;
      }

      id = R.id.img_licensure;
      ImageView imgLicensure = ViewBindings.findChildViewById(rootView, id);
      if (imgLicensure == null) {
        break missingId;
      }

      id = R.id.img_work_photo;
      ImageView imgWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgWorkPhoto == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or this line
      // throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tx_certificate_level;
      TextView txCertificateLevel = ViewBindings.findChildViewById(rootView, id);
      if (txCertificateLevel == null) {
        break missingId;
      }

      id = R.id.tx_introduction;
      TextView txIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (txIntroduction == null) {
        break missingId;
      }

      id = R.id.tx_introduction_num;
      TextView txIntroductionNum = ViewBindings.findChildViewById(rootView, id);
      if (txIntroductionNum == null) {
        break missingId;
      }

      id = R.id.tx_licensure;
      TextView txLicensure = ViewBindings.findChildViewById(rootView, id);
      if (txLicensure == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_name_num;
      TextView txNameNum = ViewBindings.findChildViewById(rootView, id);
      if (txNameNum == null) {
        break missingId;
      }

      id = R.id.txState;
      TextView txState = ViewBindings.findChildViewById(rootView, id);
      if (txState == null) {
        break missingId;
      }

      id = R.id.txStateDescription;
      TextView txStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (txStateDescription == null) {
        break missingId;
      }

      id = R.id.txStateTip;
      TextView txStateTip = ViewBindings.findChildViewById(rootView, id);
      if (txStateTip == null) {
        break missingId;
      }

      id = R.id.tx_work_photo;
      TextView txWorkPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txWorkPhoto == null) {
        break missingId;
      }

      id = R.id.tx_years;
      TextView txYears = ViewBindings.findChildViewById(rootView, id);
      if (txYears == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView is cast again here to
      // fill the root field.
      return new ActivityAddFitTechnicianBinding((ConstraintLayout) rootView, bar,
          edCertificateLevel, edIntroduction, edName, edYears, groupState, imgBtnAdd, imgBtnSub,
          imgDelLicensure, imgDelWork, imgLicensure, imgWorkPhoto, main, space2, space3,
          txCertificateLevel, txIntroduction, txIntroductionNum, txLicensure, txName, txNameNum,
          txState, txStateDescription, txStateTip, txWorkPhoto, txYears);
    }
    // Reached only through a break, since a successful bind returns from inside the block.
    // getResourceName gives the full "package:id/entry" form, so a missing tx_years yields
    // "Missing required view with ID: <package>:id/tx_years".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
