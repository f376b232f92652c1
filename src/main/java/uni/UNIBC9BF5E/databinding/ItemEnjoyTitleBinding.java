/*
 * Gives typed access to the item_enjoy_title layout, whose ConstraintLayout root holds an
 * ImageView and a TextView. bind finds the two children by ID, img before tx, and only then casts
 * the root while building the binding. Both inflate overloads route through bind, so every
 * instance comes from a successful bind.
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

import uni.UNIBC9BF5E.R;

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_enjoy_title</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：img, tx。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemEnjoyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tx;

  private ItemEnjoyTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView tx) {
    this.rootView = rootView;
    this.img = img;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the layout parameters here. Adding to it is left to
    // the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enjoy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found, so a missing child is reported
      // before a root of the wrong ViewGroup type would throw ClassCastException.
      return new ItemEnjoyTitleBinding((ConstraintLayout) rootView, img, tx);
    }
    // For example, with img present and tx absent, id holds R.id.tx and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
