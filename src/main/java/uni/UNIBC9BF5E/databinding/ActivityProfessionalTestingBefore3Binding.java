/*
 * Binds the views of the activity_professional_testing_before3 layout to final fields, so callers
 * reach them through the binding rather than by repeated lookups. Both inflate methods create the
 * layout's root and pass it to bind. bind finds each required child by id in a fixed order. It
 * returns a binding only if all nineteen lookups succeed, and otherwise throws a
 * NullPointerException carrying the name of the first missing id. The root must be a
 * ConstraintLayout and serves as both getRoot and main.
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
 * Only bind creates instances, and it does so after null-checking each view, so every field is
 * non-null and final.
 */
public final class ActivityProfessionalTestingBefore3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Not found by id: this is the root itself after a cast in bind, the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final MaterialButton mbtnNextCopy;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RadioGroup radiioGroup1;

  @NonNull
  public final RadioGroup radiioGroup2;

  @NonNull
  public final RadioButton rbtnC1;

  @NonNull
  public final RadioButton rbtnC2;

  @NonNull
  public final RadioButton rbtnC3;

  @NonNull
  public final RadioButton rbtnC4;

  @NonNull
  public final RadioButton rbtnC5;

  @NonNull
  public final RadioButton rbtnT1;

  @NonNull
  public final RadioButton rbtnT2;

  @NonNull
  public final RadioButton rbtnT3;

  @NonNull
  public final RadioButton rbtnT4;

  @NonNull
  public final RadioButton rbtnT5;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT11;

  @NonNull
  public final TextView txT2;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ActivityProfessionalTestingBefore3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull MaterialButton mbtnNextCopy, @NonNull ProgressBar progress,
      @NonNull RadioGroup radiioGroup1, @NonNull RadioGroup radiioGroup2,
      @NonNull RadioButton rbtnC1, @NonNull RadioButton rbtnC2, @NonNull RadioButton rbtnC3,
      @NonNull RadioButton rbtnC4, @NonNull RadioButton rbtnC5, @NonNull RadioButton rbtnT1,
      @NonNull RadioButton rbtnT2, @NonNull RadioButton rbtnT3, @NonNull RadioButton rbtnT4,
      @NonNull RadioButton rbtnT5, @NonNull TextView txT1, @NonNull TextView txT11,
      @NonNull TextView txT2) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.mbtnNextCopy = mbtnNextCopy;
    this.progress = progress;
    this.radiioGroup1 = radiioGroup1;
    this.radiioGroup2 = radiioGroup2;
    this.rbtnC1 = rbtnC1;
    this.rbtnC2 = rbtnC2;
    this.rbtnC3 = rbtnC3;
    this.rbtnC4 = rbtnC4;
    this.rbtnC5 = rbtnC5;
    this.rbtnT1 = rbtnT1;
    this.rbtnT2 = rbtnT2;
    this.rbtnT3 = rbtnT3;
    this.rbtnT4 = rbtnT4;
    this.rbtnT5 = rbtnT5;
    this.txT1 = txT1;
    this.txT11 = txT11;
    this.txT2 = txT2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestingBefore3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so inflate returns the
    // layout root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_professional_testing_before3, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, if both rbtn_c3 and tx_t2 are absent, the block is left with id holding
    // R.id.rbtn_c3, since rbtn_c3 is checked first. The later view is then never reported.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.mbtn_next_copy;
      MaterialButton mbtnNextCopy = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNextCopy == null) {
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

      id = R.id.rbtn_c1;
      RadioButton rbtnC1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnC1 == null) {
        break missingId;
      }

      id = R.id.rbtn_c2;
      RadioButton rbtnC2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnC2 == null) {
        break missingId;
      }

      id = R.id.rbtn_c3;
      RadioButton rbtnC3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnC3 == null) {
        break missingId;
      }

      id = R.id.rbtn_c4;
      RadioButton rbtnC4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnC4 == null) {
        break missingId;
      }

      id = R.id.rbtn_c5;
      RadioButton rbtnC5 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnC5 == null) {
        break missingId;
      }

      id = R.id.rbtn_t1;
      RadioButton rbtnT1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT1 == null) {
        break missingId;
      }

      id = R.id.rbtn_t2;
      RadioButton rbtnT2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT2 == null) {
        break missingId;
      }

      id = R.id.rbtn_t3;
      RadioButton rbtnT3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT3 == null) {
        break missingId;
      }

      id = R.id.rbtn_t4;
      RadioButton rbtnT4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT4 == null) {
        break missingId;
      }

      id = R.id.rbtn_t5;
      RadioButton rbtnT5 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT5 == null) {
        break missingId;
      }

      id = R.id.tx_t1;
      TextView txT1 = ViewBindings.findChildViewById(rootView, id);
      if (txT1 == null) {
        break missingId;
      }

      id = R.id.tx_t11;
      TextView txT11 = ViewBindings.findChildViewById(rootView, id);
      if (txT11 == null) {
        break missingId;
      }

      id = R.id.tx_t2;
      TextView txT2 = ViewBindings.findChildViewById(rootView, id);
      if (txT2 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found their views; the root is passed twice, as
      // rootView and as main.
      return new ActivityProfessionalTestingBefore3Binding((ConstraintLayout) rootView, bar, main,
          mbtnNext, mbtnNextCopy, progress, radiioGroup1, radiioGroup2, rbtnC1, rbtnC2, rbtnC3,
          rbtnC4, rbtnC5, rbtnT1, rbtnT2, rbtnT3, rbtnT4, rbtnT5, txT1, txT11, txT2);
    }
    // Converts the integer id into its resource name, so the message shows the view's entry name,
    // such as rbtn_c3, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
