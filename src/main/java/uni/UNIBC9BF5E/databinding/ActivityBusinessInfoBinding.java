/*
 * Binds the activity_business_info layout, which has a title bar, an indicator, a table layout and
 * a ViewPager2 inside a ConstraintLayout root. inflate builds the tree and defers to bind. bind
 * resolves the children in order and throws, naming the first absent id. The root is exposed
 * twice, as getRoot() and as the main field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class ActivityBusinessInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TableLayout tablayout;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private; bind is the only caller and passes rootView for both rootView and main.
   */
  private ActivityBusinessInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull MagicIndicator indicator, @NonNull ConstraintLayout main,
      @NonNull TableLayout tablayout, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bar = bar;
    this.indicator = indicator;
    this.main = main;
    this.tablayout = tablayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; addView attaches the root when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up and can never be missing; id
      // is not updated here because no lookup can fail.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tablayout;
      TableLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Both casts assume a ConstraintLayout root; any other type fails here only after all four
      // child lookups have passed.
      return new ActivityBusinessInfoBinding((ConstraintLayout) rootView, bar, indicator, main,
          tablayout, viewPage);
    }
    // Example: with bar and indicator found but tablayout absent, id is R.id.tablayout and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
