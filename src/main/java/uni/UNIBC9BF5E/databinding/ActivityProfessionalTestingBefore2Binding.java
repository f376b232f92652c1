/*
 * Binds the views of the activity_professional_testing_before2 layout to final fields. Both
 * inflate methods inflate the layout and hand its root to bind. bind looks up each required child
 * by id and either builds the binding or throws naming the first missing id. The root view doubles
 * as the main field.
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

/**
 * Every field is non-null and final, because bind only constructs an instance after each lookup
 * has succeeded.
 */
public final class ActivityProfessionalTestingBefore2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Not found by id: bind casts the root itself, so this is the same ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radiioGroup1;

  @NonNull
  public final RadioGroup radiioGroup2;

  @NonNull
  public final RadioButton rbtnNo;

  @NonNull
  public final RadioButton rbtnNo2;

  @NonNull
  public final RadioButton rbtnYes;

  @NonNull
  public final RadioButton rbtnYes2;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT2;

  /**
   * Private; only bind calls it, after null-checking every view it passes.
   */
  private ActivityProfessionalTestingBefore2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull ProgressBar progress, @NonNull RadioGroup radiioGroup1,
      @NonNull RadioGroup radiioGroup2, @NonNull RadioButton rbtnNo, @NonNull RadioButton rbtnNo2,
      @NonNull RadioButton rbtnYes, @NonNull RadioButton rbtnYes2, @NonNull TextView txT1,
      @NonNull TextView txT2) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.radiioGroup1 = radiioGroup1;
    this.radiioGroup2 = radiioGroup2;
    this.rbtnNo = rbtnNo;
    this.rbtnNo2 = rbtnNo2;
    this.rbtnYes = rbtnYes;
    this.rbtnYes2 = rbtnYes2;
    this.txT1 = txT1;
    this.txT2 = txT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestingBefore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so inflate returns the layout root, not the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_professional_testing_before2, parent, false);
    // Attaches by hand when asked; a null parent with attachToParent true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported: if both rbtn_no and tx_t2 are absent, the
    // block is left at rbtn_no with id holding R.id.rbtn_no.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not the missing-view exception, when the root is not a
      // ConstraintLayout.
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

      id = R.id.rbtn_no;
      RadioButton rbtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNo == null) {
        break missingId;
      }

      id = R.id.rbtn_no2;
      RadioButton rbtnNo2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnNo2 == null) {
        break missingId;
      }

      id = R.id.rbtn_yes;
      RadioButton rbtnYes = ViewBindings.findChildViewById(rootView, id);
      if (rbtnYes == null) {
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

      // Reached only after all eleven lookups found their views; the root goes in twice, as
      // rootView and as main.
      return new ActivityProfessionalTestingBefore2Binding((ConstraintLayout) rootView, bar, main,
          mbtnNext, progress, radiioGroup1, radiioGroup2, rbtnNo, rbtnNo2, rbtnYes, rbtnYes2, txT1,
          txT2);
    }
    // Resolves the stored id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
