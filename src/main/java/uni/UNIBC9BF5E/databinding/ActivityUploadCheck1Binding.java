/*
 * Holds references to the root and ten child views of layout activity_upload_check1, so callers
 * reach them as fields instead of repeating lookups. inflate builds the view tree and passes it to
 * bind, and bind can also be called on its own for a tree that already exists. bind throws at the
 * first child it cannot find, so any instance it returns has every field set.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("unused")
public final class ActivityUploadCheck1Binding implements ViewBinding {
  /**
   * getRoot returns this object, and the public field main holds the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ImageView imgL1;

  @NonNull
  public final ImageView imgL2;

  @NonNull
  public final AppCompatImageView imgL3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final TextView txTop1;

  @NonNull
  public final TextView txTop2;

  @NonNull
  public final TextView txTop3;

  @NonNull
  public final TextView txTop4;

  private ActivityUploadCheck1Binding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull ImageView imgL1, @NonNull ImageView imgL2, @NonNull AppCompatImageView imgL3,
      @NonNull ImageView imgLogo, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnNext, @NonNull TextView txTop1, @NonNull TextView txTop2,
      @NonNull TextView txTop3, @NonNull TextView txTop4) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgL1 = imgL1;
    this.imgL2 = imgL2;
    this.imgL3 = imgL3;
    this.imgLogo = imgLogo;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.txTop1 = txTop1;
    this.txTop2 = txTop2;
    this.txTop3 = txTop3;
    this.txTop4 = txTop4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadCheck1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the parent only supplies layout parameters.
   * Attaching is done by hand afterwards, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static ActivityUploadCheck1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upload_check1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the ID being looked up. When several views are absent, the exception names the
   * first one in this order, for example img_l1 ahead of tx_top4.
   */
  @NonNull
  public static ActivityUploadCheck1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar;
      // The return type is inferred from the variable. A view with this ID but of another class
      // makes this assignment throw ClassCastException instead of reaching the missing-view path.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img_l1;
      ImageView imgL1 = ViewBindings.findChildViewById(rootView, id);
      if (imgL1 == null) {
        break missingId;
      }

      id = R.id.img_l2;
      ImageView imgL2 = ViewBindings.findChildViewById(rootView, id);
      if (imgL2 == null) {
        break missingId;
      }

      id = R.id.img_l3;
      AppCompatImageView imgL3 = ViewBindings.findChildViewById(rootView, id);
      if (imgL3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.tx_top1;
      TextView txTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txTop1 == null) {
        break missingId;
      }

      id = R.id.tx_top2;
      TextView txTop2 = ViewBindings.findChildViewById(rootView, id);
      if (txTop2 == null) {
        break missingId;
      }

      id = R.id.tx_top3;
      TextView txTop3 = ViewBindings.findChildViewById(rootView, id);
      if (txTop3 == null) {
        break missingId;
      }

      id = R.id.tx_top4;
      TextView txTop4 = ViewBindings.findChildViewById(rootView, id);
      if (txTop4 == null) {
        break missingId;
      }

      return new ActivityUploadCheck1Binding((ConstraintLayout) rootView, bar, imgL1, imgL2, imgL3,
          imgLogo, main, mbtnNext, txTop1, txTop2, txTop3, txTop4);
    }
    // Reached only through a break. getResourceName turns the number in id into its full name, so
    // a missing tx_top2 appears as package:id/tx_top2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
