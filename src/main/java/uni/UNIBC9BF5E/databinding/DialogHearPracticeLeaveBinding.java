/*
 * Binds the leave dialog content, inflated into a caller's parent, to a continue button, a detail
 * container, an image and two text labels. inflate attaches the layout to parent and binds parent
 * itself. bind returns a binding only when all five children are found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeLeaveBinding implements ViewBinding {
  /**
   * When created through inflate, this is the caller's container rather than a fresh view. bind
   * accepts any View here, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton btnContinue;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txLeave;

  private DialogHearPracticeLeaveBinding(@NonNull View rootView, @NonNull QMUIButton btnContinue,
      @NonNull ConstraintLayout conDetail, @NonNull ImageView img,
      @NonNull TextView txDescription, @NonNull TextView txLeave) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.conDetail = conDetail;
    this.img = img;
    this.txDescription = txDescription;
    this.txLeave = txLeave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearPracticeLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the layout's children sit inside parent, which is why bind receives parent.
    inflater.inflate(R.layout.dialog_hear_practice_leave, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHearPracticeLeaveBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each miss breaks out with id naming that view. For example, if txDescription is absent, the
    // first three views are found, the message names txDescription, and txLeave is never checked.
    missingId: {
      id = R.id.btnContinue;
      QMUIButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txDescription;
      TextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txLeave;
      TextView txLeave = ViewBindings.findChildViewById(rootView, id);
      if (txLeave == null) {
        break missingId;
      }

      return new DialogHearPracticeLeaveBinding(rootView, btnContinue, conDetail, img,
          txDescription, txLeave);
    }
    // Resolves the stored id to its full resource name, so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
