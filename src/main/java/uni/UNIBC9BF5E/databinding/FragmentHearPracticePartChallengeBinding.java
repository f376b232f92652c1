/*
 * Gives typed access to the text tip of one layout. inflate attaches the layout's views to the
 * given parent and binds that parent. bind looks up tip under the root and throws if it is absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * The views of fragment_hear_practice_part_challenge are inflated straight into a
 * caller-supplied parent, and that parent becomes the root.
 */
public final class FragmentHearPracticePartChallengeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tip;

  private FragmentHearPracticePartChallengeBinding(@NonNull View rootView, @NonNull TextView tip) {
    this.rootView = rootView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearPracticePartChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens inside this call because parent is non-null, so tip is looked for under
    // parent.
    inflater.inflate(R.layout.fragment_hear_practice_part_challenge, parent);
    return bind(parent);
  }

  @NonNull
  public static FragmentHearPracticePartChallengeBinding bind(@NonNull View rootView) {
    int id;
    // The label gives the single lookup the same exit as multi-view bindings; on failure id still
    // holds R.id.tip, and its resource name goes into the NullPointerException's message.
    missingId: {
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      return new FragmentHearPracticePartChallengeBinding(rootView, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
