/*
 * Binds the dialog_more layout, a ConstraintLayout root with thirteen child views: six
 * ConstraintLayouts, four AppCompatImageViews, two plain Views and one TextView. inflate creates
 * the tree and passes the root to bind. bind looks the children up in declaration order and builds
 * the binding only when all are present, so code that holds an instance can use any field without
 * null checks. The instance is immutable and refers to one inflated tree only.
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

public final class DialogMoreBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view the caller inflated or passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attention;

  @NonNull
  public final ConstraintLayout con1;

  @NonNull
  public final ConstraintLayout con3;

  @NonNull
  public final ConstraintLayout con4;

  @NonNull
  public final ConstraintLayout conBottom;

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
  public final View line3;

  @NonNull
  public final TextView txAttention;

  /**
   * Reached only from bind, which supplies the views in the same order as the fields are declared.
   */
  private DialogMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attention, @NonNull ConstraintLayout con1,
      @NonNull ConstraintLayout con3, @NonNull ConstraintLayout con4,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conTop,
      @NonNull AppCompatImageView imgI1, @NonNull AppCompatImageView imgI2,
      @NonNull AppCompatImageView imgI3, @NonNull AppCompatImageView imgI4, @NonNull View line1,
      @NonNull View line3, @NonNull TextView txAttention) {
    this.rootView = rootView;
    this.attention = attention;
    this.con1 = con1;
    this.con3 = con3;
    this.con4 = con4;
    this.conBottom = conBottom;
    this.conTop = conTop;
    this.imgI1 = imgI1;
    this.imgI2 = imgI2;
    this.imgI3 = imgI3;
    this.imgI4 = imgI4;
    this.line1 = line1;
    this.line3 = line3;
    this.txAttention = txAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's root; attaching, if
    // requested, is done by the addView call below instead.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first failure ends the search, so if both
      // attention and line3 were missing, only attention would be named in the exception.
      id = R.id.attention;
      ConstraintLayout attention = ViewBindings.findChildViewById(rootView, id);
      if (attention == null) {
        break missingId;
      }

      id = R.id.con_1;
      ConstraintLayout con1 = ViewBindings.findChildViewById(rootView, id);
      if (con1 == null) {
        break missingId;
      }

      id = R.id.con_3;
      ConstraintLayout con3 = ViewBindings.findChildViewById(rootView, id);
      if (con3 == null) {
        break missingId;
      }

      id = R.id.con_4;
      ConstraintLayout con4 = ViewBindings.findChildViewById(rootView, id);
      if (con4 == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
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

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tx_attention;
      TextView txAttention = ViewBindings.findChildViewById(rootView, id);
      if (txAttention == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogMoreBinding((ConstraintLayout) rootView, attention, con1, con3, con4,
          conBottom, conTop, imgI1, imgI2, imgI3, imgI4, line1, line3, txAttention);
    }
    // id is the one whose lookup failed, and getResourceName turns it into a full resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
