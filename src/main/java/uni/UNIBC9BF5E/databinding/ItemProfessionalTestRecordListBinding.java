/*
 * Turns the item_professional_test_record_list layout into a typed holder. Its public fields point
 * at thirteen named child views, and getRoot returns the ConstraintLayout at the top of the tree.
 * Callers either inflate the layout, which always ends by handing the new tree to bind, or pass an
 * already inflated view straight to bind. bind looks up every id in a fixed order. It either
 * builds the holder with all thirteen views or throws before any holder exists, so a returned
 * binding never carries a null field.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ItemProfessionalTestRecordListBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and reached only through getRoot; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeftMask;

  @NonNull
  public final ImageView imgLeftTag;

  @NonNull
  public final ImageView imgRightMask;

  @NonNull
  public final ImageView imgRightTag;

  @NonNull
  public final LinearLayoutCompat llTap;

  @NonNull
  public final TextView txLeft;

  @NonNull
  public final TextView txLeftValue;

  @NonNull
  public final TextView txLeftValueName;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txRight;

  @NonNull
  public final TextView txRightValue;

  @NonNull
  public final TextView txRightValueName;

  @NonNull
  public final TextView txTime;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check
   * there.
   */
  private ItemProfessionalTestRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeftMask, @NonNull ImageView imgLeftTag,
      @NonNull ImageView imgRightMask, @NonNull ImageView imgRightTag,
      @NonNull LinearLayoutCompat llTap, @NonNull TextView txLeft, @NonNull TextView txLeftValue,
      @NonNull TextView txLeftValueName, @NonNull TextView txName, @NonNull TextView txRight,
      @NonNull TextView txRightValue, @NonNull TextView txRightValueName,
      @NonNull TextView txTime) {
    this.rootView = rootView;
    this.imgLeftMask = imgLeftMask;
    this.imgLeftTag = imgLeftTag;
    this.imgRightMask = imgRightMask;
    this.imgRightTag = imgRightTag;
    this.llTap = llTap;
    this.txLeft = txLeft;
    this.txLeftValue = txLeftValue;
    this.txLeftValueName = txLeftValueName;
    this.txName = txName;
    this.txRight = txRight;
    this.txRightValue = txRightValue;
    this.txRightValueName = txRightValueName;
    this.txTime = txTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no
   * container to be turned into layout params against.
   */
  @NonNull
  public static ItemProfessionalTestRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionalTestRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. attachToRoot is
    // always false, so the inflater returns the item root itself rather than the parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.item_professional_test_record_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionalTestRecordListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups search rootView's descendants in field order and stop at the first null. With both
    // imgLeftMask and txTime absent, for example, only imgLeftMask is reported.
    missingId: {
      id = R.id.imgLeftMask;
      ImageView imgLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftMask == null) {
        break missingId;
      }

      id = R.id.imgLeftTag;
      ImageView imgLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftTag == null) {
        break missingId;
      }

      id = R.id.imgRightMask;
      ImageView imgRightMask = ViewBindings.findChildViewById(rootView, id);
      if (imgRightMask == null) {
        break missingId;
      }

      id = R.id.imgRightTag;
      ImageView imgRightTag = ViewBindings.findChildViewById(rootView, id);
      if (imgRightTag == null) {
        break missingId;
      }

      id = R.id.llTap;
      LinearLayoutCompat llTap = ViewBindings.findChildViewById(rootView, id);
      if (llTap == null) {
        break missingId;
      }

      id = R.id.tx_left;
      TextView txLeft = ViewBindings.findChildViewById(rootView, id);
      if (txLeft == null) {
        break missingId;
      }

      id = R.id.tx_left_value;
      TextView txLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (txLeftValue == null) {
        break missingId;
      }

      id = R.id.tx_left_value_name;
      TextView txLeftValueName = ViewBindings.findChildViewById(rootView, id);
      if (txLeftValueName == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_right;
      TextView txRight = ViewBindings.findChildViewById(rootView, id);
      if (txRight == null) {
        break missingId;
      }

      id = R.id.tx_right_value;
      TextView txRightValue = ViewBindings.findChildViewById(rootView, id);
      if (txRightValue == null) {
        break missingId;
      }

      id = R.id.tx_right_value_name;
      TextView txRightValueName = ViewBindings.findChildViewById(rootView, id);
      if (txRightValueName == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ItemProfessionalTestRecordListBinding((ConstraintLayout) rootView, imgLeftMask,
          imgLeftTag, imgRightMask, imgRightTag, llTap, txLeft, txLeftValue, txLeftValueName, txName,
          txRight, txRightValue, txRightValueName, txTime);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name of the form package:id/tx_time.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception makes a layout that lacks a view fail here at bind time, instead of
    // later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
