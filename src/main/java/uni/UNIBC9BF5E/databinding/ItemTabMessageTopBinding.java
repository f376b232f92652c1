/*
 * Binds the item_tab_message_top layout, whose root is a ConstraintLayout. inflate builds the tree
 * and passes it to bind. bind looks up an ImageView, a MaterialButton and a TextView by id, and
 * casts the root, which is exposed as tabRoot. Every field is final and non-null once bind
 * returns.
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

import uni.UNIBC9BF5E.R;

public final class ItemTabMessageTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton mbtnMessageNum;

  @NonNull
  public final ConstraintLayout tabRoot;

  @NonNull
  public final TextView title;

  /**
   * Private, so that only bind can build the binding, and only after all three lookups have
   * returned non-null views.
   */
  private ItemTabMessageTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull MaterialButton mbtnMessageNum, @NonNull ConstraintLayout tabRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mbtnMessageNum = mbtnMessageNum;
    this.tabRoot = tabRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_message_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabMessageTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order icon, mbtn_message_num, title, and the root cast sits between
      // the second and the third. So with a missing icon the error names icon, even if other views
      // are also missing.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mbtn_message_num;
      MaterialButton mbtnMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (mbtnMessageNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the child search does not return rootView itself.
      // A non-ConstraintLayout root throws ClassCastException here, after the first two lookups
      // pass.
      ConstraintLayout tabRoot = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and tabRoot are the same view, so getRoot() and tabRoot return one object.
      return new ItemTabMessageTopBinding((ConstraintLayout) rootView, icon, mbtnMessageNum,
          tabRoot, title);
    }
    // id holds whichever of the three lookups failed last before the break; getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
