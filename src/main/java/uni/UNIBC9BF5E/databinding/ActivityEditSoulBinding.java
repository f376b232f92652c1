/*
 * Binds the views of the activity_edit_soul layout to typed final fields: a publish button, author
 * and content inputs, an image view, three rounded containers, a top bar and three text views.
 * Either inflate overload builds the tree and passes its root to bind. bind resolves each child
 * beneath that root in a fixed sequence and either returns a binding with all twelve fields set or
 * throws a NullPointerException naming the first missing id. The root is exposed both through
 * getRoot and through the main field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import uni.UNIBC9BF5E.R;

public final class ActivityEditSoulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnPublish;

  @NonNull
  public final EditText etAuthor;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final QMUIRadiusImageView ivAddPic;

  @NonNull
  public final QMUIRoundLinearLayout linearAuthor;

  @NonNull
  public final QMUIRoundLinearLayout linearContent;

  @NonNull
  public final QMUIRoundLinearLayout linearPic;

  /**
   * Same object as rootView; it is the root itself, so bind never searches for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final QMUITopBarLayout topbar;

  @NonNull
  public final TextView tvAuthorCount;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView txSave;

  private ActivityEditSoulBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btnPublish, @NonNull EditText etAuthor, @NonNull EditText etContent,
      @NonNull QMUIRadiusImageView ivAddPic, @NonNull QMUIRoundLinearLayout linearAuthor,
      @NonNull QMUIRoundLinearLayout linearContent, @NonNull QMUIRoundLinearLayout linearPic,
      @NonNull LinearLayout main, @NonNull QMUITopBarLayout topbar, @NonNull TextView tvAuthorCount,
      @NonNull TextView tvContentCount, @NonNull TextView txSave) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.etAuthor = etAuthor;
    this.etContent = etContent;
    this.ivAddPic = ivAddPic;
    this.linearAuthor = linearAuthor;
    this.linearContent = linearContent;
    this.linearPic = linearPic;
    this.main = main;
    this.topbar = topbar;
    this.tvAuthorCount = tvAuthorCount;
    this.tvContentCount = tvContentCount;
    this.txSave = txSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSoulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSoulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than parent, while parent
    // still provides layout params; bind needs that root. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_soul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSoulBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the id names, not in the layout's order, so when
      // several views are absent the one reported is the first in this sequence.
      id = R.id.btn_publish;
      QMUIRoundButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_author;
      EditText etAuthor = ViewBindings.findChildViewById(rootView, id);
      if (etAuthor == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      QMUIRadiusImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.linear_author;
      QMUIRoundLinearLayout linearAuthor = ViewBindings.findChildViewById(rootView, id);
      if (linearAuthor == null) {
        break missingId;
      }

      id = R.id.linear_content;
      QMUIRoundLinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_pic;
      QMUIRoundLinearLayout linearPic = ViewBindings.findChildViewById(rootView, id);
      if (linearPic == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root and never at the root itself, so the root is
      // cast here instead; this step cannot fail, and id keeps its previous value.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_author_count;
      TextView tvAuthorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorCount == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tx_save;
      TextView txSave = ViewBindings.findChildViewById(rootView, id);
      if (txSave == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; btnPublish and the other fields are
      // matched by position, not by name, so reordering either list would silently swap views of
      // the same type, such as the three count and save text views.
      return new ActivityEditSoulBinding((LinearLayout) rootView, btnPublish, etAuthor, etContent,
          ivAddPic, linearAuthor, linearContent, linearPic, main, topbar, tvAuthorCount,
          tvContentCount, txSave);
    }
    // The break leaves id at the failed lookup: if every view through linear_pic resolves but
    // topbar does not, id is R.id.topbar and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
