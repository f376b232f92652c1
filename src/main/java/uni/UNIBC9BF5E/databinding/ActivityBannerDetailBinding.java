/*
 * Binds the activity_banner_detail layout to typed fields: a TitleBar, a CircleImageView, a
 * LinearLayout, two TextViews and a WebView under a ConstraintLayout root. inflate creates the
 * hierarchy and hands the root to bind. bind resolves the six children in a fixed order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id. Unlike the other layouts here, no child field aliases the root, so
 * the root is reachable only through getRoot().
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.syvonor.hearing.view.CircleImageView;

import uni.UNIBC9BF5E.R;

public final class ActivityBannerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class or a subclass under
   * img_head_ico.
   */
  @NonNull
  public final CircleImageView imgHeadIco;

  @NonNull
  public final LinearLayout llCon;

  @NonNull
  public final TextView txAuthor;

  @NonNull
  public final TextView txDate;

  /**
   * A platform WebView held like any other view. The binding only looks it up and does no loading
   * or configuration.
   */
  @NonNull
  public final WebView webview;

  /**
   * Private, so the only way to obtain an instance is through bind, after all six lookups
   * succeeded.
   */
  private ActivityBannerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull CircleImageView imgHeadIco, @NonNull LinearLayout llCon, @NonNull TextView txAuthor,
      @NonNull TextView txDate, @NonNull WebView webview) {
    this.rootView = rootView;
    this.bar = bar;
    this.imgHeadIco = imgHeadIco;
    this.llCon = llCon;
    this.txAuthor = txAuthor;
    this.txDate = txDate;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the layout root, not parent, is returned. The optional
    // addView below then attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block. id holds the id of that failed lookup,
    // because it is assigned before each search.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of rootView, so each of these views may be
      // nested inside llCon or any other container, not only placed at the top level.
      id = R.id.img_head_ico;
      CircleImageView imgHeadIco = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadIco == null) {
        break missingId;
      }

      id = R.id.llCon;
      LinearLayout llCon = ViewBindings.findChildViewById(rootView, id);
      if (llCon == null) {
        break missingId;
      }

      id = R.id.tx_author;
      TextView txAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txAuthor == null) {
        break missingId;
      }

      id = R.id.tx_date;
      TextView txDate = ViewBindings.findChildViewById(rootView, id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root is cast to
      // ConstraintLayout, so a layout whose root is another class fails here with a
      // ClassCastException.
      return new ActivityBannerDetailBinding((ConstraintLayout) rootView, bar, imgHeadIco, llCon,
          txAuthor, txDate, webview);
    }
    // Example: with webview missing, every earlier lookup succeeds, id ends at R.id.webview, and
    // the message ends with id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
