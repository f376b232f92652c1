/*
 * Gives typed access to the seven views of the dialog_out_publish_tip layout, which has a
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order. It either returns a binding with every field set or
 * throws, naming the first id it could not find. A binding holds only final references, so it
 * stays tied to the one view tree it was built from.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import uni.UNIBC9BF5E.R;

public final class DialogOutPublishTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgCircleGreen;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final MaterialButton mbtnCancle;

  @NonNull
  public final MaterialButton mbtnOk;

  @NonNull
  public final TextView txContent;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each view is present.
   */
  private DialogOutPublishTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCamera, @NonNull ImageView imgCircleGreen, @NonNull ImageView imgClose,
      @NonNull ImageView imgMusic, @NonNull MaterialButton mbtnCancle,
      @NonNull MaterialButton mbtnOk, @NonNull TextView txContent) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgCircleGreen = imgCircleGreen;
    this.imgClose = imgClose;
    this.imgMusic = imgMusic;
    this.mbtnCancle = mbtnCancle;
    this.mbtnOk = mbtnOk;
    this.txContent = txContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutPublishTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutPublishTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params that suit
    // that parent's type without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_out_publish_tip, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutPublishTipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_circle_green;
      ImageView imgCircleGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleGreen == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.mbtn_cancle;
      MaterialButton mbtnCancle = ViewBindings.findChildViewById(rootView, id);
      if (mbtnCancle == null) {
        break missingId;
      }

      id = R.id.mbtn_ok;
      MaterialButton mbtnOk = ViewBindings.findChildViewById(rootView, id);
      if (mbtnOk == null) {
        break missingId;
      }

      id = R.id.tx_content;
      TextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all seven lookups succeeded.
      return new DialogOutPublishTipBinding((ConstraintLayout) rootView, imgCamera,
          imgCircleGreen, imgClose, imgMusic, mbtnCancle, mbtnOk, txContent);
    }
    // This line is reached only through a break. For example, if img_camera and img_circle_green
    // are found but img_close is not, id still holds R.id.img_close, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
