/*
 * Holds typed references to the views of the activity_settled2 layout, so callers reach them
 * without their own findViewById calls. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by ID in a fixed order, then either returns
 * a fully populated instance or throws naming the first ID it could not find. Instances come only
 * from bind, so every public field is non-null once an object exists. The root itself doubles as
 * the main field rather than being searched for.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivitySettled2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same ConstraintLayout object that bind also stores in main, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once from bind's lookups, so it always points into
   * the view tree that bind was given.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText code;

  /**
   * code1 through code6 are six separate EditText lookups alongside code; bind fails if any one of
   * them is absent from the layout.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  @NonNull
  public final EditText contacts;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat ll;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llContacts;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * Not found by ID: bind fills this with the root view cast to ConstraintLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RadioGroup rGroup;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final TextView selectEndTime;

  @NonNull
  public final TextView selectStartTime;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvValidTime;

  /**
   * Private, so the only way to obtain an instance is bind, directly or through inflate, which has
   * already checked that no argument is null; the constructor only stores each reference.
   */
  private ActivitySettled2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText address,
      @NonNull TitleBar bar, @NonNull EditText code, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull EditText code5, @NonNull EditText code6, @NonNull EditText contacts,
      @NonNull ImageView iv, @NonNull LinearLayoutCompat ll, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llContacts, @NonNull LinearLayout llName,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llStartTime, @NonNull ConstraintLayout main, @NonNull EditText name,
      @NonNull EditText phone, @NonNull RadioGroup rGroup, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull TextView selectEndTime,
      @NonNull TextView selectStartTime, @NonNull TextView startTime, @NonNull TextView tvAddress,
      @NonNull TextView tvCode, @NonNull TextView tvCommit, @NonNull TextView tvContacts,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSendCode,
      @NonNull TextView tvStartTime, @NonNull TextView tvValidTime) {
    this.rootView = rootView;
    this.address = address;
    this.bar = bar;
    this.code = code;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.contacts = contacts;
    this.iv = iv;
    this.ll = ll;
    this.llAddress = llAddress;
    this.llCode = llCode;
    this.llContacts = llContacts;
    this.llName = llName;
    this.llPhone = llPhone;
    this.llSelectTime = llSelectTime;
    this.llStartTime = llStartTime;
    this.main = main;
    this.name = name;
    this.phone = phone;
    this.rGroup = rGroup;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.selectEndTime = selectEndTime;
    this.selectStartTime = selectStartTime;
    this.startTime = startTime;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvCommit = tvCommit;
    this.tvContacts = tvContacts;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSendCode = tvSendCode;
    this.tvStartTime = tvStartTime;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Returns the ConstraintLayout that bind received; all bound fields are views found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; equivalent to
   * inflate(inflater, null, false).
   */
  @NonNull
  public static ActivitySettled2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater with attach fixed to false so the returned view is the layout root, which
   * bind needs; with attach true the inflater would return the parent instead. The parent still
   * supplies layout params for the root, and the root is added manually afterwards when
   * attachToParent is set. A true attachToParent requires a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static ActivitySettled2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settled2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, bind throws here; when attachToParent was true, the root
    // has already been added to parent by then.
    return bind(root);
  }

  /**
   * Searches beneath rootView for each required child by resource ID. The first lookup that
   * returns null ends the search and becomes the reported ID, and a partial binding is never
   * returned. rootView must be a ConstraintLayout, because it is cast for main and for the
   * constructor.
   */
  @NonNull
  public static ActivitySettled2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Example: if address and bar resolve but code returns null, control leaves the block at the
    // third check with id equal to R.id.code. The remaining lookups never run.
    missingId: {
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code1;
      EditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      EditText code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.contacts;
      EditText contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_contacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      // The root itself is used here instead of a child lookup, so this step cannot fail on a
      // missing ID. A root that is not a ConstraintLayout throws ClassCastException at this cast
      // instead of the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.r_group;
      RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
      if (rGroup == null) {
        break missingId;
      }

      id = R.id.rb1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.select_end_time;
      TextView selectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (selectEndTime == null) {
        break missingId;
      }

      id = R.id.select_start_time;
      TextView selectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (selectStartTime == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // Reached only when all 37 ID lookups succeeded. The arguments must follow the constructor's
      // parameter order exactly: many share a type, so swapping two TextViews would still compile
      // but bind the wrong views.
      return new ActivitySettled2Binding((ConstraintLayout) rootView, address, bar, code, code1,
          code2, code3, code4, code5, code6, contacts, iv, ll, llAddress, llCode, llContacts,
          llName, llPhone, llSelectTime, llStartTime, main, name, phone, rGroup, rb1, rb2, rb3,
          selectEndTime, selectStartTime, startTime, tvAddress, tvCode, tvCommit, tvContacts, tvName,
          tvPhone, tvSendCode, tvStartTime, tvValidTime);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, so the message
    // names the layout ID rather than a raw integer; for the example above it would end in
    // id/code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive an
    // incomplete or null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
