/*
 * Holds typed references to every view of the activity_product_comment_publish layout that bind
 * requires. These are a TitleBar, an EditText, an ImageView, two plain View lines, a
 * NestedScrollView, a picture RecyclerView, a QMUI round button, a QMUI constraint layout, a reply
 * container and a set of TextViews; the root ConstraintLayout is exposed as both getRoot and main.
 * inflate creates the tree and delegates to bind, and bind is also the entry point for a tree
 * created elsewhere. bind checks eighteen child ids one after another and builds the object only
 * after all are found. A caller either receives every reference non-null or gets an exception
 * naming the first absent id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

@SuppressWarnings("Redundant")
public final class ActivityProductCommentPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edReason;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final QMUIRoundButton qBtnSubmit;

  @NonNull
  public final QMUIConstraintLayout qCon;

  @NonNull
  public final ConstraintLayout replyCon;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txNum;

  @NonNull
  public final TextView txReply;

  @NonNull
  public final TextView txReplyTime;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip3;

  @NonNull
  public final TextView txTip3Num;

  @NonNull
  public final TextView txTip4;

  private ActivityProductCommentPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull EditText edReason, @NonNull ImageView imgAddress,
      @NonNull View line1, @NonNull View line2, @NonNull ConstraintLayout main,
      @NonNull NestedScrollView nestScroll, @NonNull RecyclerView pictureRecyclerView,
      @NonNull QMUIRoundButton qBtnSubmit, @NonNull QMUIConstraintLayout qCon,
      @NonNull ConstraintLayout replyCon, @NonNull TextView txAddress, @NonNull TextView txNum,
      @NonNull TextView txReply, @NonNull TextView txReplyTime, @NonNull TextView txTip1,
      @NonNull TextView txTip3, @NonNull TextView txTip3Num, @NonNull TextView txTip4) {
    // Only bind calls this private constructor, and only after every argument has been checked,
    // which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.bar = bar;
    this.edReason = edReason;
    this.imgAddress = imgAddress;
    this.line1 = line1;
    this.line2 = line2;
    this.main = main;
    this.nestScroll = nestScroll;
    this.pictureRecyclerView = pictureRecyclerView;
    this.qBtnSubmit = qBtnSubmit;
    this.qCon = qCon;
    this.replyCon = replyCon;
    this.txAddress = txAddress;
    this.txNum = txNum;
    this.txReply = txReply;
    this.txReplyTime = txReplyTime;
    this.txTip1 = txTip1;
    this.txTip3 = txTip3;
    this.txTip3Num = txTip3Num;
    this.txTip4 = txTip4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductCommentPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result's root has no parent until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductCommentPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // suited to that parent and still return the layout root, which bind must receive. addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_product_comment_publish, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since parent is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductCommentPublishBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.edReason;
      EditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.imgAddress;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.line1;
      // Found as a View with no narrower type, so any view class carrying the line1 id passes the
      // check.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Taken from the cast root instead of a lookup. A top element that is not a ConstraintLayout
      // fails here with ClassCastException, before the remaining lookups and outside the
      // missing-id path.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nestScroll;
      NestedScrollView nestScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestScroll == null) {
        break missingId;
      }

      id = R.id.picture_recyclerView;
      RecyclerView pictureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.qBtnSubmit;
      QMUIRoundButton qBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (qBtnSubmit == null) {
        break missingId;
      }

      id = R.id.qCon;
      QMUIConstraintLayout qCon = ViewBindings.findChildViewById(rootView, id);
      if (qCon == null) {
        break missingId;
      }

      id = R.id.replyCon;
      ConstraintLayout replyCon = ViewBindings.findChildViewById(rootView, id);
      if (replyCon == null) {
        break missingId;
      }

      id = R.id.txAddress;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.txNum;
      TextView txNum = ViewBindings.findChildViewById(rootView, id);
      if (txNum == null) {
        break missingId;
      }

      id = R.id.txReply;
      TextView txReply = ViewBindings.findChildViewById(rootView, id);
      if (txReply == null) {
        break missingId;
      }

      id = R.id.txReplyTime;
      TextView txReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (txReplyTime == null) {
        break missingId;
      }

      id = R.id.txTip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.txTip3;
      TextView txTip3 = ViewBindings.findChildViewById(rootView, id);
      if (txTip3 == null) {
        break missingId;
      }

      id = R.id.txTip3Num;
      TextView txTip3Num = ViewBindings.findChildViewById(rootView, id);
      if (txTip3Num == null) {
        break missingId;
      }

      // Worked case: if every view up to txTip3Num is found but txTip4 is absent, id holds
      // R.id.txTip4 on exit and the message ends with that entry's qualified name.
      id = R.id.txTip4;
      TextView txTip4 = ViewBindings.findChildViewById(rootView, id);
      if (txTip4 == null) {
        break missingId;
      }

      return new ActivityProductCommentPublishBinding((ConstraintLayout) rootView, bar, edReason,
          imgAddress, line1, line2, main, nestScroll, pictureRecyclerView, qBtnSubmit, qCon,
          replyCon, txAddress, txNum, txReply, txReplyTime, txTip1, txTip3, txTip3Num, txTip4);
    }
    // getResourceName gives the package-qualified form, such as package:id/txTip4, which is
    // appended to the fixed prefix; the thrown NullPointerException carries that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
