/*
 * Binds the item_store_evalute layout to typed view references, so callers can reach its child
 * views without their own id lookups. The three-argument inflate builds the view tree from the
 * layout and hands it to bind. bind looks up 37 child views by resource id and casts the root to
 * ConstraintLayout, then passes all of them to the private constructor. Each reference is stored
 * in a final field, and the binding never changes after it is built. If any required child is
 * missing, bind stops at the first one and throws, naming that id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.CircleImageView;
import com.syvonor.hearing.view.text.ClickableSpanTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import uni.UNIBC9BF5E.R;

/**
 * The only ways to get an instance are inflate and bind, because the constructor is private. Every
 * public field is final and set once, so the view references cannot be swapped after binding.
 */
public final class ItemStoreEvaluteBinding implements ViewBinding {
  /**
   * This is returned by getRoot and is the same object as the public root field, because bind
   * passes the cast rootView in both places.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat conCon;

  @NonNull
  public final ConstraintLayout conMutil;

  @NonNull
  public final ConstraintLayout conPicture;

  /**
   * A ConstraintLayout Group, which is a helper and not a visible container; in ConstraintLayout,
   * its visibility is applied to the views it references.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final LottieAnimationView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final CircleImageView imgIcon;

  @NonNull
  public final CircleImageView imgIconSelf;

  @NonNull
  public final LottieAnimationView imgLove;

  /**
   * The nine numbered picture views are each required on their own. bind fails if any one of them
   * is absent, even if a caller only ever fills a few.
   */
  @NonNull
  public final ImageView imgMultiPicture1;

  @NonNull
  public final ImageView imgMultiPicture2;

  @NonNull
  public final ImageView imgMultiPicture3;

  @NonNull
  public final ImageView imgMultiPicture4;

  @NonNull
  public final ImageView imgMultiPicture5;

  @NonNull
  public final ImageView imgMultiPicture6;

  @NonNull
  public final ImageView imgMultiPicture7;

  @NonNull
  public final ImageView imgMultiPicture8;

  @NonNull
  public final ImageView imgMultiPicture9;

  @NonNull
  public final ImageView imgSinglePicture;

  @NonNull
  public final QMUILinearLayout qlImgNum;

  @NonNull
  public final MaterialRatingBar ratingBar1;

  @NonNull
  public final MaterialRatingBar ratingBar2;

  /**
   * bind fills this by casting rootView, not by an id lookup, so it always equals the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txCollectNum;

  @NonNull
  public final TextView txCommentNum;

  @NonNull
  public final ClickableSpanTextView txContent;

  @NonNull
  public final TextView txInput;

  @NonNull
  public final TextView txLabel;

  @NonNull
  public final TextView txLoveNum;

  @NonNull
  public final TextView txNickName;

  @NonNull
  public final TextView txPicNum;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTip1;

  @NonNull
  public final TextView txTip11;

  @NonNull
  public final TextView txTip2;

  @NonNull
  public final TextView txTip21;

  @NonNull
  public final TextView txToggel;

  private ItemStoreEvaluteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat conCon, @NonNull ConstraintLayout conMutil,
      @NonNull ConstraintLayout conPicture, @NonNull Group group1,
      @NonNull LottieAnimationView imgCollect, @NonNull ImageView imgComment,
      @NonNull CircleImageView imgIcon, @NonNull CircleImageView imgIconSelf,
      @NonNull LottieAnimationView imgLove, @NonNull ImageView imgMultiPicture1,
      @NonNull ImageView imgMultiPicture2, @NonNull ImageView imgMultiPicture3,
      @NonNull ImageView imgMultiPicture4, @NonNull ImageView imgMultiPicture5,
      @NonNull ImageView imgMultiPicture6, @NonNull ImageView imgMultiPicture7,
      @NonNull ImageView imgMultiPicture8, @NonNull ImageView imgMultiPicture9,
      @NonNull ImageView imgSinglePicture, @NonNull QMUILinearLayout qlImgNum,
      @NonNull MaterialRatingBar ratingBar1, @NonNull MaterialRatingBar ratingBar2,
      @NonNull ConstraintLayout root, @NonNull TextView txAddress,
      @NonNull TextView txCollectNum, @NonNull TextView txCommentNum,
      @NonNull ClickableSpanTextView txContent, @NonNull TextView txInput,
      @NonNull TextView txLabel, @NonNull TextView txLoveNum, @NonNull TextView txNickName,
      @NonNull TextView txPicNum, @NonNull TextView txTime, @NonNull TextView txTip1,
      @NonNull TextView txTip11, @NonNull TextView txTip2, @NonNull TextView txTip21,
      @NonNull TextView txToggel) {
    this.rootView = rootView;
    this.conCon = conCon;
    this.conMutil = conMutil;
    this.conPicture = conPicture;
    this.group1 = group1;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgIcon = imgIcon;
    this.imgIconSelf = imgIconSelf;
    this.imgLove = imgLove;
    this.imgMultiPicture1 = imgMultiPicture1;
    this.imgMultiPicture2 = imgMultiPicture2;
    this.imgMultiPicture3 = imgMultiPicture3;
    this.imgMultiPicture4 = imgMultiPicture4;
    this.imgMultiPicture5 = imgMultiPicture5;
    this.imgMultiPicture6 = imgMultiPicture6;
    this.imgMultiPicture7 = imgMultiPicture7;
    this.imgMultiPicture8 = imgMultiPicture8;
    this.imgMultiPicture9 = imgMultiPicture9;
    this.imgSinglePicture = imgSinglePicture;
    this.qlImgNum = qlImgNum;
    this.ratingBar1 = ratingBar1;
    this.ratingBar2 = ratingBar2;
    this.root = root;
    this.txAddress = txAddress;
    this.txCollectNum = txCollectNum;
    this.txCommentNum = txCommentNum;
    this.txContent = txContent;
    this.txInput = txInput;
    this.txLabel = txLabel;
    this.txLoveNum = txLoveNum;
    this.txNickName = txNickName;
    this.txPicNum = txPicNum;
    this.txTime = txTime;
    this.txTip1 = txTip1;
    this.txTip11 = txTip11;
    this.txTip2 = txTip2;
    this.txTip21 = txTip21;
    this.txToggel = txToggel;
  }

  /**
   * Returns the top-level ConstraintLayout. This is the view to add to a parent or hand to a list
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and are dropped by LayoutInflater; the returned root is not attached anywhere.
   */
  @NonNull
  public static ItemStoreEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build the root's LayoutParams from parent
    // without adding it to parent. Attaching is left to the step below, so it happens only when
    // asked for.
    View root = inflater.inflate(R.layout.item_store_evalute, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding. If bind throws, root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding every required id, not only one
   * made by inflate. The root cast runs only after the first 22 lookups succeed. So a wrong root
   * type with a missing child throws NullPointerException, and a wrong root type with all children
   * present throws ClassCastException.
   */
  @NonNull
  public static ItemStoreEvaluteBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed.
    int id;
    // The labeled block gives every failed lookup one shared exit: break jumps past the return to
    // the error path. The code after the block runs only when a view is missing.
    missingId: {
      id = R.id.con_con;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches. That is why each result is checked before going on.
      LinearLayoutCompat conCon = ViewBindings.findChildViewById(rootView, id);
      if (conCon == null) {
        break missingId;
      }

      id = R.id.con_mutil;
      ConstraintLayout conMutil = ViewBindings.findChildViewById(rootView, id);
      if (conMutil == null) {
        break missingId;
      }

      id = R.id.con_picture;
      ConstraintLayout conPicture = ViewBindings.findChildViewById(rootView, id);
      if (conPicture == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.img_collect;
      LottieAnimationView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_icon;
      CircleImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_icon_self;
      CircleImageView imgIconSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgIconSelf == null) {
        break missingId;
      }

      // Example: if img_love is absent, the eight lookups above succeed, id is set to
      // R.id.img_love, and this lookup returns null. The break then leaves id at R.id.img_love,
      // and the exception names that view.
      id = R.id.img_love;
      LottieAnimationView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_multi_picture1;
      ImageView imgMultiPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture1 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture2;
      ImageView imgMultiPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture2 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture3;
      ImageView imgMultiPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture3 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture4;
      ImageView imgMultiPicture4 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture4 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture5;
      ImageView imgMultiPicture5 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture5 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture6;
      ImageView imgMultiPicture6 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture6 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture7;
      ImageView imgMultiPicture7 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture7 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture8;
      ImageView imgMultiPicture8 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture8 == null) {
        break missingId;
      }

      id = R.id.img_multi_picture9;
      ImageView imgMultiPicture9 = ViewBindings.findChildViewById(rootView, id);
      if (imgMultiPicture9 == null) {
        break missingId;
      }

      id = R.id.img_single_picture;
      ImageView imgSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePicture == null) {
        break missingId;
      }

      id = R.id.qlImgNum;
      QMUILinearLayout qlImgNum = ViewBindings.findChildViewById(rootView, id);
      if (qlImgNum == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      MaterialRatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.ratingBar2;
      MaterialRatingBar ratingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar2 == null) {
        break missingId;
      }

      // The root is taken by casting, because the child search never returns rootView itself. This
      // throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_collect_num;
      TextView txCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (txCollectNum == null) {
        break missingId;
      }

      id = R.id.tx_comment_num;
      TextView txCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum == null) {
        break missingId;
      }

      id = R.id.tx_content;
      ClickableSpanTextView txContent = ViewBindings.findChildViewById(rootView, id);
      if (txContent == null) {
        break missingId;
      }

      id = R.id.tx_input;
      TextView txInput = ViewBindings.findChildViewById(rootView, id);
      if (txInput == null) {
        break missingId;
      }

      id = R.id.tx_label;
      TextView txLabel = ViewBindings.findChildViewById(rootView, id);
      if (txLabel == null) {
        break missingId;
      }

      id = R.id.tx_love_num;
      TextView txLoveNum = ViewBindings.findChildViewById(rootView, id);
      if (txLoveNum == null) {
        break missingId;
      }

      id = R.id.tx_nickName;
      TextView txNickName = ViewBindings.findChildViewById(rootView, id);
      if (txNickName == null) {
        break missingId;
      }

      id = R.id.txPicNum;
      TextView txPicNum = ViewBindings.findChildViewById(rootView, id);
      if (txPicNum == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_tip1;
      TextView txTip1 = ViewBindings.findChildViewById(rootView, id);
      if (txTip1 == null) {
        break missingId;
      }

      id = R.id.tx_tip11;
      TextView txTip11 = ViewBindings.findChildViewById(rootView, id);
      if (txTip11 == null) {
        break missingId;
      }

      id = R.id.tx_tip2;
      TextView txTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txTip2 == null) {
        break missingId;
      }

      id = R.id.tx_tip21;
      TextView txTip21 = ViewBindings.findChildViewById(rootView, id);
      if (txTip21 == null) {
        break missingId;
      }

      id = R.id.tx_toggel;
      TextView txToggel = ViewBindings.findChildViewById(rootView, id);
      if (txToggel == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as root, so both fields point
      // to one view.
      return new ItemStoreEvaluteBinding((ConstraintLayout) rootView, conCon, conMutil,
          conPicture, group1, imgCollect, imgComment, imgIcon, imgIconSelf, imgLove,
          imgMultiPicture1, imgMultiPicture2, imgMultiPicture3, imgMultiPicture4, imgMultiPicture5,
          imgMultiPicture6, imgMultiPicture7, imgMultiPicture8, imgMultiPicture9, imgSinglePicture,
          qlImgNum, ratingBar1, ratingBar2, root, txAddress, txCollectNum, txCommentNum, txContent,
          txInput, txLabel, txLoveNum, txNickName, txPicNum, txTime, txTip1, txTip11, txTip2,
          txTip21, txToggel);
    }
    // getResourceName turns the failing int id into its full package:type/entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException that carries the resource name, not as
    // a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
