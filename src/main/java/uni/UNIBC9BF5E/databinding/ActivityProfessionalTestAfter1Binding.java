/*
 * Maps the views of the activity_professional_test_after_1 layout onto final fields, so callers
 * reach each widget without their own lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child in a fixed order and fails with a
 * NullPointerException naming the first one absent. The root must itself be a ConstraintLayout,
 * and it is kept twice: privately as rootView and publicly as main. An instance holds only view
 * references and no other state, so it is tied to the one tree it was bound to.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * The constructor is private and called only from bind, and both inflate overloads go through
 * bind, so every instance has passed all of bind's null checks.
 */
public final class ActivityProfessionalTestAfter1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same object here and as main, so the two fields always
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final LinearLayoutCompat linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radiioGroup;

  /**
   * Typed as CheckBox even though the name starts like the RadioButton fields. bind's assignment
   * casts to this type, so a view of another class under rbtn2_t1 fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final CheckBox rbtn2T1;

  @NonNull
  public final CheckBox rbtn2T2;

  @NonNull
  public final RadioButton rbtn31;

  @NonNull
  public final RadioButton rbtn32;

  @NonNull
  public final RadioButton rbtn33;

  @NonNull
  public final CheckBox rbtnT1;

  @NonNull
  public final CheckBox rbtnT2;

  @NonNull
  public final CheckBox rbtnT3;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT2;

  @NonNull
  public final TextView txT3;

  /**
   * Stores the references as given, with no checks of its own, because bind has already rejected
   * every null.
   */
  private ActivityProfessionalTestAfter1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout conParent,
      @NonNull LinearLayoutCompat linearLayout, @NonNull LinearLayoutCompat linearLayout2,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull ProgressBar progress, @NonNull RadioGroup radiioGroup, @NonNull CheckBox rbtn2T1,
      @NonNull CheckBox rbtn2T2, @NonNull RadioButton rbtn31, @NonNull RadioButton rbtn32,
      @NonNull RadioButton rbtn33, @NonNull CheckBox rbtnT1, @NonNull CheckBox rbtnT2,
      @NonNull CheckBox rbtnT3, @NonNull Space spaceBottom, @NonNull TextView txT1,
      @NonNull TextView txT2, @NonNull TextView txT3) {
    this.rootView = rootView;
    this.bar = bar;
    this.conParent = conParent;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.radiioGroup = radiioGroup;
    this.rbtn2T1 = rbtn2T1;
    this.rbtn2T2 = rbtn2T2;
    this.rbtn31 = rbtn31;
    this.rbtn32 = rbtn32;
    this.rbtn33 = rbtn33;
    this.rbtnT1 = rbtnT1;
    this.rbtnT2 = rbtnT2;
    this.rbtnT3 = rbtnT3;
    this.spaceBottom = spaceBottom;
    this.txT1 = txT1;
    this.txT2 = txT2;
    this.txT3 = txT3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestAfter1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has no container to build layout params for the root, so
    // whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestAfter1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can create matching layout params for the root.
    // Attaching is always false here, so the call returns the layout's own root rather than the
    // parent, and any adding happens below.
    View root = inflater.inflate(R.layout.activity_professional_test_after_1, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestAfter1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that lookup's
    // resource id. Success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself.
      // Lookups stop at the first miss, so only one missing id is reported even when several are
      // absent.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.con_parent;
      ConstraintLayout conParent = ViewBindings.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayoutCompat linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // main comes from a cast instead of a lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups run.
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

      id = R.id.rbtn2_t1;
      CheckBox rbtn2T1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2T1 == null) {
        break missingId;
      }

      id = R.id.rbtn2_t2;
      CheckBox rbtn2T2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2T2 == null) {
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

      id = R.id.rbtn3_3;
      RadioButton rbtn33 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn33 == null) {
        break missingId;
      }

      id = R.id.rbtn_t1;
      CheckBox rbtnT1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT1 == null) {
        break missingId;
      }

      id = R.id.rbtn_t2;
      CheckBox rbtnT2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT2 == null) {
        break missingId;
      }

      id = R.id.rbtn_t3;
      CheckBox rbtnT3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT3 == null) {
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

      id = R.id.tx_t3;
      TextView txT3 = ViewBindings.findChildViewById(rootView, id);
      if (txT3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. rootView is cast again for the private
      // field, giving the same object as main.
      return new ActivityProfessionalTestAfter1Binding((ConstraintLayout) rootView, bar, conParent,
          linearLayout, linearLayout2, main, mbtnNext, progress, radiioGroup, rbtn2T1, rbtn2T2,
          rbtn31, rbtn32, rbtn33, rbtnT1, rbtnT2, rbtnT3, spaceBottom, txT1, txT2, txT3);
    }
    // Turns the failed id into its full resource name. For example, a missing tx_t3 is reported in
    // getResourceName's package:id/tx_t3 form rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding exists yet on this path, so a caller never receives an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
