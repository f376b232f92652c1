/*
 * Binds view_lottie_text by inflating it straight into a parent the caller supplies, rather than
 * into a root of its own. inflate adds the layout's views to parent and then binds parent itself.
 * getRoot therefore returns that parent, and the two children are found among its descendants.
 * There is no detached overload, so a parent is always required.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("all")
public final class ViewLottieTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textView;

  private ViewLottieTextBinding(@NonNull View rootView, @NonNull LottieAnimationView lottieView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLottieTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of
    // parent. That is what lets bind(parent) find them.
    inflater.inflate(R.layout.view_lottie_text, parent);
    // parent is bound rather than the inflate result, so lookups run over all of parent's children
    // and not only the ones just added.
    return bind(parent);
  }

  @NonNull
  public static ViewLottieTextBinding bind(@NonNull View rootView) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View view = rootView;
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(view, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(view, id);
      if (textView == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted.
      return new ViewLottieTextBinding(view, lottieView, textView);
    }
    // Following the lookup order, the reported ID is lottieView if that view is missing, and
    // otherwise textView.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
