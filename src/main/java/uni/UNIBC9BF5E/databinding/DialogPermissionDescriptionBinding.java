/*
 * Binds the dialog_permission_description layout, whose ConstraintLayout root is exposed both
 * through getRoot and as conRoot, next to a title TextView and a description TextView. inflate
 * builds the tree and hands it to bind. bind finds the two text views by id and throws, naming the
 * id, when one is absent.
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

public final class DialogPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final TextView txDescription;

  @NonNull
  public final TextView txTitle;

  private DialogPermissionDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull TextView txDescription,
      @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.txDescription = txDescription;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that fitting layout params are built; the view is attached just
    // below, and only on request.
    View root = inflater.inflate(R.layout.dialog_permission_description, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // conRoot is not looked up: it is the root itself cast, so conRoot and getRoot() return the
      // same object. A root of any other type fails here with ClassCastException before any id
      // lookup.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.txDescription;
      TextView txDescription = ViewBindings.findChildViewById(rootView, id);
      if (txDescription == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new DialogPermissionDescriptionBinding((ConstraintLayout) rootView, conRoot,
          txDescription, txTitle);
    }
    // If txDescription was found but txTitle was not, id is R.id.txTitle at the break, and that
    // name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
