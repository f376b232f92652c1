/*
 * Holds typed references to the views of the activity_professional_testing_before4 layout. That
 * layout has a ConstraintLayout root holding a title bar, a LinearLayoutCompat, a button, a
 * progress bar, seven check boxes and a text view. Both inflate methods build the view tree from
 * the layout resource and pass it to bind. bind looks up every required child by id and creates an
 * instance only when all of them are found. The fields are final, so an instance always refers to
 * the tree it was bound to and never looks views up again.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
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

public final class ActivityProfessionalTestingBefore4Binding implements ViewBinding {
  /**
   * Refers to the same object as main; it is private and callers reach it through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so main and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final ProgressBar progress;

  /**
   * rbtnT1 through rbtnT7 are seven independent fields, and nothing in this class links their
   * checked states.
   */
  @NonNull
  public final CheckBox rbtnT1;

  @NonNull
  public final CheckBox rbtnT2;

  @NonNull
  public final CheckBox rbtnT3;

  @NonNull
  public final CheckBox rbtnT4;

  @NonNull
  public final CheckBox rbtnT5;

  @NonNull
  public final CheckBox rbtnT6;

  @NonNull
  public final CheckBox rbtnT7;

  @NonNull
  public final TextView txT1;

  private ActivityProfessionalTestingBefore4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull LinearLayoutCompat linearLayout,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext,
      @NonNull ProgressBar progress, @NonNull CheckBox rbtnT1, @NonNull CheckBox rbtnT2,
      @NonNull CheckBox rbtnT3, @NonNull CheckBox rbtnT4, @NonNull CheckBox rbtnT5,
      @NonNull CheckBox rbtnT6, @NonNull CheckBox rbtnT7, @NonNull TextView txT1) {
    this.rootView = rootView;
    this.bar = bar;
    this.linearLayout = linearLayout;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.progress = progress;
    this.rbtnT1 = rbtnT1;
    this.rbtnT2 = rbtnT2;
    this.rbtnT3 = rbtnT3;
    this.rbtnT4 = rbtnT4;
    this.rbtnT5 = rbtnT5;
    this.rbtnT6 = rbtnT6;
    this.rbtnT7 = rbtnT7;
    this.txT1 = txT1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityProfessionalTestingBefore4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters, and
    // addView below does any attaching. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_professional_testing_before4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBefore4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its resource name is reported.
    int id;
    // Lookups run in field order, from bar to tx_t1, and id always holds the one being tried, so
    // the code after the block names the first absent view. For example, if bar and linearLayout
    // are found but mbtn_next is not, id is R.id.mbtn_next at the break and the message ends with
    // a name of the form package:id/mbtn_next.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the root's descendants, not the root itself.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout; no lookup is
      // needed because main is the root.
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

      id = R.id.rbtn_t4;
      CheckBox rbtnT4 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT4 == null) {
        break missingId;
      }

      id = R.id.rbtn_t5;
      CheckBox rbtnT5 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT5 == null) {
        break missingId;
      }

      id = R.id.rbtn_t6;
      CheckBox rbtnT6 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT6 == null) {
        break missingId;
      }

      id = R.id.rbtn_t7;
      CheckBox rbtnT7 = ViewBindings.findChildViewById(rootView, id);
      if (rbtnT7 == null) {
        break missingId;
      }

      id = R.id.tx_t1;
      TextView txT1 = ViewBindings.findChildViewById(rootView, id);
      if (txT1 == null) {
        break missingId;
      }

      return new ActivityProfessionalTestingBefore4Binding((ConstraintLayout) rootView, bar,
          linearLayout, main, mbtnNext, progress, rbtnT1, rbtnT2, rbtnT3, rbtnT4, rbtnT5, rbtnT6,
          rbtnT7, txT1);
    }
    // getResourceName turns the numeric id into a readable name for the message, and throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
