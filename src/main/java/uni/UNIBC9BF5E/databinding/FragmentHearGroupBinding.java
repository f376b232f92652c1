/*
 * Binds the fragment_hear_group layout to its ConstraintLayout root and six child views, and also
 * exposes the root a second time as the public field main. Both inflate overloads finish in bind,
 * which finds the children by ID in a fixed order and throws at the first one that is missing. A
 * binding is built only when every lookup succeeds, so all of its fields are non-null.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

public final class FragmentHearGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgTop1;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Typed as a plain View, so any view class with the statusBarSpace ID passes the lookup.
   */
  @NonNull
  public final View statusBarSpace;

  @NonNull
  public final AppCompatTextView txSearch;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentHearGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgTop1, @NonNull MagicIndicator indicator,
      @NonNull ConstraintLayout main, @NonNull View statusBarSpace,
      @NonNull AppCompatTextView txSearch, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgTop1 = imgTop1;
    this.indicator = indicator;
    this.main = main;
    this.statusBarSpace = statusBarSpace;
    this.txSearch = txSearch;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below does the attaching, and it throws
    // a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_hear_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource ID.
    int id;
    // Same pattern as the other bindings: id names the view being searched, and a null result
    // jumps to the throw. For example, if tx_search is absent, img_add, img_top_1, indicator and
    // statusBarSpace are found and the message names tx_search.
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_top_1;
      ImageView imgTop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTop1 == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // main cannot be missing, since it is the root itself and not a child lookup. The cast runs
      // here, after the first three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.statusBarSpace;
      View statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = R.id.tx_search;
      AppCompatTextView txSearch = ViewBindings.findChildViewById(rootView, id);
      if (txSearch == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView and main are the same object here, so both fields refer to one view.
      return new FragmentHearGroupBinding((ConstraintLayout) rootView, imgAdd, imgTop1, indicator,
          main, statusBarSpace, txSearch, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
