/*
 * Binds the item_store_comment_tags layout, whose root is a QMUILinearLayout that holds one
 * required TextView found by R.id.tx. Both inflate methods end in bind, which casts the root,
 * looks up that child and throws a NullPointerException naming the ID if the child is absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

public final class ItemStoreCommentTagsBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * qllRoot and rootView hold the same object, so qllRoot and getRoot are interchangeable.
   */
  @NonNull
  public final QMUILinearLayout qllRoot;

  @NonNull
  public final TextView tx;

  private ItemStoreCommentTagsBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout qllRoot, @NonNull TextView tx) {
    this.rootView = rootView;
    this.qllRoot = qllRoot;
    this.tx = tx;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCommentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that the returned view is the layout root, then adds it to parent by hand
   * when attachToParent is true. In that case parent must be non-null.
   */
  @NonNull
  public static ItemStoreCommentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_comment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCommentTagsBinding bind(@NonNull View rootView) {
    // The root view itself is the qllRoot layout.
    QMUILinearLayout qllRoot = (QMUILinearLayout) rootView;

    int id;
    // With a single lookup, this block only chooses between returning the binding and falling
    // through to the error with id set to R.id.tx.
    missingId: {
      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ItemStoreCommentTagsBinding((QMUILinearLayout) rootView, qllRoot, tx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
