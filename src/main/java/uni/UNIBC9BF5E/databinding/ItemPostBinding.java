/*
 * Holds direct references to the views of the item_post layout so callers can reach them without
 * repeated lookups. Callers get an instance from one of the inflate methods, which build the
 * layout and pass its root to bind, or they call bind on a view that is already inflated. bind
 * looks up each required child by ID in a fixed order. It either returns an instance with every
 * field set or throws a NullPointerException naming the first ID it could not find. Every public
 * field is final and set once in the private constructor, so an instance never changes after bind
 * returns.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvonor.hearing.view.CircleImageView;
import com.syvonor.hearing.view.text.ClickableSpanTextView;

import uni.UNIBC9BF5E.R;

public final class ItemPostBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; it is the same object as the public root
   * field, so either one reaches the row's top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cCollect;

  @NonNull
  public final ConstraintLayout cComment;

  @NonNull
  public final ConstraintLayout cLove;

  @NonNull
  public final LinearLayout conCon;

  @NonNull
  public final ConstraintLayout conPicture;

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

  @NonNull
  public final ImageView imgSinglePicture;

  /**
   * Not looked up by ID: bind fills it by casting the root view, so it always refers to the same
   * view as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvMultiImages;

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
  public final TextView txTime;

  @NonNull
  public final TextView txToggel;

  /**
   * Private, so bind is the only way to create an instance; bind passes a view here only after its
   * lookup succeeded, which is why every field can be treated as non-null.
   */
  private ItemPostBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cCollect,
      @NonNull ConstraintLayout cComment, @NonNull ConstraintLayout cLove,
      @NonNull LinearLayout conCon, @NonNull ConstraintLayout conPicture,
      @NonNull LottieAnimationView imgCollect, @NonNull ImageView imgComment,
      @NonNull CircleImageView imgIcon, @NonNull CircleImageView imgIconSelf,
      @NonNull LottieAnimationView imgLove, @NonNull ImageView imgSinglePicture,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvMultiImages,
      @NonNull TextView txAddress, @NonNull TextView txCollectNum, @NonNull TextView txCommentNum,
      @NonNull ClickableSpanTextView txContent, @NonNull TextView txInput, @NonNull TextView txLabel,
      @NonNull TextView txLoveNum, @NonNull TextView txNickName, @NonNull TextView txTime,
      @NonNull TextView txToggel) {
    this.rootView = rootView;
    this.cCollect = cCollect;
    this.cComment = cComment;
    this.cLove = cLove;
    this.conCon = conCon;
    this.conPicture = conPicture;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgIcon = imgIcon;
    this.imgIconSelf = imgIconSelf;
    this.imgLove = imgLove;
    this.imgSinglePicture = imgSinglePicture;
    this.root = root;
    this.rvMultiImages = rvMultiImages;
    this.txAddress = txAddress;
    this.txCollectNum = txCollectNum;
    this.txCommentNum = txCommentNum;
    this.txContent = txContent;
    this.txInput = txInput;
    this.txLabel = txLabel;
    this.txLoveNum = txLoveNum;
    this.txNickName = txNickName;
    this.txTime = txTime;
    this.txToggel = txToggel;
  }

  /**
   * Returns the view passed to bind; after inflate(inflater, parent, false) this is the view the
   * caller must add to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller supplies them when adding the view.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout, optionally attaches it, then binds it; a parent given with attachToParent
   * false is used only to build the root's layout params.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because the inflater would otherwise return the
    // parent instead of the item root, and bind needs the item root to cast and search.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in a fixed order and stops at the first one missing; the view
   * passed in must be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID for the error below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID that failed.
    missingId: {
      id = R.id.cCollect;
      ConstraintLayout cCollect = ViewBindings.findChildViewById(rootView, id);
      if (cCollect == null) {
        break missingId;
      }

      id = R.id.cComment;
      ConstraintLayout cComment = ViewBindings.findChildViewById(rootView, id);
      if (cComment == null) {
        break missingId;
      }

      id = R.id.cLove;
      ConstraintLayout cLove = ViewBindings.findChildViewById(rootView, id);
      if (cLove == null) {
        break missingId;
      }

      id = R.id.con_con;
      LinearLayout conCon = ViewBindings.findChildViewById(rootView, id);
      if (conCon == null) {
        break missingId;
      }

      id = R.id.con_picture;
      ConstraintLayout conPicture = ViewBindings.findChildViewById(rootView, id);
      if (conPicture == null) {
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

      id = R.id.img_love;
      LottieAnimationView imgLove = ViewBindings.findChildViewById(rootView, id);
      if (imgLove == null) {
        break missingId;
      }

      id = R.id.img_single_picture;
      ImageView imgSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePicture == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than by a search, so this step cannot break out of
      // the block.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_multi_images;
      RecyclerView rvMultiImages = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiImages == null) {
        break missingId;
      }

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

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_toggel;
      TextView txToggel = ViewBindings.findChildViewById(rootView, id);
      if (txToggel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is cast again for the rootView field,
      // giving the same object as root.
      return new ItemPostBinding((ConstraintLayout) rootView, cCollect, cComment, cLove, conCon,
          conPicture, imgCollect, imgComment, imgIcon, imgIconSelf, imgLove, imgSinglePicture, root,
          rvMultiImages, txAddress, txCollectNum, txCommentNum, txContent, txInput, txLabel,
          txLoveNum, txNickName, txTime, txToggel);
    }
    // Reached only through a break. For example, if tx_address is absent, id is R.id.tx_address,
    // the views before it were found and the ones after it were never searched. getResourceName
    // turns the number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID, so several absent views surface one at a
    // time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
