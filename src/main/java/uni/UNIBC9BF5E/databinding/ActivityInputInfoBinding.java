/*
 * Wraps the activity_input_info layout. inflate builds the tree, and bind finds six required child
 * views by id, casts the root into main, and stores them with the root in final fields. Lookups
 * run in a fixed order. The first id with no matching view stops binding with a
 * NullPointerException naming that resource, so no partly bound object is ever returned.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ActivityInputInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout ll;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvSure;

  private ActivityInputInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout ll,
      @NonNull ConstraintLayout main, @NonNull TextView text, @NonNull TextView text1,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivHead = ivHead;
    this.ll = ll;
    this.main = main;
    this.text = text;
    this.text1 = text1;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned tree stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still lets it apply
    // layout parameters to the root, and addView below attaches only on request.
    View root = inflater.inflate(R.layout.activity_input_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id just searched for,
    // which skips the constructor.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityInputInfoBinding((ConstraintLayout) rootView, etName, ivHead, ll, main,
          text, text1, tvSure);
    }
    // Example: if iv_head is missing, the search stops after et_name. id is then R.id.iv_head, and
    // the exception text is the fixed prefix followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
