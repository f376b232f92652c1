/*
 * Binds the item_draft layout. inflate builds it, and bind collects seven descendants of a
 * QMUILinearLayout root into final fields: three TextViews, two QMUIRoundButtons, a RecyclerView
 * and a nested QMUILinearLayout. Callers keep the binding and reach each view through its field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

public final class ItemDraftBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final QMUIRoundButton deleteButton;

  @NonNull
  public final QMUIRoundButton editButton;

  /**
   * Only the RecyclerView instance is bound here. It gets no adapter or layout manager, so the
   * caller must set both before it shows items.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * This QMUILinearLayout sits inside a root of the same class. bind finds it by the
   * topicNameLinear ID beneath the root, so it is never the root itself.
   */
  @NonNull
  public final QMUILinearLayout topicNameLinear;

  @NonNull
  public final TextView topicNameText;

  private ItemDraftBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView dateText, @NonNull QMUIRoundButton deleteButton,
      @NonNull QMUIRoundButton editButton, @NonNull RecyclerView imageRecyclerView,
      @NonNull QMUILinearLayout topicNameLinear, @NonNull TextView topicNameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.imageRecyclerView = imageRecyclerView;
    this.topicNameLinear = topicNameLinear;
    this.topicNameText = topicNameText;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the root rather than the parent, while the parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_draft, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDraftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before it searches. A miss leaves id on the view that was not
    // found, and the break skips all later steps.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      QMUIRoundButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      QMUIRoundButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.topicNameLinear;
      QMUILinearLayout topicNameLinear = ViewBindings.findChildViewById(rootView, id);
      if (topicNameLinear == null) {
        break missingId;
      }

      id = R.id.topicNameText;
      TextView topicNameText = ViewBindings.findChildViewById(rootView, id);
      if (topicNameText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a QMUILinearLayout.
      return new ItemDraftBinding((QMUILinearLayout) rootView, contentText, dateText, deleteButton,
          editButton, imageRecyclerView, topicNameLinear, topicNameText);
    }
    // For example, if editButton and topicNameText were both missing, only editButton would be
    // named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
