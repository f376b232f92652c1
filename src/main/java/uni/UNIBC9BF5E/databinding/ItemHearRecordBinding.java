/*
 * Binds one record row of item_hear_record, so an adapter can fill the title, time and description
 * fields and wire the edit and delete buttons. inflate creates the row and passes it to bind. bind
 * looks up all six child views in a fixed order. It builds the binding only when every view is
 * found, and otherwise throws, naming the first id it could not find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.item_hear_record: the record card qConDetail with its title,
 * time and duration, and the edit and delete buttons.
 */
public final class ItemHearRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final QMUIConstraintLayout qConDetail;

  @NonNull
  public final TextView txDescripe;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  private ItemHearRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnEdit, @NonNull QMUIConstraintLayout qConDetail,
      @NonNull TextView txDescripe, @NonNull TextView txTime, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.qConDetail = qConDetail;
    this.txDescripe = txDescripe;
    this.txTime = txTime;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true; the add is done by hand below.
    // A true flag with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.item_hear_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The row is bound after any add, so the returned binding always wraps the same root the
    // parent holds.
    return bind(root);
  }

  @NonNull
  public static ItemHearRecordBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block stops at the first lookup that fails. The lookups run btn_delete,
    // btnEdit, qConDetail, txDescripe, txTime, then txTitle. For example, if both btn_delete and
    // txTime are missing, the message names btn_delete and txTime is never searched for.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.qConDetail;
      // The lookup is generic, so the cast to QMUIConstraintLayout happens at this assignment. A
      // view of another type under that id throws ClassCastException rather than the missing-view
      // exception.
      QMUIConstraintLayout qConDetail = ViewBindings.findChildViewById(rootView, id);
      if (qConDetail == null) {
        break missingId;
      }

      id = R.id.txDescripe;
      TextView txDescripe = ViewBindings.findChildViewById(rootView, id);
      if (txDescripe == null) {
        break missingId;
      }

      id = R.id.txTime;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemHearRecordBinding((LinearLayout) rootView, btnDelete, btnEdit, qConDetail,
          txDescripe, txTime, txTitle);
    }
    // id is the resource that was being looked up when the block broke out. getResourceName turns
    // it into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
