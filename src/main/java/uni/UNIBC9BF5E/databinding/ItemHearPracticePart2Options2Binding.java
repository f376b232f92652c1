/*
 * Binds the item_hear_practice_part2_options2 layout, whose ConstraintLayout root holds a Lottie
 * animation view and two text views. inflate builds the tree and defers to bind. bind resolves lv,
 * txOption and txPinYin in that order. It returns a binding only when all three exist, and
 * otherwise throws a NullPointerException that names the first one missing.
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

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ItemHearPracticePart2Options2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final LottieAnimationView lv;

  @NonNull
  public final TextView txOption;

  @NonNull
  public final TextView txPinYin;

  private ItemHearPracticePart2Options2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull LottieAnimationView lv,
      @NonNull TextView txOption, @NonNull TextView txPinYin) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.lv = lv;
    this.txOption = txOption;
    this.txPinYin = txPinYin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearPracticePart2Options2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearPracticePart2Options2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true, so
    // parent still supplies layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_practice_part2_options2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearPracticePart2Options2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // conRoot is the root itself, not a looked-up child, so conRoot and rootView name the same
      // object and get no id check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.lv;
      LottieAnimationView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.txOption;
      TextView txOption = ViewBindings.findChildViewById(rootView, id);
      if (txOption == null) {
        break missingId;
      }

      id = R.id.txPinYin;
      TextView txPinYin = ViewBindings.findChildViewById(rootView, id);
      if (txPinYin == null) {
        break missingId;
      }

      return new ItemHearPracticePart2Options2Binding((ConstraintLayout) rootView, conRoot, lv,
          txOption, txPinYin);
    }
    // getResourceName turns the id left by the failed step into a package:type/entry name; for
    // example, if lv and txOption are found but txPinYin is not, the message names txPinYin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
