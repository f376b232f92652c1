/*
 * Inflates the item_spuinfo layout, or wraps a copy that is already inflated, and returns typed
 * references to its image view, its three text views and its root. Both inflate overloads pass the
 * result to bind. bind finds each child once and throws, naming the first id it cannot find, so
 * callers never receive a partly filled binding.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemSpuinfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and it is also the same object stored in llRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvCatalogName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSpuName;

  private ItemSpuinfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iv,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvCatalogName,
      @NonNull TextView tvPrice, @NonNull TextView tvSpuName) {
    this.rootView = rootView;
    this.iv = iv;
    this.llRoot = llRoot;
    this.tvCatalogName = tvCatalogName;
    this.tvPrice = tvPrice;
    this.tvSpuName = tvSpuName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpuinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container. Set them
    // before adding the root to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpuinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next lines, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spuinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpuinfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; `id` keeps the one that was not found.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // llRoot is the root itself, cast rather than looked up. If the root is not a
      // LinearLayoutCompat, a ClassCastException is thrown here, after iv was found.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_catalogName;
      TextView tvCatalogName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_spuName;
      TextView tvSpuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpuName == null) {
        break missingId;
      }

      return new ItemSpuinfoBinding((LinearLayoutCompat) rootView, iv, llRoot, tvCatalogName,
          tvPrice, tvSpuName);
    }
    // Example: if tv_price is absent, id still holds R.id.tv_price, and the message ends with its
    // full resource name, such as package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
