/*
 * Gives typed access to the four child views of the fragment_double_ear layout: a Group, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree from
 * R.layout.fragment_double_ear and hands it to bind, which resolves each view by id in a fixed
 * order. bind constructs the binding only when all four are present. Since every field is final
 * and checked in bind, a constructed binding never holds a null view reference.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentDoubleEarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNothing;

  @NonNull
  public final ImageView imgNothing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txNothing;

  private FragmentDoubleEarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNothing, @NonNull ImageView imgNothing,
      @NonNull RecyclerView recyclerView, @NonNull TextView txNothing) {
    this.rootView = rootView;
    this.groupNothing = groupNothing;
    this.imgNothing = imgNothing;
    this.recyclerView = recyclerView;
    this.txNothing = txNothing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoubleEarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoubleEarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root; attaching is done
    // separately by addView, so the view passed to bind is the layout root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_double_ear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoubleEarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // A failed lookup jumps past the return with id still holding its constant; for example, if
    // groupNothing is found but imgNothing is not, id is R.id.imgNothing and the exception message
    // names that resource.
    missingId: {
      id = R.id.groupNothing;
      Group groupNothing = ViewBindings.findChildViewById(rootView, id);
      if (groupNothing == null) {
        break missingId;
      }

      id = R.id.imgNothing;
      ImageView imgNothing = ViewBindings.findChildViewById(rootView, id);
      if (imgNothing == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txNothing;
      TextView txNothing = ViewBindings.findChildViewById(rootView, id);
      if (txNothing == null) {
        break missingId;
      }

      return new FragmentDoubleEarBinding((ConstraintLayout) rootView, groupNothing, imgNothing,
          recyclerView, txNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
