/*
 * Binds the views of the activity_edit_phone_num layout to typed final fields: a title bar, a
 * button, a content container, two text inputs, a plain view and a tip text. The inflate overloads
 * create the tree and pass its root to bind, which resolves each child beneath that root. bind
 * returns a binding with every field set, or throws a NullPointerException naming the first id it
 * could not resolve. The root is exposed twice, through getRoot and through the main field, both
 * holding the same object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityEditPhoneNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edPhoneNum;

  @NonNull
  public final EditText edPhonePlace;

  @NonNull
  public final View line;

  /**
   * Holds the same object as rootView, not a child view; bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txTip;

  private ActivityEditPhoneNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull AppCompatButton btn, @NonNull ConstraintLayout clContent,
      @NonNull EditText edPhoneNum, @NonNull EditText edPhonePlace, @NonNull View line,
      @NonNull ConstraintLayout main, @NonNull TextView txTip) {
    this.rootView = rootView;
    this.bar = bar;
    this.btn = btn;
    this.clContent = clContent;
    this.edPhoneNum = edPhoneNum;
    this.edPhonePlace = edPhonePlace;
    this.line = line;
    this.main = main;
    this.txTip = txTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root while parent
    // still supplies layout params; the manual addView then does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_phone_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoneNumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ed_phone_num;
      EditText edPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNum == null) {
        break missingId;
      }

      id = R.id.ed_phone_place;
      EditText edPhonePlace = ViewBindings.findChildViewById(rootView, id);
      if (edPhonePlace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, never the root itself, so the root is
      // cast directly here; this step cannot fail, which is why id is not updated before it.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the same root object goes
      // in as both rootView and main.
      return new ActivityEditPhoneNumBinding((ConstraintLayout) rootView, bar, btn, clContent,
          edPhoneNum, edPhonePlace, line, main, txTip);
    }
    // Reached only through a break, with id naming the lookup that returned null: if bar and btn
    // resolve but cl_content does not, id is R.id.cl_content here and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
