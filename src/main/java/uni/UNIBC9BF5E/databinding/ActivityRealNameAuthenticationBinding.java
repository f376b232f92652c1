/*
 * Binds the views of the activity_real_name_authentication layout. Under a LinearLayout root these
 * are a QMUI top bar, two edit texts, an image view, two text views and a QMUI round button. The
 * inflate overloads produce the view tree and call bind. bind requires all seven children and
 * throws naming the first one missing, so a returned binding has every field non-null.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ActivityRealNameAuthenticationBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no public field exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnSubmit;

  @NonNull
  public final EditText etCardNo;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgSelect;

  /**
   * A QMUITopBarLayout found by id like any other child, so it must sit below the root rather than
   * be the root.
   */
  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvProtocol;

  private ActivityRealNameAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnSubmit, @NonNull EditText etCardNo, @NonNull EditText etName,
      @NonNull ImageView imgSelect, @NonNull QMUITopBarLayout topbar, @NonNull TextView tvNotice,
      @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardNo = etCardNo;
    this.etName = etName;
    this.imgSelect = imgSelect;
    this.topbar = topbar;
    this.tvNotice = tvNotice;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, leaving the root unattached and without container layout parameters.
   */
  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so any attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its resource name is reported.
    int id;
    // Each step stores the id before searching, so after a break id names the failing view. For
    // example, if et_cardNo and et_name are both absent, the break happens at et_cardNo because it
    // is checked first, and only that name is reported.
    missingId: {
      id = R.id.btn_submit;
      QMUIRoundButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The id keeps its mixed case, et_cardNo, which yields the field name etCardNo.
      id = R.id.et_cardNo;
      EditText etCardNo = ViewBindings.findChildViewById(rootView, id);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after all lookups have succeeded.
      return new ActivityRealNameAuthenticationBinding((LinearLayout) rootView, btnSubmit,
          etCardNo, etName, imgSelect, topbar, tvNotice, tvProtocol);
    }
    // Converts the numeric id to a resource name for the exception; an unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
