/*
 * Binds the main layout: a ConstraintLayout root holding a LottieTextView, a MagicIndicator and a
 * ViewPager2. Callers obtain an instance through inflate or bind. bind checks the three children
 * in a fixed order and throws, naming the first one absent, rather than returning a binding with
 * null fields.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvonor.hearing.view.redpack.LottieTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets both from the one cast instead of searching by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieTextView floatingRedPack;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LottieTextView floatingRedPack, @NonNull MagicIndicator indicator,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.container = container;
    this.floatingRedPack = floatingRedPack;
    this.indicator = indicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so bind always receives the layout root.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before the ID checks. The root is not searched for, because
      // findChildViewById only visits descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.floatingRedPack;
      LottieTextView floatingRedPack = ViewBindings.findChildViewById(rootView, id);
      if (floatingRedPack == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, container, floatingRedPack,
          indicator, viewPage);
    }
    // id still holds the ID set just before the failing lookup. For example, if only view_page is
    // missing, the first two lookups succeed and the message names view_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
