/*
 * Gives typed access to the dialog_privacy_tip layout: a ConstraintLayout root, an inner
 * ConstraintLayout bgCon, and TextViews for the title, the content, and the agree and disagree
 * actions. The two inflate overloads build the tree and delegate to bind. bind finds the five
 * children by id in a fixed order and either returns a binding with every field set or throws,
 * naming the first missing id.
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

import uni.UNIBC9BF5E.R;

public final class DialogPrivacyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgCon is a child found by id, distinct from the root that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout bgCon;

  @NonNull
  public final TextView txAgree;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txDisAgree;

  @NonNull
  public final TextView txTitle;

  /**
   * The constructor is private, so every instance comes from bind, after all five lookups
   * succeeded.
   */
  private DialogPrivacyTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgCon, @NonNull TextView txAgree, @NonNull TextView txContent,
      @NonNull TextView txDisAgree, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.bgCon = bgCon;
    this.txAgree = txAgree;
    this.txContent = txContent;
    this.txDisAgree = txDisAgree;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so that layout params match parent's type;
    // attaching is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_privacy_tip, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bgCon;
      ConstraintLayout bgCon = ViewBindings.findChildViewById(rootView, id);
      if (bgCon == null) {
        break missingId;
      }

      id = R.id.txAgree;
      TextView txAgree = ViewBindings.findChildViewById(rootView, id);
      if (txAgree == null) {
        break missingId;
      }

      id = R.id.txContent;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.txDisAgree;
      TextView txDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (txDisAgree == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogPrivacyTipBinding((ConstraintLayout) rootView, bgCon, txAgree, txContent,
          txDisAgree, txTitle);
    }
    // For example, if every lookup succeeds except txTitle, the last one, id is R.id.txTitle and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
