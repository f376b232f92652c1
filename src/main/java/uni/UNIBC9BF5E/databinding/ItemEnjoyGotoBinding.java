/*
 * Gives typed access to the views of the item_enjoy_goto layout: a ConstraintLayout root, eight
 * numbered dot ImageViews, two more ImageViews and one TextView. inflate builds the tree from the
 * layout resource and hands it to bind. bind resolves each child by ID in a fixed order and stops
 * at the first absent one, so any returned binding carries all eleven child views. The root can be
 * reached both through getRoot() and through conRoot.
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
 * <p><strong>对应布局：</strong><code>item_enjoy_goto</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：img_dot1, img_dot3, img_dot4, img_dot5, img_dot6, img_dot7, img_dot8, img_dot9, img_eather, mbtn, tx_content。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemEnjoyGotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout conRoot;

  @NonNull
  public final ImageView imgDot1;

  @NonNull
  public final ImageView imgDot3;

  @NonNull
  public final ImageView imgDot4;

  @NonNull
  public final ImageView imgDot5;

  @NonNull
  public final ImageView imgDot6;

  @NonNull
  public final ImageView imgDot7;

  @NonNull
  public final ImageView imgDot8;

  @NonNull
  public final ImageView imgDot9;

  @NonNull
  public final ImageView imgEather;

  /**
   * bind stores the view found under R.id.mbtn as an ImageView, so in this layout that element
   * must be an ImageView or a subclass. Otherwise the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView mbtn;

  @NonNull
  public final TextView txContent;

  private ItemEnjoyGotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conRoot, @NonNull ImageView imgDot1, @NonNull ImageView imgDot3,
      @NonNull ImageView imgDot4, @NonNull ImageView imgDot5, @NonNull ImageView imgDot6,
      @NonNull ImageView imgDot7, @NonNull ImageView imgDot8, @NonNull ImageView imgDot9,
      @NonNull ImageView imgEather, @NonNull ImageView mbtn, @NonNull TextView txContent) {
    this.rootView = rootView;
    this.conRoot = conRoot;
    this.imgDot1 = imgDot1;
    this.imgDot3 = imgDot3;
    this.imgDot4 = imgDot4;
    this.imgDot5 = imgDot5;
    this.imgDot6 = imgDot6;
    this.imgDot7 = imgDot7;
    this.imgDot8 = imgDot8;
    this.imgDot9 = imgDot9;
    this.imgEather = imgEather;
    this.mbtn = mbtn;
    this.txContent = txContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnjoyGotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnjoyGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the root by hand, so the
    // binding's root is always the inflated view and never the parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_enjoy_goto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnjoyGotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is searched.
      ConstraintLayout conRoot = (ConstraintLayout) rootView;

      // Children are searched below rootView in this order. When several are absent, only the
      // first, counting from img_dot1 to tx_content, is named in the error.
      id = R.id.img_dot1;
      ImageView imgDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot1 == null) {
        break missingId;
      }

      id = R.id.img_dot3;
      ImageView imgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot3 == null) {
        break missingId;
      }

      id = R.id.img_dot4;
      ImageView imgDot4 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot4 == null) {
        break missingId;
      }

      id = R.id.img_dot5;
      ImageView imgDot5 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot5 == null) {
        break missingId;
      }

      id = R.id.img_dot6;
      ImageView imgDot6 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot6 == null) {
        break missingId;
      }

      id = R.id.img_dot7;
      ImageView imgDot7 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot7 == null) {
        break missingId;
      }

      id = R.id.img_dot8;
      ImageView imgDot8 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot8 == null) {
        break missingId;
      }

      id = R.id.img_dot9;
      ImageView imgDot9 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot9 == null) {
        break missingId;
      }

      id = R.id.img_eather;
      ImageView imgEather = ViewBindings.findChildViewById(rootView, id);
      if (imgEather == null) {
        break missingId;
      }

      id = R.id.mbtn;
      ImageView mbtn = ViewBindings.findChildViewById(rootView, id);
      if (mbtn == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new ItemEnjoyGotoBinding((ConstraintLayout) rootView, conRoot, imgDot1, imgDot3,
          imgDot4, imgDot5, imgDot6, imgDot7, imgDot8, imgDot9, imgEather, mbtn, txContent);
    }
    // getResourceName renders the int ID as package:type/entry. For example, if img_dot1 is
    // present but img_dot3 is not, the message ends with id/img_dot3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
