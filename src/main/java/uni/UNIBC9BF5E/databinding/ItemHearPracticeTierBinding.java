/*
 * Wraps one inflated item_hear_practice_tier layout and exposes its 50 child views as final
 * fields, along with the root view. Callers can then reach these views without repeated
 * findViewById calls. The two inflate methods build the view tree from
 * R.layout.item_hear_practice_tier and hand it to bind. bind looks up every child by R.id in field
 * order and passes the results to the private constructor. It either returns a fully populated
 * binding or throws, so no field is ever null. The root must be a ConstraintLayout, and conRoot
 * and getRoot both refer to that same root object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Holds references only: all 51 fields are final and assigned once, so a binding stays tied to the
 * single view tree it was built from.
 */
public final class ItemHearPracticeTierBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and exposed through getRoot(); bind casts it to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind looks up bottomLinear1 to bottomLinear6 first, so if one of them is missing the error
   * names it before any guideline or image id is checked.
   */
  @NonNull
  public final LinearLayoutCompat bottomLinear1;

  @NonNull
  public final LinearLayoutCompat bottomLinear2;

  @NonNull
  public final LinearLayoutCompat bottomLinear3;

  @NonNull
  public final LinearLayoutCompat bottomLinear4;

  @NonNull
  public final LinearLayoutCompat bottomLinear5;

  @NonNull
  public final LinearLayoutCompat bottomLinear6;

  /**
   * Not looked up by id: bind stores the cast root itself here, so conRoot and getRoot() return
   * the same object for every instance.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  /**
   * Six Guideline views are found by id like the other children, and bind checks them in the
   * declared order 18, 22, 26, 66, 80, 81.
   */
  @NonNull
  public final Guideline guideline18Percent;

  @NonNull
  public final Guideline guideline22Percent;

  @NonNull
  public final Guideline guideline26Percent;

  @NonNull
  public final Guideline guideline66Percent;

  @NonNull
  public final Guideline guideline80Percent;

  @NonNull
  public final Guideline guideline81Percent;

  /**
   * Five groups of six ImageViews follow (img, imgBottom, imgBox, imgLogo, imgTop), each numbered
   * 1 to 6. bind searches for them group by group, then by number within each group.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView imgBottom1;

  @NonNull
  public final ImageView imgBottom2;

  @NonNull
  public final ImageView imgBottom3;

  @NonNull
  public final ImageView imgBottom4;

  @NonNull
  public final ImageView imgBottom5;

  @NonNull
  public final ImageView imgBottom6;

  @NonNull
  public final ImageView imgBox1;

  @NonNull
  public final ImageView imgBox2;

  @NonNull
  public final ImageView imgBox3;

  @NonNull
  public final ImageView imgBox4;

  @NonNull
  public final ImageView imgBox5;

  @NonNull
  public final ImageView imgBox6;

  @NonNull
  public final ImageView imgLogo1;

  @NonNull
  public final ImageView imgLogo2;

  @NonNull
  public final ImageView imgLogo3;

  @NonNull
  public final ImageView imgLogo4;

  @NonNull
  public final ImageView imgLogo5;

  @NonNull
  public final ImageView imgLogo6;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final ImageView imgTop2;

  @NonNull
  public final ImageView imgTop3;

  @NonNull
  public final ImageView imgTop4;

  @NonNull
  public final ImageView imgTop5;

  @NonNull
  public final ImageView imgTop6;

  /**
   * txBoxTop1 to txBoxTop6 and then txPartName are the last lookups in bind, so a missing
   * txPartName is reported only when every other id was found.
   */
  @NonNull
  public final TextView txBoxTop1;

  @NonNull
  public final TextView txBoxTop2;

  @NonNull
  public final TextView txBoxTop3;

  @NonNull
  public final TextView txBoxTop4;

  @NonNull
  public final TextView txBoxTop5;

  @NonNull
  public final TextView txBoxTop6;

  @NonNull
  public final TextView txPartName;

  /**
   * Private, so the only way to get an instance is through bind, called directly or via inflate,
   * which passes non-null views for all 51 parameters. The parameter order must match the argument
   * order in bind: many parameters share a type, so a swapped pair would still compile and
   * silently bind the wrong view.
   */
  private ItemHearPracticeTierBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLinear1, @NonNull LinearLayoutCompat bottomLinear2,
      @NonNull LinearLayoutCompat bottomLinear3, @NonNull LinearLayoutCompat bottomLinear4,
      @NonNull LinearLayoutCompat bottomLinear5, @NonNull LinearLayoutCompat bottomLinear6,
      @NonNull ConstraintLayout conRoot, @NonNull Guideline guideline18Percent,
      @NonNull Guideline guideline22Percent, @NonNull Guideline guideline26Percent,
      @NonNull Guideline guideline66Percent, @NonNull Guideline guideline80Percent,
      @NonNull Guideline guideline81Percent, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView img4, @NonNull ImageView img5,
      @NonNull ImageView img6, @NonNull ImageView imgBottom1, @NonNull ImageView imgBottom2,
      @NonNull ImageView imgBottom3, @NonNull ImageView imgBottom4, @NonNull ImageView imgBottom5,
      @NonNull ImageView imgBottom6, @NonNull ImageView imgBox1, @NonNull ImageView imgBox2,
      @NonNull ImageView imgBox3, @NonNull ImageView imgBox4, @NonNull ImageView imgBox5,
      @NonNull ImageView imgBox6, @NonNull ImageView imgLogo1, @NonNull ImageView imgLogo2,
      @NonNull ImageView imgLogo3, @NonNull ImageView imgLogo4, @NonNull ImageView imgLogo5,
      @NonNull ImageView imgLogo6, @NonNull ImageView imgTop1, @NonNull ImageView imgTop2,
      @NonNull ImageView imgTop3, @NonNull ImageView imgTop4, @NonNull ImageView imgTop5,
      @NonNull ImageView imgTop6, @NonNull TextView txBoxTop1, @NonNull TextView txBoxTop2,
      @NonNull TextView txBoxTop3, @NonNull TextView txBoxTop4, @NonNull TextView txBoxTop5,
      @NonNull TextView txBoxTop6, @NonNull TextView txPartName) {
    // Plain assignment with no checks of its own; non-null values depend on bind having found
    // every view first.
    this.rootView = rootView;
    this.bottomLinear1 = bottomLinear1;
    this.bottomLinear2 = bottomLinear2;
    this.bottomLinear3 = bottomLinear3;
    this.bottomLinear4 = bottomLinear4;
    this.bottomLinear5 = bottomLinear5;
    this.bottomLinear6 = bottomLinear6;
    this.conRoot = conRoot;
    this.guideline18Percent = guideline18Percent;
    this.guideline22Percent = guideline22Percent;
    this.guideline26Percent = guideline26Percent;
    this.guideline66Percent = guideline66Percent;
    this.guideline80Percent = guideline80Percent;
    this.guideline81Percent = guideline81Percent;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgBottom1 = imgBottom1;
    this.imgBottom2 = imgBottom2;
    this.imgBottom3 = imgBottom3;
    this.imgBottom4 = imgBottom4;
    this.imgBottom5 = imgBottom5;
    this.imgBottom6 = imgBottom6;
    this.imgBox1 = imgBox1;
    this.imgBox2 = imgBox2;
    this.imgBox3 = imgBox3;
    this.imgBox4 = imgBox4;
    this.imgBox5 = imgBox5;
    this.imgBox6 = imgBox6;
    this.imgLogo1 = imgLogo1;
    this.imgLogo2 = imgLogo2;
    this.imgLogo3 = imgLogo3;
    this.imgLogo4 = imgLogo4;
    this.imgLogo5 = imgLogo5;
    this.imgLogo6 = imgLogo6;
    this.imgTop1 = imgTop1;
    this.imgTop2 = imgTop2;
    this.imgTop3 = imgTop3;
    this.imgTop4 = imgTop4;
    this.imgTop5 = imgTop5;
    this.imgTop6 = imgTop6;
    this.txBoxTop1 = txBoxTop1;
    this.txBoxTop2 = txBoxTop2;
    this.txBoxTop3 = txBoxTop3;
    this.txBoxTop4 = txBoxTop4;
    this.txBoxTop5 = txBoxTop5;
    this.txBoxTop6 = txBoxTop6;
    this.txPartName = txPartName;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, identical to conRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not build
   * layout params for the root, so the root's layout_ attributes from the XML are not applied
   * here.
   */
  @NonNull
  public static ItemHearPracticeTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticeTierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root rather than parent;
    // parent, when given, still supplies the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.item_hear_practice_tier, parent, false);
    // Attaching here instead of inside inflate keeps root as the value handed to bind. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id; when attachToParent was true, root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView can be any view whose subtree holds all 50 ids and which is itself a
   * ConstraintLayout; the result is never null, and any failure surfaces as an exception.
   */
  @NonNull
  public static ItemHearPracticeTierBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // The labeled block acts as a jump target: each failed lookup breaks out with id still holding
    // the id just tried, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.bottomLinear1;
      // findChildViewById searches the views below rootView. Its generic result is cast on
      // assignment, so a view with this id but a different class throws ClassCastException rather
      // than yielding null.
      LinearLayoutCompat bottomLinear1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear1 == null) {
        break missingId;
      }

      id = R.id.bottomLinear2;
      LinearLayoutCompat bottomLinear2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear2 == null) {
        break missingId;
      }

      id = R.id.bottomLinear3;
      LinearLayoutCompat bottomLinear3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear3 == null) {
        break missingId;
      }

      id = R.id.bottomLinear4;
      LinearLayoutCompat bottomLinear4 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear4 == null) {
        break missingId;
      }

      id = R.id.bottomLinear5;
      LinearLayoutCompat bottomLinear5 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear5 == null) {
        break missingId;
      }

      id = R.id.bottomLinear6;
      LinearLayoutCompat bottomLinear6 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear6 == null) {
        break missingId;
      }

      // The cast runs after the six bottomLinear checks, so a missing bottomLinear id is reported
      // before a root that is not a ConstraintLayout causes a ClassCastException.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.guideline_18_percent;
      Guideline guideline18Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline18Percent == null) {
        break missingId;
      }

      id = R.id.guideline_22_percent;
      Guideline guideline22Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline22Percent == null) {
        break missingId;
      }

      id = R.id.guideline_26_percent;
      Guideline guideline26Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline26Percent == null) {
        break missingId;
      }

      id = R.id.guideline_66_percent;
      Guideline guideline66Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline66Percent == null) {
        break missingId;
      }

      id = R.id.guideline_80_percent;
      Guideline guideline80Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline80Percent == null) {
        break missingId;
      }

      id = R.id.guideline_81_percent;
      Guideline guideline81Percent = ViewBindings.findChildViewById(rootView, id);
      if (guideline81Percent == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.imgBottom1;
      ImageView imgBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom1 == null) {
        break missingId;
      }

      id = R.id.imgBottom2;
      ImageView imgBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom2 == null) {
        break missingId;
      }

      id = R.id.imgBottom3;
      ImageView imgBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom3 == null) {
        break missingId;
      }

      id = R.id.imgBottom4;
      ImageView imgBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom4 == null) {
        break missingId;
      }

      id = R.id.imgBottom5;
      ImageView imgBottom5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom5 == null) {
        break missingId;
      }

      id = R.id.imgBottom6;
      ImageView imgBottom6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBottom6 == null) {
        break missingId;
      }

      id = R.id.imgBox1;
      ImageView imgBox1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox1 == null) {
        break missingId;
      }

      id = R.id.imgBox2;
      ImageView imgBox2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox2 == null) {
        break missingId;
      }

      id = R.id.imgBox3;
      ImageView imgBox3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox3 == null) {
        break missingId;
      }

      id = R.id.imgBox4;
      ImageView imgBox4 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox4 == null) {
        break missingId;
      }

      id = R.id.imgBox5;
      ImageView imgBox5 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox5 == null) {
        break missingId;
      }

      id = R.id.imgBox6;
      ImageView imgBox6 = ViewBindings.findChildViewById(rootView, id);
      if (imgBox6 == null) {
        break missingId;
      }

      id = R.id.imgLogo1;
      ImageView imgLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo1 == null) {
        break missingId;
      }

      id = R.id.imgLogo2;
      ImageView imgLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo2 == null) {
        break missingId;
      }

      id = R.id.imgLogo3;
      ImageView imgLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo3 == null) {
        break missingId;
      }

      id = R.id.imgLogo4;
      ImageView imgLogo4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo4 == null) {
        break missingId;
      }

      id = R.id.imgLogo5;
      ImageView imgLogo5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo5 == null) {
        break missingId;
      }

      id = R.id.imgLogo6;
      ImageView imgLogo6 = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo6 == null) {
        break missingId;
      }

      id = R.id.imgTop1;
      ImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.imgTop2;
      ImageView imgTop2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop2 == null) {
        break missingId;
      }

      id = R.id.imgTop3;
      ImageView imgTop3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop3 == null) {
        break missingId;
      }

      id = R.id.imgTop4;
      ImageView imgTop4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop4 == null) {
        break missingId;
      }

      id = R.id.imgTop5;
      ImageView imgTop5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop5 == null) {
        break missingId;
      }

      id = R.id.imgTop6;
      ImageView imgTop6 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop6 == null) {
        break missingId;
      }

      id = R.id.txBoxTop1;
      TextView txBoxTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop1 == null) {
        break missingId;
      }

      id = R.id.txBoxTop2;
      TextView txBoxTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop2 == null) {
        break missingId;
      }

      id = R.id.txBoxTop3;
      TextView txBoxTop3 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop3 == null) {
        break missingId;
      }

      id = R.id.txBoxTop4;
      TextView txBoxTop4 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop4 == null) {
        break missingId;
      }

      id = R.id.txBoxTop5;
      TextView txBoxTop5 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop5 == null) {
        break missingId;
      }

      id = R.id.txBoxTop6;
      TextView txBoxTop6 = ViewBindings.findChildViewById(rootView, id);
      if (txBoxTop6 == null) {
        break missingId;
      }

      id = R.id.txPartName;
      TextView txPartName = ViewBindings.findChildViewById(rootView, id);
      if (txPartName == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor's first argument, so the private
      // rootView field and conRoot end up as the same reference.
      return new ItemHearPracticeTierBinding((ConstraintLayout) rootView, bottomLinear1,
          bottomLinear2, bottomLinear3, bottomLinear4, bottomLinear5, bottomLinear6, conRoot,
          guideline18Percent, guideline22Percent, guideline26Percent, guideline66Percent,
          guideline80Percent, guideline81Percent, img1, img2, img3, img4, img5, img6, imgBottom1,
          imgBottom2, imgBottom3, imgBottom4, imgBottom5, imgBottom6, imgBox1, imgBox2, imgBox3,
          imgBox4, imgBox5, imgBox6, imgLogo1, imgLogo2, imgLogo3, imgLogo4, imgLogo5, imgLogo6,
          imgTop1, imgTop2, imgTop3, imgTop4, imgTop5, imgTop6, txBoxTop1, txBoxTop2, txBoxTop3,
          txBoxTop4, txBoxTop5, txBoxTop6, txPartName);
    }
    // id is the last value assigned before the break. getResourceName turns it into a
    // package:type/entry string; for example, a missing txPartName yields a name ending in
    // id/txPartName.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches the exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
