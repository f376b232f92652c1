/*
 * Binds the item_store_tags layout, whose root is a QMUILinearLayout with one child found by
 * R.id.tx. inflate builds the tree and calls bind. bind casts the root and looks up that child.
 * Then it returns a binding whose qllRoot and private rootView are the same object.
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

public final class ItemStoreTagsBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout qllRoot;

  @NonNull
  public final TextView tx;

  private ItemStoreTagsBinding(@NonNull QMUILinearLayout rootView,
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
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. It is attached below only when attachToParent
    // is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_store_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup here. A root of the wrong type throws ClassCastException
      // even when the child is present.
      QMUILinearLayout qllRoot = (QMUILinearLayout) rootView;

      // This is the only child lookup. If it fails, id still holds R.id.tx for the error message.
      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new ItemStoreTagsBinding((QMUILinearLayout) rootView, qllRoot, tx);
    }
    // Reached only through the break above, so the name it reports is always R.id.tx.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
