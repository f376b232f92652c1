/*
 * Wraps the comment dialog layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads end in bind, and callers may also pass an already
 * inflated root to bind directly. bind resolves eight required children in a fixed order, stops at
 * the first one absent, and reports that id by its resource name. Otherwise it builds a holder
 * with final fields whose root is also exposed as rootLayout.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

import uni.UNIBC9BF5E.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ExpandableListView expandedList;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final QMUILinearLayout linearTop;

  @NonNull
  public final QMUIRelativeLayout rootLayout;

  private DialogCommentBinding(@NonNull QMUIRelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnExpand, @NonNull TextView btnSend, @NonNull EditText etContent,
      @NonNull ExpandableListView expandedList, @NonNull CircleImageView imgAvatar,
      @NonNull LinearLayout linearBottom, @NonNull QMUILinearLayout linearTop,
      @NonNull QMUIRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExpand = btnExpand;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.expandedList = expandedList;
    this.imgAvatar = imgAvatar;
    this.linearBottom = linearBottom;
    this.linearTop = linearTop;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view, so the addView below is the only attach step; a true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break skips the constructor and falls through to the error path with id still holding
    // the view not found; e.g. if btn_close exists but btn_expand does not, id is R.id.btn_expand
    // when the block exits.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_send;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.expanded_list;
      ExpandableListView expandedList = ViewBindings.findChildViewById(rootView, id);
      if (expandedList == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linear_top;
      QMUILinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a QMUIRelativeLayout, and that
      // happens only after all eight lookups have passed.
      QMUIRelativeLayout rootLayout = (QMUIRelativeLayout) rootView;

      return new DialogCommentBinding((QMUIRelativeLayout) rootView, btnClose, btnExpand, btnSend,
          etContent, expandedList, imgAvatar, linearBottom, linearTop, rootLayout);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view; the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
