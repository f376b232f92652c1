/*
 * Gives typed access to the item_feedback layout, whose QMUILinearLayout root holds five TextViews
 * and one QMUIRoundButton. Callers either use inflate, which builds the tree from the layout
 * resource and then binds it, or call bind on an existing tree. bind resolves the six children by
 * ID, throws on the first absent one, and casts the root only once all six are found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import uni.UNIBC9BF5E.R;

/**
 * ViewBinding；用于 XML 视图访问。
 * <p><strong>包：</strong><code>uni.UNIBC9BF5E.databinding</code></p>
 * <p><strong>对应布局：</strong><code>item_feedback</code></p>
 * <p><strong>片段：</strong>根节点及以下绑定 ID：tv_detail, tv_pain_points, tv_status, tv_suggestions, tv_time, tv_title。</p>
 * <p><strong>用法：</strong>在代码中绑定视图时优先使用本类，避免 findViewById。</p>
 */
public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvPainPoints;

  /**
   * Although it shares the tv prefix with the TextViews, this field is a QMUIRoundButton, and bind
   * assigns the view at R.id.tv_status as that type.
   */
  @NonNull
  public final QMUIRoundButton tvStatus;

  @NonNull
  public final TextView tvSuggestions;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemFeedbackBinding(@NonNull QMUILinearLayout rootView, @NonNull TextView tvDetail,
      @NonNull TextView tvPainPoints, @NonNull QMUIRoundButton tvStatus,
      @NonNull TextView tvSuggestions, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvPainPoints = tvPainPoints;
    this.tvStatus = tvStatus;
    this.tvSuggestions = tvSuggestions;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps getRoot() pointing at the inflated
    // QMUILinearLayout even when attaching. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The lookup order, from tv_detail to tv_title, decides which ID the error names when more
      // than one child is absent.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_pain_points;
      TextView tvPainPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPainPoints == null) {
        break missingId;
      }

      id = R.id.tv_status;
      QMUIRoundButton tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suggestions;
      TextView tvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is a ViewGroup of another type, with
      // all children present, throws ClassCastException here.
      return new ItemFeedbackBinding((QMUILinearLayout) rootView, tvDetail, tvPainPoints, tvStatus,
          tvSuggestions, tvTime, tvTitle);
    }
    // Reached only through break, with id set to the ID whose lookup returned null. The resource
    // name is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
