/*
 * Gives typed access to the dialog_personal_count layout: a QMUILinearLayout root holding a
 * QMUIRoundButton and three count TextViews. inflate builds the tree with an optional parent and
 * passes it to bind. bind resolves the four children by id in declaration order and either returns
 * a full binding or throws, naming the first missing id.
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

public final class DialogPersonalCountBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btnKnow;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvViewCount;

  /**
   * The constructor is only reached from bind, after all four views were found, so no field can be
   * null.
   */
  private DialogPersonalCountBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUIRoundButton btnKnow, @NonNull TextView tvCollectCount,
      @NonNull TextView tvPostCount, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.tvCollectCount = tvCollectCount;
    this.tvPostCount = tvPostCount;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersonalCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersonalCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching depends only on the flag below; parent is still
    // used to build layout params.
    View root = inflater.inflate(R.layout.dialog_personal_count, parent, false);
    // Here parent must be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPersonalCountBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported, even when several
    // are absent.
    missingId: {
      id = R.id.btn_know;
      QMUIRoundButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_post_count;
      TextView tvPostCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCount == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // The root must be a QMUILinearLayout; a layout with a different root type makes this cast
      // throw ClassCastException.
      return new DialogPersonalCountBinding((QMUILinearLayout) rootView, btnKnow, tvCollectCount,
          tvPostCount, tvViewCount);
    }
    // For example, if btn_know and tv_collect_count resolve but tv_post_count does not, id holds
    // R.id.tv_post_count here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
