/*
 * Maps the views of the activity_professional_test_after3 layout onto final fields. The inflate
 * overloads build the view tree and pass its root to bind. bind requires each listed child in
 * order and the root to be a ConstraintLayout, and throws a NullPointerException naming the first
 * missing id otherwise.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

/**
 * Created only through bind, so an instance never holds a null view.
 */
public final class ActivityProfessionalTestAfter3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final AppCompatImageView imgMore1;

  @NonNull
  public final AppCompatImageView imgMore2;

  @NonNull
  public final LinearLayoutCompat linear1;

  @NonNull
  public final LinearLayoutCompat linear2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private ActivityProfessionalTestAfter3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull AppCompatImageView imgMore1,
      @NonNull AppCompatImageView imgMore2, @NonNull LinearLayoutCompat linear1,
      @NonNull LinearLayoutCompat linear2, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress, @NonNull TextView txTip1, @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgMore1 = imgMore1;
    this.imgMore2 = imgMore2;
    this.linear1 = linear1;
    this.linear2 = linear2;
    this.main = main;
    this.progress = progress;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfessionalTestAfter3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfessionalTestAfter3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the layout's own root comes back, and adding is done
    // below when requested.
    View root = inflater.inflate(R.layout.activity_professional_test_after3, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfessionalTestAfter3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. Only a miss reaches the lines after
    // this block.
    missingId: {
      id = R.id.bar;
      // findChildViewById searches rootView's children and their subtrees. The first miss ends the
      // lookups.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.img_more1;
      AppCompatImageView imgMore1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore1 == null) {
        break missingId;
      }

      id = R.id.img_more2;
      AppCompatImageView imgMore2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMore2 == null) {
        break missingId;
      }

      id = R.id.linear1;
      LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
      if (linear1 == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayoutCompat linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another class throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      // All eight lookups succeeded. rootView and main end up as the same object.
      return new ActivityProfessionalTestAfter3Binding((ConstraintLayout) rootView, bar, imgMore1,
          imgMore2, linear1, linear2, main, progress, txTip1, txTip2);
    }
    // Reports the first missing view by full resource name, and no binding is created on this
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
