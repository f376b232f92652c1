/*
 * Binds the views of the activity_professional_testing_before5 layout. They sit under a
 * ConstraintLayout root and include a title bar, a button, a progress bar, two radio groups, five
 * radio buttons and two text views. The inflate overloads create the view tree and pass it to
 * bind. bind checks each required child by id and builds the binding only if every one is present;
 * otherwise it throws with the resource name of the first one missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityProfessionalTestingBefore5Binding implements ViewBinding {
  /**
   * Same object as main, exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Filled from the root view, not from a child lookup, so main is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final ProgressBar progress;

  /**
   * The field name is kept exactly as the layout id R.id.radiioGroup1 gives it; renaming the id in
   * the layout renames this field.
   */
  @NonNull
  public final RadioGroup radiioGroup1;

  @NonNull
  public final RadioGroup radiioGroup2;

  /**
   * Each radio button is bound as its own field, so which group a button belongs to is set by the
   * layout, not by this class.
   */
  @NonNull
  public final RadioButton rbtn1;

  @NonNull
  public final RadioButton rbtn2;

  @NonNull
  public final RadioButton rbtn3;

  @NonNull
  public final RadioButton rbtnNo2;

  @NonNull
  public final RadioButton rbtnYes2;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT2;

  private ActivityProfessionalTestingBefore5Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull ProgressBar progress, @NonNull RadioGroup radiioGroup1,
      @NonNull RadioGroup radiioGroup2, @NonNull RadioButton rbtn1, @NonNull RadioButton rbtn2,
      @NonNull RadioButton rbtn3, @NonNull RadioButton rbtnNo2, @NonNull RadioButton rbtnYes2,
      @NonNull TextView txT1, @NonNull TextView txT2) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.radiioGroup1 = radiioGroup1;
    this.radiioGroup2 = radiioGroup2;
    this.rbtn1 = rbtn1;
    this.rbtn2 = rbtn2;
    this.rbtn3 = rbtn3;
    this.rbtnNo2 = rbtnNo2;
    this.rbtnYes2 = rbtnYes2;
    this.txT1 = txT1;
    this.txT2 = txT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the resulting root is detached and has no container layout
   * parameters.
   */
  @NonNull
  public static ActivityProfessionalTestingBefore5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used only for layout parameters. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_professional_testing_before5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore5Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its resource name is reported.
    int id;
    // id is set before each lookup and is never reset, so a break leaves it at the view that
    // failed. For example, if the lookup for R.id.radiioGroup2 returns null, every lookup after it
    // is skipped and the message names radiioGroup2.
    missingId: {
      id = R.id.bar;
      // findChildViewById returns null both when a descendant with this id is absent and when the
      // root has no children to search.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the same cast is
      // repeated when the constructor is called.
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

      id = R.id.radiioGroup1;
      RadioGroup radiioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radiioGroup1 == null) {
        break missingId;
      }

      id = R.id.radiioGroup2;
      RadioGroup radiioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radiioGroup2 == null) {
        break missingId;
      }

      id = R.id.rbtn_1;
      RadioButton rbtn1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn1 == null) {
        break missingId;
      }

      id = R.id.rbtn_2;
      RadioButton rbtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn2 == null) {
        break missingId;
      }

      id = R.id.rbtn_3;
      RadioButton rbtn3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtn3 == null) {
        break missingId;
      }

      id = R.id.rbtn_no2;
      RadioButton rbtnNo2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNo2 == null) {
        break missingId;
      }

      id = R.id.rbtn_yes2;
      RadioButton rbtnYes2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnYes2 == null) {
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

      return new ActivityProfessionalTestingBefore5Binding((ConstraintLayout) rootView, bar, main,
          mbtnNext, progress, radiioGroup1, radiioGroup2, rbtn1, rbtn2, rbtn3, rbtnNo2, rbtnYes2,
          txT1, txT2);
    }
    // Turns the id into its package:type/entry resource name; an id that the resources do not know
    // makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
