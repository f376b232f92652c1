/*
 * Binds view_share_check_in by inflating it directly into a required parent and then binding that
 * parent, the same flow ViewLottieTextBinding uses. getRoot therefore returns the caller's parent.
 * bind resolves the ImageView, the Space and the StrokeTextView among parent's children in order,
 * and throws a NullPointerException naming the first missing ID.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.text.StrokeTextView;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewShareCheckInBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Space space;

  @NonNull
  public final StrokeTextView strokeTextView;

  private ViewShareCheckInBinding(@NonNull View rootView, @NonNull ImageView img,
      @NonNull Space space, @NonNull StrokeTextView strokeTextView) {
    this.rootView = rootView;
    this.img = img;
    this.space = space;
    this.strokeTextView = strokeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check throws a NullPointerException with the message parent before the
    // inflater is ever called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, where bind then expects to find them.
    inflater.inflate(R.layout.view_share_check_in, parent);
    // parent, not the inflate result, becomes the root.
    return bind(parent);
  }

  @NonNull
  public static ViewShareCheckInBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(view, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(view, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.strokeTextView;
      StrokeTextView strokeTextView = ViewBindings.findChildViewById(view, id);
      if (strokeTextView == null) {
        break missingId;
      }

      // The root is passed without a cast, so any View works as root.
      return new ViewShareCheckInBinding(view, img, space, strokeTextView);
    }
    // The lookup order is img, space, strokeTextView, and the first one missing is named.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
