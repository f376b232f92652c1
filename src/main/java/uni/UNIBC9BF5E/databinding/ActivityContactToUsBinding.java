/*
 * Holds typed references to the activity_contact_to_us layout: a title bar, a copy button, a
 * background image, four text views and the ConstraintLayout root, which is also stored as main.
 * inflate builds the tree and calls bind. bind looks up seven children in field order and
 * constructs the binding once all exist; the first one not found stops the search, and its id is
 * named in the thrown exception.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityContactToUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txContent1;

  @NonNull
  public final TextView txContent2;

  @NonNull
  public final TextView txContent3;

  @NonNull
  public final TextView txEmail;

  /**
   * Private; the only caller is bind, which passes rootView for both rootView and main.
   */
  private ActivityContactToUsBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull MaterialButton btnCopy, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout main, @NonNull TextView txContent1,
      @NonNull TextView txContent2, @NonNull TextView txContent3, @NonNull TextView txEmail) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnCopy = btnCopy;
    this.imgBg = imgBg;
    this.main = main;
    this.txContent1 = txContent1;
    this.txContent2 = txContent2;
    this.txContent3 = txContent3;
    this.txEmail = txEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactToUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no parent involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactToUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent guides layout params only; attaching is left to addView, which runs only when
    // attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_contact_to_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactToUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast instead of lookup and can never trigger
      // the missing-view path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx_content1;
      TextView txContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txContent1 == null) {
        break missingId;
      }

      id = R.id.tx_content2;
      TextView txContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txContent2 == null) {
        break missingId;
      }

      id = R.id.tx_content3;
      TextView txContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txContent3 == null) {
        break missingId;
      }

      id = R.id.tx_email;
      TextView txEmail = ViewBindings.findChildViewById(rootView, id);
      if (txEmail == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails only after all seven
      // lookups have passed.
      return new ActivityContactToUsBinding((ConstraintLayout) rootView, bar, btnCopy, imgBg, main,
          txContent1, txContent2, txContent3, txEmail);
    }
    // Example: with the first three children found but tx_content1 missing, id is
    // R.id.tx_content1, so the message ends with that resource name in package:id/tx_content1
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
