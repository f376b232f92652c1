/*
 * Binds one line of item_hear_record_detail, which holds an icon, an editable text field and an
 * edit button. inflate builds the line and passes it to bind. bind finds the three child views in
 * a fixed order, returns a binding only when all three are present, and otherwise throws, naming
 * the first id it missed.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.item_hear_record_detail: the speaker icon qImgIcon, the editable
 * text txContent and the edit button imgEdit.
 */
public final class ItemHearRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView qImgIcon;

  @NonNull
  public final EditText txContent;

  private ItemHearRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView qImgIcon, @NonNull EditText txContent) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.qImgIcon = qImgIcon;
    this.txContent = txContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true, the root is added to parent by hand
    // afterwards, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hear_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgEdit, qImgIcon, then txContent. The first null breaks out with id still on
    // that view's resource, so later views are not searched.
    missingId: {
      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.qImgIcon;
      ImageView qImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (qImgIcon == null) {
        break missingId;
      }

      id = R.id.txContent;
      // The generic lookup is cast at this assignment. If the view under txContent is not an
      // EditText, this throws ClassCastException instead of reporting a missing id.
      EditText txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here.
      return new ItemHearRecordDetailBinding((LinearLayout) rootView, imgEdit, qImgIcon, txContent);
    }
    // Runs only after a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
