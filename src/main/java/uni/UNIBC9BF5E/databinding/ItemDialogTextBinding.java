/*
 * Binds the item_dialog_text layout. inflate builds the tree, and bind pulls four descendants of
 * the ConstraintLayout root into final fields: two ConstraintLayouts, a QMUIRadiusImageView2 and a
 * TextView. The root itself is kept only as rootView and is exposed through getRoot.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

public final class ItemDialogTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBorad;

  @NonNull
  public final ConstraintLayout conDetail;

  /**
   * Typed as the QMUI library's QMUIRadiusImageView2, so the view under qImgIcon must be that
   * class or a subclass. A plain ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final QMUIRadiusImageView2 qImgIcon;

  @NonNull
  public final TextView txContent;

  private ItemDialogTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBorad, @NonNull ConstraintLayout conDetail,
      @NonNull QMUIRadiusImageView2 qImgIcon, @NonNull TextView txContent) {
    this.rootView = rootView;
    this.conBorad = conBorad;
    this.conDetail = conDetail;
    this.qImgIcon = qImgIcon;
    this.txContent = txContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_text, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is conBorad, conDetail, qImgIcon, then txContent. When several views are
    // missing, only the first miss in that order is named.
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

      id = R.id.qImgIcon;
      QMUIRadiusImageView2 qImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (qImgIcon == null) {
        break missingId;
      }

      id = R.id.txContent;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      return new ItemDialogTextBinding((ConstraintLayout) rootView, conBorad, conDetail, qImgIcon,
          txContent);
    }
    // This line is reached only by a break. id still holds the failed lookup's ID, which
    // getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
