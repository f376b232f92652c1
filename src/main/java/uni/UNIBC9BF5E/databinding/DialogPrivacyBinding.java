/*
 * Gives typed access to the dialog_privacy layout: a ConstraintLayout root, an inner
 * ConstraintLayout named bgCon, and four TextViews for the title, the content, and the agree and
 * disagree actions. inflate builds the view tree and hands it to bind. bind resolves the five
 * children by id in a fixed order and either returns a binding with every field set or throws on
 * the first id it cannot find.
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

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgCon is a separate view found by id, not the root returned by getRoot().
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

  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    // parent must be non-null in this branch, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // bgCon is the first lookup, so a layout without it is reported as missing bgCon even if the
      // text views are also absent.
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

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, bgCon, txAgree, txContent,
          txDisAgree, txTitle);
    }
    // For example, if bgCon, txAgree and txContent resolve but txDisAgree does not, id holds
    // R.id.txDisAgree and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
