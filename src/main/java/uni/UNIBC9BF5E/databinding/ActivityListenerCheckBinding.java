/*
 * Binds the activity_listener_check layout: the root plus ten required child views, namely a title
 * bar, three cards and six text views, each kept in a public final field. inflate builds the tree
 * and defers to bind. bind looks the ids up one after another and returns a new instance only once
 * all ten are found. The first missing id stops binding with a NullPointerException naming it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityListenerCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * The three CardView fields are separate lookups, checked in the order card_check, card_file,
   * card_upload.
   */
  @NonNull
  public final CardView cardCheck;

  @NonNull
  public final CardView cardFile;

  @NonNull
  public final CardView cardUpload;

  /**
   * Not a lookup result: bind casts the root view into this field, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTip3;

  @NonNull
  public final TextView txTitle1;

  @NonNull
  public final TextView txTitle2;

  @NonNull
  public final TextView txTitle3;

  private ActivityListenerCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull CardView cardCheck, @NonNull CardView cardFile,
      @NonNull CardView cardUpload, @NonNull ConstraintLayout main, @NonNull TextView txTip1,
      @NonNull TextView txTip2, @NonNull TextView txTip3, @NonNull TextView txTitle1,
      @NonNull TextView txTitle2, @NonNull TextView txTitle3) {
    this.rootView = rootView;
    this.bar = bar;
    this.cardCheck = cardCheck;
    this.cardFile = cardFile;
    this.cardUpload = cardUpload;
    this.main = main;
    this.txTip1 = txTip1;
    this.txTip2 = txTip2;
    this.txTip3 = txTip3;
    this.txTitle1 = txTitle1;
    this.txTitle2 = txTitle2;
    this.txTitle3 = txTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenerCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenerCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A non-null parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_listener_check, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenerCheckBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before searching. A break jumps past the return, and id tells the
    // code below which view was absent.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.card_check;
      CardView cardCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardCheck == null) {
        break missingId;
      }

      id = R.id.card_file;
      CardView cardFile = ViewBindings.findChildViewById(rootView, id);
      if (cardFile == null) {
        break missingId;
      }

      id = R.id.card_upload;
      CardView cardUpload = ViewBindings.findChildViewById(rootView, id);
      if (cardUpload == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This is only reached
      // after bar and all three cards were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      id = R.id.tx_tip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      // The tip and title text views are looked up tips first, so a layout missing both tx_tip2
      // and tx_title1 reports tx_tip2.
      id = R.id.tx_title1;
      TextView txTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle1 == null) {
        break missingId;
      }

      id = R.id.tx_title2;
      TextView txTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle2 == null) {
        break missingId;
      }

      id = R.id.tx_title3;
      TextView txTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (txTitle3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityListenerCheckBinding((ConstraintLayout) rootView, bar, cardCheck, cardFile,
          cardUpload, main, txTip1, txTip2, txTip3, txTitle1, txTitle2, txTitle3);
    }
    // Example: if card_file is absent, card_check was found and id holds R.id.card_file. The
    // thrown message is the fixed prefix plus that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
