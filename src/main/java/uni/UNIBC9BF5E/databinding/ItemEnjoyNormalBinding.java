/*
 * Gives typed access to the views of the item_enjoy_normal layout: a ConstraintLayout root holding
 * an ImageView, a MaterialButton and two TextViews. Inflation always ends in bind, which casts the
 * root, looks up the four children in turn and throws, naming the first one it cannot find. The
 * binding it returns exposes the root as both getRoot() and conRoot.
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

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_enjoy_normal</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：img, mbtn, tx_content, tx_title。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemEnjoyNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind casts rootView and stores it here as well.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ImageView img;

  /**
   * The lookup result is assigned as a MaterialButton, so the view with ID mbtn in this layout has
   * to be one. The same ID is bound as an ImageView in ItemEnjoyGotoBinding.
   */
  @NonNull
  public final MaterialButton mbtn;

  @NonNull
  public final TextView txContent;

  @NonNull
  public final TextView txTitle;

  private ItemEnjoyNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ImageView img, @NonNull MaterialButton mbtn,
      @NonNull TextView txContent, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.img = img;
    this.mbtn = mbtn;
    this.txContent = txContent;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an explicit addView keeps the binding's root equal to the
    // inflated view. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_enjoy_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // If img was found but mbtn is absent, id stays R.id.mbtn when the break leaves the block,
      // and that is the name reported below.
      id = R.id.mbtn;
      MaterialButton mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      return new ItemEnjoyNormalBinding((ConstraintLayout) rootView, conRoot, img, mbtn, txContent,
          txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
