/*
 * Binds the fragment_product_short_comment_detail layout to typed fields, with the same three
 * child ids and view classes as FragmentProductCommentDetailBinding but its own layout resource.
 * Either inflate overload inflates that layout without attaching, adds it to the parent when
 * asked, and calls bind. bind checks fragment_container_view, img_icon_self and tx_input in that
 * order and throws at the first one missing. Otherwise it stores all three through the private
 * constructor.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class FragmentProductShortCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CircleImageView imgIconSelf;

  @NonNull
  public final TextView txInput;

  private FragmentProductShortCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull CircleImageView imgIconSelf,
      @NonNull TextView txInput) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.imgIconSelf = imgIconSelf;
    this.txInput = txInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductShortCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource id sets this class apart from FragmentProductCommentDetailBinding. bind
    // would accept either layout, since it checks ids and classes, not which file was inflated.
    View root = inflater.inflate(R.layout.fragment_product_short_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductShortCommentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // Any failed check breaks out with id still set to the id that was not found, so the error
    // path below can name it.
    missingId: {
      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.img_icon_self;
      CircleImageView imgIconSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSelf == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentProductShortCommentDetailBinding((ConstraintLayout) rootView,
          fragmentContainerView, imgIconSelf, txInput);
    }
    // Reached only by a break, so id is the first id not found; getResourceName gives its
    // package:type/name form, and later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
