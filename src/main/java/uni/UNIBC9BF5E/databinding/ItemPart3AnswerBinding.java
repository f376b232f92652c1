/*
 * Gives typed access to the views of the item_part3_answer layout. inflate builds the layout and
 * passes its root to bind. bind looks up five required children by id in a fixed order. It returns
 * a binding holding all of them, or throws a NullPointerException naming the first id it could not
 * find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

public final class ItemPart3AnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root in for both.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  /**
   * A ConstraintLayout Group: setting its visibility also applies to the views it references,
   * which are not named in this class.
   */
  @NonNull
  public final Group groupPC;

  @NonNull
  public final LottieAnimationView lv;

  @NonNull
  public final TextView tx;

  @NonNull
  public final TextView txPinyin;

  @NonNull
  public final TextView txSingle;

  /**
   * Called only from bind once every lookup has succeeded.
   */
  private ItemPart3AnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull Group groupPC,
      @NonNull LottieAnimationView lv, @NonNull TextView tx, @NonNull TextView txPinyin,
      @NonNull TextView txSingle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.groupPC = groupPC;
    this.lv = lv;
    this.tx = tx;
    this.txPinyin = txPinyin;
    this.txSingle = txSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPart3AnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPart3AnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_part3_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPart3AnswerBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.groupPC;
      // Group is a View subclass, so it is found like the other children. The lookup order decides
      // which id is reported: with both groupPC and lv missing, the message names groupPC.
      Group groupPC = ViewBindings.findChildViewById(rootView, id);
      if (groupPC == null) {
        break missingId;
      }

      id = R.id.lv;
      LottieAnimationView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      id = R.id.txPinyin;
      TextView txPinyin = ViewBindings.findChildViewById(rootView, id);
      if (txPinyin == null) {
        break missingId;
      }

      id = R.id.txSingle;
      TextView txSingle = ViewBindings.findChildViewById(rootView, id);
      if (txSingle == null) {
        break missingId;
      }

      return new ItemPart3AnswerBinding((ConstraintLayout) rootView, conRoot, groupPC, lv, tx,
          txPinyin, txSingle);
    }
    // id holds the lookup that broke out; its resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
