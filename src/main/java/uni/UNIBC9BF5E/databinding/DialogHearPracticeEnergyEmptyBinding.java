/*
 * Binds the empty-energy dialog content, inflated into a caller's parent, to a QMUI button, two
 * container layouts, a guide highlight view, an image and two text views. inflate adds the layout
 * to parent and runs bind on parent. bind looks up all seven children and builds the binding only
 * when each exists; otherwise it throws, naming the first missing id.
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

import com.syvonor.hearing.view.GuideHighlightView;
import com.qmuiteam.qmui.layout.QMUIButton;

import uni.UNIBC9BF5E.R;

public final class DialogHearPracticeEnergyEmptyBinding implements ViewBinding {
  /**
   * Typed as plain View, with no cast, because the root is whatever parent was passed to inflate
   * or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final QMUIButton btnContinue;

  @NonNull
  public final ConstraintLayout centerBg;

  @NonNull
  public final ConstraintLayout conDetail;

  @NonNull
  public final GuideHighlightView guideHighLightView;

  @NonNull
  public final ImageView imgEnergy;

  @NonNull
  public final TextView txLeave;

  @NonNull
  public final TextView txTip1;

  /**
   * Only bind calls this, after all seven lookups succeed.
   */
  private DialogHearPracticeEnergyEmptyBinding(@NonNull View rootView,
      @NonNull QMUIButton btnContinue, @NonNull ConstraintLayout centerBg,
      @NonNull ConstraintLayout conDetail, @NonNull GuideHighlightView guideHighLightView,
      @NonNull ImageView imgEnergy, @NonNull TextView txLeave, @NonNull TextView txTip1) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.centerBg = centerBg;
    this.conDetail = conDetail;
    this.guideHighLightView = guideHighLightView;
    this.imgEnergy = imgEnergy;
    this.txLeave = txLeave;
    this.txTip1 = txTip1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHearPracticeEnergyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" before any inflation, so nothing is added when parent is
    // null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent at once. bind then searches under parent, so a view
    // already in parent with one of these ids may be found instead of the new one.
    inflater.inflate(R.layout.dialog_hear_practice_energy_empty, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogHearPracticeEnergyEmptyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the exception code. For example, a missing guideHighLightView
    // leaves id at R.id.guideHighLightView after three views were found, and imgEnergy onward are
    // not searched.
    missingId: {
      id = R.id.btnContinue;
      QMUIButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.centerBg;
      ConstraintLayout centerBg = ViewBindings.findChildViewById(rootView, id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.conDetail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.guideHighLightView;
      GuideHighlightView guideHighLightView = ViewBindings.findChildViewById(rootView, id);
      if (guideHighLightView == null) {
        break missingId;
      }

      id = R.id.imgEnergy;
      ImageView imgEnergy = ViewBindings.findChildViewById(rootView, id);
      if (imgEnergy == null) {
        break missingId;
      }

      id = R.id.txLeave;
      TextView txLeave = ViewBindings.findChildViewById(rootView, id);
      if (txLeave == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      return new DialogHearPracticeEnergyEmptyBinding(rootView, btnContinue, centerBg, conDetail,
          guideHighLightView, imgEnergy, txLeave, txTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
