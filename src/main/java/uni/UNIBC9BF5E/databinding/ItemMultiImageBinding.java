/*
 * Binds item_multi_image, whose only view is a QMUIRadiusImageView that serves as both the root
 * and ivImage, so bind performs no child lookup.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import uni.UNIBC9BF5E.R;

public final class ItemMultiImageBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView ivImage;

  private ItemMultiImageBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked, so bind receives the image view itself.
    View root = inflater.inflate(R.layout.item_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiImageBinding bind(@NonNull View rootView) {
    // Rejects null up front with an exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get this one reference; a root of any other type fails the cast.
    QMUIRadiusImageView ivImage = (QMUIRadiusImageView) rootView;
    return new ItemMultiImageBinding((QMUIRadiusImageView) rootView, ivImage);
  }
}
