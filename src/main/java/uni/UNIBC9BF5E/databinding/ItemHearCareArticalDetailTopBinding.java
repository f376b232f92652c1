/*
 * Binds item_hear_care_artical_detail_top, a ConstraintLayout root with twenty-two required
 * children: two nested ConstraintLayouts, eleven ImageViews including nine numbered ones, a
 * CircleImageView, a plain View, six TextViews and a WebView. Callers obtain an instance only
 * through inflate or bind, and bind resolves every child under the root before calling the private
 * constructor, so any instance holds a complete set of references. If any one child is absent,
 * binding aborts with an exception naming that id and no partial binding is returned.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ItemHearCareArticalDetailTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * conMutil and conPicture are typed as ConstraintLayout, so the view found under con_mutil or
   * con_picture is cast to that type in bind, and a different widget with those ids fails the
   * cast.
   */
  @NonNull
  public final ConstraintLayout conMutil;

  @NonNull
  public final ConstraintLayout conPicture;

  @NonNull
  public final ImageView imgDel;

  /**
   * The nine imgMultiPicture fields are separate references with no array over them; code that
   * walks them must name each one, and adding a tenth means a new field, constructor parameter and
   * lookup.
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

  /**
   * Typed as CircleImageView, so the lookup under img_self must find that class or a subclass, and
   * its own methods are reachable without a cast.
   */
  @NonNull
  public final CircleImageView imgSelf;

  @NonNull
  public final ImageView imgSinglePicture;

  /**
   * line1 is held as a plain View, so any widget with the line1 id satisfies the lookup, but only
   * View methods are available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView txAddress;

  @NonNull
  public final TextView txCommentNum2;

  @NonNull
  public final TextView txInput2;

  @NonNull
  public final TextView txReadNum;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final WebView webContent;

  /**
   * The constructor is private and takes the views in field order; bind is its one caller, which
   * is what guarantees that none of the arguments is null.
   */
  private ItemHearCareArticalDetailTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conMutil, @NonNull ConstraintLayout conPicture,
      @NonNull ImageView imgDel, @NonNull ImageView imgMultiPicture1,
      @NonNull ImageView imgMultiPicture2, @NonNull ImageView imgMultiPicture3,
      @NonNull ImageView imgMultiPicture4, @NonNull ImageView imgMultiPicture5,
      @NonNull ImageView imgMultiPicture6, @NonNull ImageView imgMultiPicture7,
      @NonNull ImageView imgMultiPicture8, @NonNull ImageView imgMultiPicture9,
      @NonNull CircleImageView imgSelf, @NonNull ImageView imgSinglePicture,
      @NonNull View line1, @NonNull TextView txAddress, @NonNull TextView txCommentNum2,
      @NonNull TextView txInput2, @NonNull TextView txReadNum, @NonNull TextView txTime,
      @NonNull TextView txTitle, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.conMutil = conMutil;
    this.conPicture = conPicture;
    this.imgDel = imgDel;
    this.imgMultiPicture1 = imgMultiPicture1;
    this.imgMultiPicture2 = imgMultiPicture2;
    this.imgMultiPicture3 = imgMultiPicture3;
    this.imgMultiPicture4 = imgMultiPicture4;
    this.imgMultiPicture5 = imgMultiPicture5;
    this.imgMultiPicture6 = imgMultiPicture6;
    this.imgMultiPicture7 = imgMultiPicture7;
    this.imgMultiPicture8 = imgMultiPicture8;
    this.imgMultiPicture9 = imgMultiPicture9;
    this.imgSelf = imgSelf;
    this.imgSinglePicture = imgSinglePicture;
    this.line1 = line1;
    this.txAddress = txAddress;
    this.txCommentNum2 = txCommentNum2;
    this.txInput2 = txInput2;
    this.txReadNum = txReadNum;
    this.txTime = txTime;
    this.txTitle = txTitle;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHearCareArticalDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHearCareArticalDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params to the inflated root without attaching it, and
    // attachment happens below only on request; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_hear_care_artical_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHearCareArticalDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twenty-two lookups follow in a fixed order, each storing its id first; the first one that
    // returns null breaks out, so later views are not checked and only that first missing id
    // appears in the message.
    missingId: {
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

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      // The numbered pictures are looked up one to nine in turn; if img_multi_picture4 and
      // img_multi_picture7 are both absent, the exception names only img_multi_picture4.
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

      id = R.id.img_self;
      CircleImageView imgSelf = ViewBindings.findChildViewById(rootView, id);
      if (imgSelf == null) {
        break missingId;
      }

      id = R.id.img_single_picture;
      ImageView imgSinglePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgSinglePicture == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tx_address;
      TextView txAddress = ViewBindings.findChildViewById(rootView, id);
      if (txAddress == null) {
        break missingId;
      }

      id = R.id.tx_comment_num2;
      TextView txCommentNum2 = ViewBindings.findChildViewById(rootView, id);
      if (txCommentNum2 == null) {
        break missingId;
      }

      id = R.id.tx_input2;
      TextView txInput2 = ViewBindings.findChildViewById(rootView, id);
      if (txInput2 == null) {
        break missingId;
      }

      id = R.id.tx_read_num;
      TextView txReadNum = ViewBindings.findChildViewById(rootView, id);
      if (txReadNum == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // webContent is the last lookup, so reaching the return means all twenty-two ids were found.
      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a wrong root type surfaces here as
      // ClassCastException rather than before any child is searched.
      return new ItemHearCareArticalDetailTopBinding((ConstraintLayout) rootView, conMutil,
          conPicture, imgDel, imgMultiPicture1, imgMultiPicture2, imgMultiPicture3,
          imgMultiPicture4, imgMultiPicture5, imgMultiPicture6, imgMultiPicture7,
          imgMultiPicture8, imgMultiPicture9, imgSelf, imgSinglePicture, line1, txAddress,
          txCommentNum2, txInput2, txReadNum, txTime, txTitle, webContent);
    }
    // With id holding the failed lookup, the message reads "Missing required view with ID: " plus
    // a "package:id/entry" name, such as one ending in "id/tx_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
