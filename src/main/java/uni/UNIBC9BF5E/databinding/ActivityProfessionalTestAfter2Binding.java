/*
 * Maps the views of the activity_professional_test_after2 layout onto final fields, so an activity
 * can read and change its widgets directly. The inflate overloads build the tree and pass the root
 * to bind. bind resolves each required view in a fixed order, and a single missing id aborts the
 * whole binding with a NullPointerException that names it. Besides ordinary widgets, it resolves
 * ConstraintLayout helpers: four Group objects and one Guideline. The root view must be a
 * ConstraintLayout, and it is stored both as the private rootView and as the public main.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once an instance exists.
 */
public final class ActivityProfessionalTestAfter2Binding implements ViewBinding {
  /**
   * getRoot returns this field, the same object bind stores in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final ConstraintLayout conTip;

  @NonNull
  public final EditText edPriceEnd;

  @NonNull
  public final EditText edPriceStart;

  /**
   * The four Group fields are looked up by id like ordinary views. Each is a ConstraintLayout
   * helper, and changing one's visibility affects the views it references.
   */
  @NonNull
  public final Group group11;

  @NonNull
  public final Group group12;

  @NonNull
  public final Group group13;

  @NonNull
  public final Group group14;

  /**
   * Also a ConstraintLayout helper found by id. Its presence is required, so deleting it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatImageView imgMore1;

  @NonNull
  public final AppCompatImageView imgMore2;

  /**
   * Typed only as View, so the layout may use any view class under img_more2_click without bind
   * failing on a cast.
   */
  @NonNull
  public final View imgMore2Click;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat linear1;

  /**
   * Despite its name, this field is a ConstraintLayout. bind casts the view found under linear2 to
   * that type, so changing its class in the layout without changing this field raises
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linear2;

  /**
   * main is the root cast to ConstraintLayout, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radiioGroup;

  @NonNull
  public final RadioGroup radiioGroup1;

  @NonNull
  public final RadioButton rbtn11;

  @NonNull
  public final RadioButton rbtn12;

  @NonNull
  public final RadioButton rbtn31;

  @NonNull
  public final RadioButton rbtn32;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT2;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  /**
   * Copies every reference unchanged. Validation is bind's job, and this constructor is reachable
   * only from there.
   */
  private ActivityProfessionalTestAfter2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout conParent,
      @NonNull ConstraintLayout conTip, @NonNull EditText edPriceEnd,
      @NonNull EditText edPriceStart, @NonNull Group group11, @NonNull Group group12,
      @NonNull Group group13, @NonNull Group group14, @NonNull Guideline guideline1,
      @NonNull AppCompatImageView imgMore1, @NonNull AppCompatImageView imgMore2,
      @NonNull View imgMore2Click, @NonNull View line1, @NonNull LinearLayoutCompat linear1,
      @NonNull ConstraintLayout linear2, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnNext, @NonNull ProgressBar progress,
      @NonNull RadioGroup radiioGroup, @NonNull RadioGroup radiioGroup1,
      @NonNull RadioButton rbtn11, @NonNull RadioButton rbtn12, @NonNull RadioButton rbtn31,
      @NonNull RadioButton rbtn32, @NonNull Space spaceBottom, @NonNull TextView txT1,
      @NonNull TextView txT2, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.conParent = conParent;
    this.conTip = conTip;
    this.edPriceEnd = edPriceEnd;
    this.edPriceStart = edPriceStart;
    this.group11 = group11;
    this.group12 = group12;
    this.group13 = group13;
    this.group14 = group14;
    this.guideline1 = guideline1;
    this.imgMore1 = imgMore1;
    this.imgMore2 = imgMore2;
    this.imgMore2Click = imgMore2Click;
    this.line1 = line1;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.radiioGroup = radiioGroup;
    this.radiioGroup1 = radiioGroup1;
    this.rbtn11 = rbtn11;
    this.rbtn12 = rbtn12;
    this.rbtn31 = rbtn31;
    this.rbtn32 = rbtn32;
    this.spaceBottom = spaceBottom;
    this.txT1 = txT1;
    this.txT2 = txT2;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestAfter2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root. They come from
    // whatever container later receives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestAfter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind needs.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_professional_test_after2, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflating a layout that lacks a required view throws just
    // as binding an existing tree would.
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestAfter2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set. A
    // successful run returns inside the block, so the lines after it are reached only on a miss.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names exactly the view that was
      // not found.
      id = R.id.bar;
      // findChildViewById searches the children of rootView and their subtrees. The generic result
      // is cast on assignment, so a view of the wrong class raises ClassCastException instead of
      // the missing-view error.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.con_parent;
      ConstraintLayout conParent = ViewBindings.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.con_tip;
      ConstraintLayout conTip = ViewBindings.findChildViewById(rootView, id);
      if (conTip == null) {
        break missingId;
      }

      id = R.id.ed_price_end;
      EditText edPriceEnd = ViewBindings.findChildViewById(rootView, id);
      if (edPriceEnd == null) {
        break missingId;
      }

      id = R.id.ed_price_start;
      EditText edPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (edPriceStart == null) {
        break missingId;
      }

      id = R.id.group11;
      Group group11 = ViewBindings.findChildViewById(rootView, id);
      if (group11 == null) {
        break missingId;
      }

      id = R.id.group12;
      Group group12 = ViewBindings.findChildViewById(rootView, id);
      if (group12 == null) {
        break missingId;
      }

      id = R.id.group13;
      Group group13 = ViewBindings.findChildViewById(rootView, id);
      if (group13 == null) {
        break missingId;
      }

      id = R.id.group14;
      Group group14 = ViewBindings.findChildViewById(rootView, id);
      if (group14 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.img_more1;
      AppCompatImageView imgMore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore1 == null) {
        break missingId;
      }

      id = R.id.img_more2;
      AppCompatImageView imgMore2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore2 == null) {
        break missingId;
      }

      id = R.id.img_more2_click;
      // Like line1 below, this lookup accepts any View subclass, so only its absence can stop bind
      // here.
      View imgMore2Click = ViewBindings.findChildViewById(rootView, id);
      if (imgMore2Click == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      ConstraintLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException at
      // this point, even if every earlier lookup succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radiioGroup;
      RadioGroup radiioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radiioGroup == null) {
        break missingId;
      }

      // radiioGroup and radiioGroup1 are separate ids, and both must exist. Finding one does not
      // satisfy the other.
      id = R.id.radiioGroup1;
      RadioGroup radiioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radiioGroup1 == null) {
        break missingId;
      }

      id = R.id.rbtn1_1;
      RadioButton rbtn11 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn11 == null) {
        break missingId;
      }

      id = R.id.rbtn1_2;
      RadioButton rbtn12 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn12 == null) {
        break missingId;
      }

      id = R.id.rbtn3_1;
      RadioButton rbtn31 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn31 == null) {
        break missingId;
      }

      id = R.id.rbtn3_2;
      RadioButton rbtn32 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn32 == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tx_t1;
      TextView txT1 = ViewBindings.findChildViewById(rootView, id);
      if (txT1 == null) {
        break missingId;
      }

      id = R.id.tx_t2;
      TextView txT2 = ViewBindings.findChildViewById(rootView, id);
      if (txT2 == null) {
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

      // Reached only after all twenty-nine lookups returned non-null views. rootView is cast once
      // more for the private field, the same object as main.
      return new ActivityProfessionalTestAfter2Binding((ConstraintLayout) rootView, bar, conParent,
          conTip, edPriceEnd, edPriceStart, group11, group12, group13, group14, guideline1,
          imgMore1, imgMore2, imgMore2Click, line1, linear1, linear2, main, mbtnNext, progress,
          radiioGroup, radiioGroup1, rbtn11, rbtn12, rbtn31, rbtn32, spaceBottom, txT1, txT2,
          txTip1, txTip2);
    }
    // getResourceName gives the id's full name, for example the package:id/tx_tip2 form when
    // tx_tip2 is the first view absent, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed before this throw, so a failed bind leaves no partial binding behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
