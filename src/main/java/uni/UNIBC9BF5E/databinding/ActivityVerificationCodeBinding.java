/*
 * Gives typed access to the views of layout activity_verification_code: a title bar, a button, an
 * EditText, text views, a plain View and an inner ConstraintLayout. They are found by ID under a
 * ConstraintLayout root that is also exposed as main. inflate creates the tree and forwards it to
 * bind, and bind throws at the first ID it cannot find, so no instance is built with a null field.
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

@SuppressWarnings("unused")
public final class ActivityVerificationCodeBinding implements ViewBinding {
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

  /**
   * Typed as TextView rather than EditText, so only TextView methods are available through this
   * field.
   */
  @NonNull
  public final TextView edPhonePlace;

  /**
   * Typed only as View, so no cast can fail for this lookup whatever class the layout gives it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txTip;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  private ActivityVerificationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull AppCompatButton btn, @NonNull ConstraintLayout clContent,
      @NonNull EditText edPhoneNum, @NonNull TextView edPhonePlace, @NonNull View line,
      @NonNull ConstraintLayout main, @NonNull TextView txTip, @NonNull TextView txTip1,
      @NonNull TextView txTip2) {
    this.rootView = rootView;
    this.bar = bar;
    this.btn = btn;
    this.clContent = clContent;
    this.edPhoneNum = edPhoneNum;
    this.edPhonePlace = edPhonePlace;
    this.line = line;
    this.main = main;
    this.txTip = txTip;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the parent only supplies layout parameters. With
   * attachToParent true, the parent must be non-null or addView fails.
   */
  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ID-name order and id keeps the one being tried. With btn and tx_tip2 both
    // absent, the exception names btn.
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
      // The generic lookup is cast to EditText on assignment. A view with this ID of another class
      // throws ClassCastException instead of the missing-view error.
      EditText edPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNum == null) {
        break missingId;
      }

      id = R.id.ed_phone_place;
      TextView edPhonePlace = ViewBindings.findChildViewById(rootView, id);
      if (edPhonePlace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // main is the root itself and is cast rather than looked up. It throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tx_tip;
      TextView txTip = ViewBindings.findChildViewById(rootView, id);
      if (txTip == null) {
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

      return new ActivityVerificationCodeBinding((ConstraintLayout) rootView, bar, btn, clContent,
          edPhoneNum, edPhonePlace, line, main, txTip, txTip1, txTip2);
    }
    // Runs only after a break. getResourceName gives the package:id/name form of the missing ID
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
