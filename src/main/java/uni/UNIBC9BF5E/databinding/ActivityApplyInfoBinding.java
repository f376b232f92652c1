/*
 * Gives typed access to the 34 views of the activity_apply_info layout: six EditTexts, two
 * RadioGroups, four RadioButtons, twelve TextViews plus a ClickableSpanTextView, two ImageViews,
 * three inner ConstraintLayouts, a LinearLayoutCompat, a Space, a TitleBar and the root. inflate
 * builds the hierarchy and passes its root to bind. bind resolves 33 children by id in a fixed
 * order and takes main from the root itself. The first id that finds nothing stops the lookups and
 * is reported in a NullPointerException, so a binding exists only when every field is non-null.
 * Callers then work with the views through the public final fields.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.syvonor.hearing.view.text.ClickableSpanTextView;

import uni.UNIBC9BF5E.R;

public final class ActivityApplyInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). The public main field points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final RadioButton cboxMan;

  @NonNull
  public final RadioButton cboxWoman;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conTop;

  @NonNull
  public final ConstraintLayout conWx;

  @NonNull
  public final EditText edAge;

  @NonNull
  public final EditText edConcatMan;

  @NonNull
  public final EditText edConcatManPhone;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edSick;

  @NonNull
  public final RadioButton handConcatNo;

  @NonNull
  public final RadioButton handConcatOk;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgState1;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RadioGroup radiogroupHandConcat;

  @NonNull
  public final RadioGroup radiogroupSex;

  @NonNull
  public final TextView txAge;

  @NonNull
  public final TextView txApplyNow;

  @NonNull
  public final TextView txConcatMan;

  @NonNull
  public final TextView txConcatManPhone;

  @NonNull
  public final TextView txHandConcat;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txPhone;

  /**
   * Typed as ClickableSpanTextView, so the layout must declare that class or a subclass under
   * tx_protocol, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ClickableSpanTextView txProtocol;

  @NonNull
  public final TextView txRestManNum;

  @NonNull
  public final TextView txSex;

  @NonNull
  public final TextView txSick;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txXw;

  /**
   * A Space draws nothing, but it is still a required lookup: removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space viewSpace;

  /**
   * Private: the only caller is bind, which passes each argument only after its lookup returned
   * non-null. Arguments follow the field order. Adding a view means changing the field list, this
   * constructor and bind together.
   */
  private ActivityApplyInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull RadioButton cboxMan, @NonNull RadioButton cboxWoman,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conTop,
      @NonNull ConstraintLayout conWx, @NonNull EditText edAge, @NonNull EditText edConcatMan,
      @NonNull EditText edConcatManPhone, @NonNull EditText edName, @NonNull EditText edPhone,
      @NonNull EditText edSick, @NonNull RadioButton handConcatNo,
      @NonNull RadioButton handConcatOk, @NonNull ImageView imgState, @NonNull ImageView imgState1,
      @NonNull LinearLayoutCompat linearLayout, @NonNull ConstraintLayout main,
      @NonNull RadioGroup radiogroupHandConcat, @NonNull RadioGroup radiogroupSex,
      @NonNull TextView txAge, @NonNull TextView txApplyNow, @NonNull TextView txConcatMan,
      @NonNull TextView txConcatManPhone, @NonNull TextView txHandConcat, @NonNull TextView txName,
      @NonNull TextView txPhone, @NonNull ClickableSpanTextView txProtocol,
      @NonNull TextView txRestManNum, @NonNull TextView txSex, @NonNull TextView txSick,
      @NonNull TextView txTip1, @NonNull TextView txXw, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.bar = bar;
    this.cboxMan = cboxMan;
    this.cboxWoman = cboxWoman;
    this.conBottom = conBottom;
    this.conTop = conTop;
    this.conWx = conWx;
    this.edAge = edAge;
    this.edConcatMan = edConcatMan;
    this.edConcatManPhone = edConcatManPhone;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edSick = edSick;
    this.handConcatNo = handConcatNo;
    this.handConcatOk = handConcatOk;
    this.imgState = imgState;
    this.imgState1 = imgState1;
    this.linearLayout = linearLayout;
    this.main = main;
    this.radiogroupHandConcat = radiogroupHandConcat;
    this.radiogroupSex = radiogroupSex;
    this.txAge = txAge;
    this.txApplyNow = txApplyNow;
    this.txConcatMan = txConcatMan;
    this.txConcatManPhone = txConcatManPhone;
    this.txHandConcat = txHandConcat;
    this.txName = txName;
    this.txPhone = txPhone;
    this.txProtocol = txProtocol;
    this.txRestManNum = txRestManNum;
    this.txSex = txSex;
    this.txSick = txSick;
    this.txTip1 = txTip1;
    this.txXw = txXw;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout root, not parent.
    // attachToParent is honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apply_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the shared error path after the block. id is
    // assigned before every lookup, so at that point it holds exactly the id that was not found.
    missingId: {
      // Lookups run in this order and stop at the first miss. When several views are absent, only
      // the first one in this sequence is reported, and the next miss appears only after that one
      // is restored.
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cboxMan;
      RadioButton cboxMan = ViewBindings.findChildViewById(rootView, id);
      if (cboxMan == null) {
        break missingId;
      }

      id = R.id.cboxWoman;
      RadioButton cboxWoman = ViewBindings.findChildViewById(rootView, id);
      if (cboxWoman == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, not just its direct children. The
      // three inner ConstraintLayouts may therefore sit at any depth, but an id carried only by
      // the root itself would not match.
      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.con_wx;
      ConstraintLayout conWx = ViewBindings.findChildViewById(rootView, id);
      if (conWx == null) {
        break missingId;
      }

      id = R.id.ed_age;
      EditText edAge = ViewBindings.findChildViewById(rootView, id);
      if (edAge == null) {
        break missingId;
      }

      id = R.id.ed_concat_man;
      EditText edConcatMan = ViewBindings.findChildViewById(rootView, id);
      if (edConcatMan == null) {
        break missingId;
      }

      id = R.id.ed_concat_man_phone;
      EditText edConcatManPhone = ViewBindings.findChildViewById(rootView, id);
      if (edConcatManPhone == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_sick;
      EditText edSick = ViewBindings.findChildViewById(rootView, id);
      if (edSick == null) {
        break missingId;
      }

      id = R.id.handConcatNo;
      RadioButton handConcatNo = ViewBindings.findChildViewById(rootView, id);
      if (handConcatNo == null) {
        break missingId;
      }

      id = R.id.handConcatOk;
      RadioButton handConcatOk = ViewBindings.findChildViewById(rootView, id);
      if (handConcatOk == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_state1;
      ImageView imgState1 = ViewBindings.findChildViewById(rootView, id);
      if (imgState1 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // main needs no lookup: it is rootView cast to ConstraintLayout, so it is the same object
      // getRoot() returns. A layout whose root is another class fails here with a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.radiogroup_hand_concat;
      RadioGroup radiogroupHandConcat = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupHandConcat == null) {
        break missingId;
      }

      id = R.id.radiogroup_sex;
      RadioGroup radiogroupSex = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupSex == null) {
        break missingId;
      }

      id = R.id.tx_age;
      TextView txAge = ViewBindings.findChildViewById(rootView, id);
      if (txAge == null) {
        break missingId;
      }

      id = R.id.tx_apply_now;
      TextView txApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (txApplyNow == null) {
        break missingId;
      }

      id = R.id.tx_concat_man;
      TextView txConcatMan = ViewBindings.findChildViewById(rootView, id);
      if (txConcatMan == null) {
        break missingId;
      }

      id = R.id.tx_concat_man_phone;
      TextView txConcatManPhone = ViewBindings.findChildViewById(rootView, id);
      if (txConcatManPhone == null) {
        break missingId;
      }

      id = R.id.tx_hand_concat;
      TextView txHandConcat = ViewBindings.findChildViewById(rootView, id);
      if (txHandConcat == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_phone;
      TextView txPhone = ViewBindings.findChildViewById(rootView, id);
      if (txPhone == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type at this assignment. A plain TextView under
      // tx_protocol would throw a ClassCastException here instead of reaching the missing-id path.
      id = R.id.tx_protocol;
      ClickableSpanTextView txProtocol = ViewBindings.findChildViewById(rootView, id);
      if (txProtocol == null) {
        break missingId;
      }

      id = R.id.tx_rest_man_num;
      TextView txRestManNum = ViewBindings.findChildViewById(rootView, id);
      if (txRestManNum == null) {
        break missingId;
      }

      id = R.id.tx_sex;
      TextView txSex = ViewBindings.findChildViewById(rootView, id);
      if (txSex == null) {
        break missingId;
      }

      id = R.id.tx_sick;
      TextView txSick = ViewBindings.findChildViewById(rootView, id);
      if (txSick == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_xw;
      TextView txXw = ViewBindings.findChildViewById(rootView, id);
      if (txXw == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. rootView is cast again for the private root
      // field, matching main.
      return new ActivityApplyInfoBinding((ConstraintLayout) rootView, bar, cboxMan, cboxWoman,
          conBottom, conTop, conWx, edAge, edConcatMan, edConcatManPhone, edName, edPhone, edSick,
          handConcatNo, handConcatOk, imgState, imgState1, linearLayout, main, radiogroupHandConcat,
          radiogroupSex, txAge, txApplyNow, txConcatMan, txConcatManPhone, txHandConcat, txName,
          txPhone, txProtocol, txRestManNum, txSex, txSick, txTip1, txXw, viewSpace);
    }
    // getResourceName turns the failed id into package:id/name form. For example, a missing tx_xw
    // gives a message ending in id/tx_xw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
