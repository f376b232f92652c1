/*
 * Binds item_hear_circle_more_child, a LinearLayoutCompat root holding three QMUIRadiusImageView2
 * views named qimg1 to qimg3. bind looks them up in numeric order and returns a binding only when
 * all three exist; otherwise it throws, naming the first absent id. The root cast comes last,
 * after the lookups.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import uni.UNIBC9BF5E.R;

public final class ItemHearCircleMoreChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The three image views are separate fields with no indexed access; walking them by position
   * means naming qimg1, qimg2 and qimg3 explicitly.
   */
  @NonNull
  public final QMUIRadiusImageView2 qimg1;

  @NonNull
  public final QMUIRadiusImageView2 qimg2;

  @NonNull
  public final QMUIRadiusImageView2 qimg3;

  private ItemHearCircleMoreChildBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRadiusImageView2 qimg1, @NonNull QMUIRadiusImageView2 qimg2,
      @NonNull QMUIRadiusImageView2 qimg3) {
    this.rootView = rootView;
    this.qimg1 = qimg1;
    this.qimg2 = qimg2;
    this.qimg3 = qimg3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCircleMoreChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCircleMoreChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView runs only for a true
    // attachToParent, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_circle_more_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCircleMoreChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // If qimg2 is absent, qimg3 is never searched and the message ends in "id/qimg2".
      id = R.id.qimg1;
      QMUIRadiusImageView2 qimg1 = ViewBindings.findChildViewById(rootView, id);
      if (qimg1 == null) {
        break missingId;
      }

      id = R.id.qimg2;
      QMUIRadiusImageView2 qimg2 = ViewBindings.findChildViewById(rootView, id);
      if (qimg2 == null) {
        break missingId;
      }

      id = R.id.qimg3;
      QMUIRadiusImageView2 qimg3 = ViewBindings.findChildViewById(rootView, id);
      if (qimg3 == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after all three lookups; a different root type
      // fails here with ClassCastException.
      return new ItemHearCircleMoreChildBinding((LinearLayoutCompat) rootView, qimg1, qimg2, qimg3);
    }
    // getResourceName builds the "package:id/entry" text from the stored id; an id missing from
    // the resources throws Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
