/*
 * Binds the activity_ad_splash layout: a FrameLayout root holding a LinearLayout named main and a
 * TextView named txTimeBtn. inflate builds the tree, and bind looks up both children and throws if
 * either is absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ActivityAdSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id beneath the FrameLayout root, so it is a separate view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView txTimeBtn;

  private ActivityAdSplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView txTimeBtn) {
    this.rootView = rootView;
    this.main = main;
    this.txTimeBtn = txTimeBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView is called on null and throws, so pass a
    // parent whenever attaching.
    View root = inflater.inflate(R.layout.activity_ad_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdSplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // main is checked before txTimeBtn, so if both are absent the message names main.
    missingId: {
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.txTimeBtn;
      TextView txTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (txTimeBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails at this cast.
      return new ActivityAdSplashBinding((FrameLayout) rootView, main, txTimeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
