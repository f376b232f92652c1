/*
 * Binds the four views with ids in the fragment_hear_practice_part4 layout. inflate adds the
 * layout to a parent and calls bind on it. bind finds linearLayout, spaceTop, titleStyle and txTip
 * in that order, building the object only when all four exist and otherwise throwing a
 * NullPointerException that names the first missing id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentHearPracticePart4Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView titleStyle;

  @NonNull
  public final TextView txTip;

  /**
   * Reached only through bind, after every view has been checked non-null.
   */
  private FragmentHearPracticePart4Binding(@NonNull View rootView,
      @NonNull LinearLayoutCompat linearLayout, @NonNull Space spaceTop,
      @NonNull TextView titleStyle, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.spaceTop = spaceTop;
    this.titleStyle = titleStyle;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePart4Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because @NonNull alone does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fragment_hear_practice_part4, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePart4Binding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the id that was not found, e.g.
    // R.id.titleStyle when only that view is absent.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.titleStyle;
      TextView titleStyle = ViewBindings.findChildViewById(rootView, id);
      if (titleStyle == null) {
        break missingId;
      }

      id = R.id.txTip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      return new FragmentHearPracticePart4Binding(rootView, linearLayout, spaceTop, titleStyle,
          txTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
