/*
 * Gives typed access to the image img5 and text tip of one layout. inflate adds the layout's views
 * under the given parent, and bind then searches that parent for each id in turn, returning a
 * binding or throwing with the name of the first id it cannot find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * The views of fragment_hear_practice_part_center5 are inflated straight into a caller-supplied
 * parent, and that parent becomes the root.
 */
public final class FragmentHearPracticePartCenter5Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final TextView tip;

  private FragmentHearPracticePartCenter5Binding(@NonNull View rootView, @NonNull ImageView img5,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.img5 = img5;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePartCenter5Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null from plain Java callers, so this fails at once and
    // names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the views to it, so the return
    // value is not needed and bind searches parent.
    inflater.inflate(R.layout.fragment_hear_practice_part_center5, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePartCenter5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the id that was not found; img5 is
    // checked first, so if both are absent the message names img5.
    missingId: {
      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentHearPracticePartCenter5Binding(rootView, img5, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
