/*
 * Gives typed access to the views of the item_enjoy_circle_now_title layout: a ConstraintLayout
 * root and one TextView under it. Both inflate overloads build the view tree and pass it to bind.
 * bind checks the root type, finds the child by ID and throws if it is absent, so a returned
 * binding never holds a null view.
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

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_enjoy_circle_now_title</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：tx_title。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemEnjoyCircleNowTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final TextView txTitle;

  private ItemEnjoyCircleNowTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyCircleNowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyCircleNowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters while
    // the returned root stays the inflated view. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_enjoy_circle_now_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyCircleNowTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new ItemEnjoyCircleNowTitleBinding((ConstraintLayout) rootView, conRoot, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
