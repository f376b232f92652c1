/*
 * Gives typed access to the dialog_professional_test_before_info_record layout: a TitleBar, a
 * Guideline, a next MaterialButton and a RecyclerView under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind resolves the four children by id in declaration
 * order and either returns the binding or throws with the name of the first id not found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class DialogProfessionalTestBeforeInfoRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * The Guideline is kept as a field even though it is only a layout anchor; its lookup is still
   * required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is only called from bind, after every lookup returned non-null.
   */
  private DialogProfessionalTestBeforeInfoRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull Guideline guideline, @NonNull MaterialButton mbtnNext,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bar = bar;
    this.guideline = guideline;
    this.mbtnNext = mbtnNext;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfessionalTestBeforeInfoRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfessionalTestBeforeInfoRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params for that parent's type
    // without adding it yet.
    View root = inflater.inflate(R.layout.dialog_professional_test_before_info_record, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfessionalTestBeforeInfoRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in declaration order, so when several views are missing only the first is
      // reported.
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogProfessionalTestBeforeInfoRecordBinding((ConstraintLayout) rootView, bar,
          guideline, mbtnNext, recyclerView);
    }
    // For example, if bar and guideline resolve but mbtn_next does not, id holds R.id.mbtn_next,
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
