/*
 * Binds the activity_message_info layout to typed fields: a title bar, a chat history row, and two
 * alpha text views. inflate creates the views and delegates to bind. bind checks each required
 * child in a fixed order: bar, chat_history, txClear, txInform. It returns a binding only when all
 * of them are found.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import uni.UNIBC9BF5E.R;

/**
 * {@link ViewBinding} implementation for {@link uni.UNIBC9BF5E.R.layout#activity_message_info}.
 */
public final class ActivityMessageInfoBinding implements ViewBinding {
  /**
   * The same object as main. Both come from the one root view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final QMUILinearLayout chatHistory;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final QMUIAlphaTextView txClear;

  @NonNull
  public final QMUIAlphaTextView txInform;

  private ActivityMessageInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull QMUILinearLayout chatHistory, @NonNull ConstraintLayout main,
      @NonNull QMUIAlphaTextView txClear, @NonNull QMUIAlphaTextView txInform) {
    this.rootView = rootView;
    this.bar = bar;
    this.chatHistory = chatHistory;
    this.main = main;
    this.txClear = txClear;
    this.txInform = txInform;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view. Attaching happens only in the
    // branch below, so the value returned is the inflated layout root.
    View root = inflater.inflate(R.layout.activity_message_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here, before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the child views of {@code rootView}; throws if a required view is missing.
   */
  @NonNull
  public static ActivityMessageInfoBinding bind(@NonNull View rootView) {
    // Set before every lookup. When the labelled block is left early, it still holds the id whose
    // view was missing.
    int id;
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      // The resource id is chat_history but the field is chatHistory. The error message would show
      // the resource name, not the field name.
      id = R.id.chat_history;
      QMUILinearLayout chatHistory = ViewBindings.findChildViewById(rootView, id);
      if (chatHistory == null) {
        break missingId;
      }

      // Not searched for, because main is the root view. The cast throws a ClassCastException if
      // the root is some other view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Checked after chat_history. If both chat_history and txClear are absent, the error reports
      // chat_history.
      id = R.id.txClear;
      QMUIAlphaTextView txClear = ViewBindings.findChildViewById(rootView, id);
      if (txClear == null) {
        break missingId;
      }

      id = R.id.txInform;
      QMUIAlphaTextView txInform = ViewBindings.findChildViewById(rootView, id);
      if (txInform == null) {
        break missingId;
      }

      return new ActivityMessageInfoBinding((ConstraintLayout) rootView, bar, chatHistory, main,
          txClear, txInform);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
