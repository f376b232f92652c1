/*
 * Gives typed access to the views of the activity_professional_testing layout. Under a
 * ConstraintLayout root these are a title bar, two image views, a button and three text views.
 * inflate creates the tree and delegates to bind, which finds each required view by id and fails
 * fast on the first one missing. The root also serves as the main field, so getRoot() and main
 * share one object.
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

public final class ActivityProfessionalTestingBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as main, returned by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ImageView imgIco1;

  @NonNull
  public final ImageView imgIco2;

  /**
   * Assigned from the root view in bind rather than looked up among the children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton mbtnNext;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTip3;

  private ActivityProfessionalTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull ImageView imgIco1, @NonNull ImageView imgIco2,
      @NonNull ConstraintLayout main, @NonNull MaterialButton mbtnNext, @NonNull TextView txTip1,
      @NonNull TextView txTip2, @NonNull TextView txTip3) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgIco1 = imgIco1;
    this.imgIco2 = imgIco2;
    this.main = main;
    this.mbtnNext = mbtnNext;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txTip3 = txTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ActivityProfessionalTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that parent only shapes layout parameters. A true
    // flag with a null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_professional_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its resource name is reported.
    int id;
    // Checks run bar, img_ico1, img_ico2, mbtn_next, then tx_tip1 to tx_tip3. The first null stops
    // them and leaves that view's id for the error message.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img_ico1;
      ImageView imgIco1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIco1 == null) {
        break missingId;
      }

      id = R.id.img_ico2;
      ImageView imgIco2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIco2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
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

      id = R.id.tx_tip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeeded.
      return new ActivityProfessionalTestingBinding((ConstraintLayout) rootView, bar, imgIco1,
          imgIco2, main, mbtnNext, txTip1, txTip2, txTip3);
    }
    // The numeric id becomes a resource name such as package:id/tx_tip2 so that the exception
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
