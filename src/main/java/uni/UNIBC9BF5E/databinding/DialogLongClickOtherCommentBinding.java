/*
 * Holds direct references to the views of the dialog_long_click_other_comment layout, so callers
 * can reach them without doing their own lookups. A caller either uses an inflate overload, which
 * creates the tree and passes its root to bind, or hands an already inflated root straight to
 * bind. bind resolves all twelve child views in a fixed order and constructs the object only when
 * every one is found; otherwise it throws, so a returned binding never holds a null field. All
 * fields are final and set once, so each instance is tied to exactly one inflated tree.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class DialogLongClickOtherCommentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout; it is
   * the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conCopy;

  @NonNull
  public final ConstraintLayout conDel;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final AppCompatImageView imgI1;

  @NonNull
  public final AppCompatImageView imgI2;

  @NonNull
  public final AppCompatImageView imgI3;

  @NonNull
  public final AppCompatImageView imgI4;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView txT3;

  @NonNull
  public final TextView txT4;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first; the values are stored exactly as given.
   */
  private DialogLongClickOtherCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout con1, @NonNull ConstraintLayout conBottom,
      @NonNull ConstraintLayout conCopy, @NonNull ConstraintLayout conDel,
      @NonNull ConstraintLayout conTop, @NonNull AppCompatImageView imgI1,
      @NonNull AppCompatImageView imgI2, @NonNull AppCompatImageView imgI3,
      @NonNull AppCompatImageView imgI4, @NonNull View line1, @NonNull TextView txT3,
      @NonNull TextView txT4) {
    this.rootView = rootView;
    this.con1 = con1;
    this.conBottom = conBottom;
    this.conCopy = conCopy;
    this.conDel = conDel;
    this.conTop = conTop;
    this.imgI1 = imgI1;
    this.imgI2 = imgI2;
    this.imgI3 = imgI3;
    this.imgI4 = imgI4;
    this.line1 = line1;
    this.txT3 = txT3;
    this.txT4 = txT4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongClickOtherCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongClickOtherCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so LayoutInflater can still build
    // layout parameters that suit the parent. Attaching is done separately below, so the view
    // handed to bind is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_long_click_other_comment, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongClickOtherCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.con_1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_copy;
      ConstraintLayout conCopy = ViewBindings.findChildViewById(rootView, id);
      if (conCopy == null) {
        break missingId;
      }

      id = R.id.con_del;
      ConstraintLayout conDel = ViewBindings.findChildViewById(rootView, id);
      if (conDel == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.img_i1;
      AppCompatImageView imgI1 = ViewBindings.findChildViewById(rootView, id);
      if (imgI1 == null) {
        break missingId;
      }

      id = R.id.img_i2;
      AppCompatImageView imgI2 = ViewBindings.findChildViewById(rootView, id);
      if (imgI2 == null) {
        break missingId;
      }

      id = R.id.img_i3;
      AppCompatImageView imgI3 = ViewBindings.findChildViewById(rootView, id);
      if (imgI3 == null) {
        break missingId;
      }

      id = R.id.img_i4;
      AppCompatImageView imgI4 = ViewBindings.findChildViewById(rootView, id);
      if (imgI4 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tx_t3;
      TextView txT3 = ViewBindings.findChildViewById(rootView, id);
      if (txT3 == null) {
        break missingId;
      }

      id = R.id.tx_t4;
      TextView txT4 = ViewBindings.findChildViewById(rootView, id);
      if (txT4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast needs the root to be a
      // ConstraintLayout, or a ClassCastException is thrown instead.
      return new DialogLongClickOtherCommentBinding((ConstraintLayout) rootView, con1, conBottom,
          conCopy, conDel, conTop, imgI1, imgI2, imgI3, imgI4, line1, txT3, txT4);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // con_del is reported by that name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
