/*
 * Binds the activity_test layout, whose FrameLayout root is exposed both through getRoot and as
 * the field fl, alongside the banner, bar and cl children. Both inflate overloads end in bind,
 * which looks up the three children in order and throws, naming the first ID that is missing.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout fl;

  /**
   * Private, so instances come only from bind after every child has been checked.
   */
  private ActivityTestBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner,
      @NonNull TitleBar bar, @NonNull ConstraintLayout cl, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.banner = banner;
    this.bar = bar;
    this.cl = cl;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control breaks past the return, and id still names the view that
    // was missing.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      // fl is the root cast, not looked up, so it is the same object getRoot() returns; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout fl = (FrameLayout) rootView;

      return new ActivityTestBinding((FrameLayout) rootView, banner, bar, cl, fl);
    }
    // getResourceName turns the numeric ID into its full name; for example, a missing cl yields a
    // message ending in cl's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
