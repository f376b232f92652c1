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

import com.google.android.material.button.MaterialButton;
import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * A view binding class for the 'activity_professional_test_start3.xml' layout file.
 */
public final class ActivityProfessionalTestStart3Binding implements ViewBinding {
  /**
   * Same object as main, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding for the 'bar' view with the id R.id.bar.
   */
  @NonNull
  public final TitleBar bar;

  /**
   * A view binding for the 'imgSend' view with the id R.id.img_send.
   */
  @NonNull
  public final ImageView imgSend;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A view binding for the 'mbtnNext' view with the id R.id.mbtn_next.
   */
  @NonNull
  public final MaterialButton mbtnNext;

  /**
   * A view binding for the 'txTip1' view with the id R.id.tx_tip1.
   */
  @NonNull
  public final TextView txTip1;

  /**
   * A view binding for the 'txTip2' view with the id R.id.tx_tip2.
   */
  @NonNull
  public final TextView txTip2;

  /**
   * Only bind builds this, after null-checking every child view.
   */
  private ActivityProfessionalTestStart3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ImageView imgSend, @NonNull ConstraintLayout main,
      @NonNull MaterialButton mbtnNext, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgSend = imgSend;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestStart3Binding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_ attributes go unused until the caller adds the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestStart3Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that afterwards, so bind gets the layout root and
    // not the parent. Passing true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_professional_test_start3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestStart3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are searched in this order, and the first missing id is the one reported.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      // The root itself is cast here rather than found. Any other root type throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mbtn_next;
      MaterialButton mbtnNext = ViewBindings.findChildViewById(rootView, id);
      if (mbtnNext == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      return new ActivityProfessionalTestStart3Binding((ConstraintLayout) rootView, bar, imgSend,
          main, mbtnNext, txTip1, txTip2);
    }
    // Converts the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
