/*
 * Wraps the item_get_discuss_list layout, whose root is itself a TextView, so binding needs no
 * child lookup and only checks and casts the root.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_get_discuss_list</code></p>
 * <p><strong>片段：</strong>根节点为本类型；根节点内无额外 ID 绑定。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemGetDiscussListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView as rootView, exposed as a public field, so writing through tx changes the
   * view that getRoot() returns.
   */
  @NonNull
  public final TextView tx;

  private ItemGetDiscussListBinding(@NonNull TextView rootView, @NonNull TextView tx) {
    this.rootView = rootView;
    this.tx = tx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetDiscussListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetDiscussListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to the parent only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_get_discuss_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetDiscussListBinding bind(@NonNull View rootView) {
    // Explicit because no child lookup follows to touch rootView. A null argument throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, before the binding is created.
    TextView tx = (TextView) rootView;

    return new ItemGetDiscussListBinding((TextView) rootView, tx);
  }
}
