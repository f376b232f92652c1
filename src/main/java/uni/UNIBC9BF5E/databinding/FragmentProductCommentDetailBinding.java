/*
 * Binds the fragment_product_comment_detail layout to typed fields: a ConstraintLayout root
 * holding a FragmentContainerView, a CircleImageView and a TextView. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up the three children in order and throws,
 * naming the first id not found. Only when all three are present does the private constructor
 * store them.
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

public final class FragmentProductCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final CircleImageView imgIconSelf;

  @NonNull
  public final TextView txInput;

  private FragmentProductCommentDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentProductCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the layout root, not the parent, reaches bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_product_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCommentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // A break leaves the block with id still holding the failing id. For example, id equals
    // R.id.img_icon_self when the view under that id is missing, so the message below names it.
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

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after all three lookups succeed.
      return new FragmentProductCommentDetailBinding((ConstraintLayout) rootView,
          fragmentContainerView, imgIconSelf, txInput);
    }
    // getResourceName gives the package:type/name text of the first missing id; lookups after it
    // were never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
