/*
 * Binds the item_dialog_voice layout. inflate creates the tree, and bind finds five descendants of
 * the ConstraintLayout root, including the editable txContent and the imgEdit image. It stores
 * them with the root in final fields that callers read directly.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

public final class ItemDialogVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBorad;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final QMUIRadiusImageView2 qImgIcon;

  /**
   * Declared as EditText, so the view under txContent must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText txContent;

  private ItemDialogVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBorad, @NonNull ConstraintLayout conDetail,
      @NonNull ImageView imgEdit, @NonNull QMUIRadiusImageView2 qImgIcon,
      @NonNull EditText txContent) {
    this.rootView = rootView;
    this.conBorad = conBorad;
    this.conDetail = conDetail;
    this.imgEdit = imgEdit;
    this.qImgIcon = qImgIcon;
    this.txContent = txContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. attach stays false so inflate
    // returns the root itself, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.item_dialog_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in order. The first one that returns null breaks out with id still
    // naming it, and the later lookups never run.
    missingId: {
      id = R.id.conBorad;
      ConstraintLayout conBorad = ViewBindings.findChildViewById(rootView, id);
      if (conBorad == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.qImgIcon;
      QMUIRadiusImageView2 qImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (qImgIcon == null) {
        break missingId;
      }

      id = R.id.txContent;
      EditText txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      // The layout needs a ConstraintLayout root; another root type throws ClassCastException.
      return new ItemDialogVoiceBinding((ConstraintLayout) rootView, conBorad, conDetail, imgEdit,
          qImgIcon, txContent);
    }
    // For example, if imgEdit is missing, id is R.id.imgEdit and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
