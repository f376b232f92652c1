/*
 * Holds direct references to the views of the activity_professional_testing_before1 layout so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up each required child by id in a fixed order. Only when all are present does
 * it build the instance through the private constructor; otherwise it throws with the name of the
 * first missing id. The root must be a ConstraintLayout, and that same object is exposed through
 * both getRoot and the main field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * Instances are created only by bind, so every field is non-null once an instance exists, and all
 * fields are final.
 */
public final class ActivityProfessionalTestingBefore1Binding implements ViewBinding {
  /**
   * Same object as main; this is what getRoot hands back as the binding's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Not found by id: bind casts the root itself, so main and getRoot() return the same
   * ConstraintLayout.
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
  public final RadioGroup radiioGroup2;

  @NonNull
  public final RadioButton rbtnAge1;

  @NonNull
  public final RadioButton rbtnAge2;

  @NonNull
  public final RadioButton rbtnAge3;

  @NonNull
  public final RadioButton rbtnBoy;

  @NonNull
  public final RadioButton rbtnGirl;

  @NonNull
  public final TextInputEditText textInputEdit;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView txInput;

  @NonNull
  public final TextView txT1;

  @NonNull
  public final TextView txT2;

  @NonNull
  public final TextView txT3;

  /**
   * Private, with bind as its only caller, which passes views it has already checked for null.
   */
  private ActivityProfessionalTestingBefore1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull ProgressBar progress, @NonNull RadioGroup radiioGroup,
      @NonNull RadioGroup radiioGroup2, @NonNull RadioButton rbtnAge1,
      @NonNull RadioButton rbtnAge2, @NonNull RadioButton rbtnAge3, @NonNull RadioButton rbtnBoy,
      @NonNull RadioButton rbtnGirl, @NonNull TextInputEditText textInputEdit,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView txInput, @NonNull TextView txT1,
      @NonNull TextView txT2, @NonNull TextView txT3) {
    this.rootView = rootView;
    this.bar = bar;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.radiioGroup = radiioGroup;
    this.radiioGroup2 = radiioGroup2;
    this.rbtnAge1 = rbtnAge1;
    this.rbtnAge2 = rbtnAge2;
    this.rbtnAge3 = rbtnAge3;
    this.rbtnBoy = rbtnBoy;
    this.rbtnGirl = rbtnGirl;
    this.textInputEdit = textInputEdit;
    this.textInputLayout = textInputLayout;
    this.txInput = txInput;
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
  public static ActivityProfessionalTestingBefore1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is attached nowhere and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and passes parent only so the root gets
    // LayoutParams suited to it. This way inflate returns the layout root rather than the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.activity_professional_testing_before1, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before the lookup, so after a break the variable id names the view
    // that was missing. Views are checked in the listed order, starting with bar, so if several
    // are missing only the first is reported.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with a
      // ClassCastException rather than the missing-view exception.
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

      id = R.id.radiioGroup2;
      RadioGroup radiioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radiioGroup2 == null) {
        break missingId;
      }

      id = R.id.rbtn_age1;
      RadioButton rbtnAge1 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAge1 == null) {
        break missingId;
      }

      id = R.id.rbtn_age2;
      RadioButton rbtnAge2 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAge2 == null) {
        break missingId;
      }

      id = R.id.rbtn_age3;
      RadioButton rbtnAge3 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnAge3 == null) {
        break missingId;
      }

      id = R.id.rbtn_boy;
      RadioButton rbtnBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbtnBoy == null) {
        break missingId;
      }

      id = R.id.rbtn_girl;
      RadioButton rbtnGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbtnGirl == null) {
        break missingId;
      }

      id = R.id.text_input_edit;
      TextInputEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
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

      // Reached only when all sixteen lookups succeeded; the root is passed twice, once as
      // rootView and once as main.
      return new ActivityProfessionalTestingBefore1Binding((ConstraintLayout) rootView, bar, main,
          mbtnNext, progress, radiioGroup, radiioGroup2, rbtnAge1, rbtnAge2, rbtnAge3, rbtnBoy,
          rbtnGirl, textInputEdit, textInputLayout, txInput, txT1, txT2, txT3);
    }
    // Turns the integer id into its resource name, so the message names the view, for example the
    // entry progress, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException instead of returning a binding that has a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
