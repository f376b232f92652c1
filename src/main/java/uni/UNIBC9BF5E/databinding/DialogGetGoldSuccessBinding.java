/*
 * Binds a layout that is inflated straight into a caller-supplied parent, and that parent then
 * serves as the binding's root, so the root is typed only as View. The single inflate overload
 * requires the parent, adds the layout's views to it, and binds the parent. bind looks up seven
 * children, a ConstraintLayout, two images, a Lottie animation view and three texts. It throws
 * naming the first one absent.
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

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class DialogGetGoldSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView txClose;

  @NonNull
  public final TextView txGoldValue;

  @NonNull
  public final TextView txGoldWatch;

  private DialogGetGoldSuccessBinding(@NonNull View rootView,
      @NonNull ConstraintLayout conDetail, @NonNull ImageView imgLine, @NonNull ImageView imgTip,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView txClose,
      @NonNull TextView txGoldValue, @NonNull TextView txGoldWatch) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.imgLine = imgLine;
    this.imgTip = imgTip;
    this.lottieAnimationView = lottieAnimationView;
    this.txClose = txClose;
    this.txGoldValue = txGoldValue;
    this.txGoldWatch = txGoldWatch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetGoldSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so this explicit test makes a null
    // parent fail before any inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // not kept because bind searches from parent.
    inflater.inflate(R.layout.dialog_get_gold_success, parent);
    // bind searches under the whole parent, so a view with a matching id already in parent before
    // inflation could be the one found.
    return bind(parent);
  }

  @NonNull
  public static DialogGetGoldSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits at the first null, leaving id on that view; e.g. with imgTip missing,
    // conDetail and imgLine are found and the message names imgTip.
    missingId: {
      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.imgLine;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgTip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.txClose;
      TextView txClose = ViewBindings.findChildViewById(rootView, id);
      if (txClose == null) {
        break missingId;
      }

      id = R.id.txGoldValue;
      TextView txGoldValue = ViewBindings.findChildViewById(rootView, id);
      if (txGoldValue == null) {
        break missingId;
      }

      id = R.id.txGoldWatch;
      TextView txGoldWatch = ViewBindings.findChildViewById(rootView, id);
      if (txGoldWatch == null) {
        break missingId;
      }

      // There is no cast here: rootView is stored as given, so bind accepts any View that contains
      // all seven ids.
      return new DialogGetGoldSuccessBinding(rootView, conDetail, imgLine, imgTip,
          lottieAnimationView, txClose, txGoldValue, txGoldWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
