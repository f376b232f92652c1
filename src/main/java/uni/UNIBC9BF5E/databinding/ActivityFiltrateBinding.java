/*
 * Binds a ConstraintLayout screen holding a title bar, a search field, a list, a Space and three
 * text views. The inflate overloads create the tree from the layout and pass it to bind; an
 * existing tree can also go straight to bind. bind resolves seven children by id in a fixed order,
 * treats the root itself as main, and builds the binding through the private constructor. The
 * first view not found ends binding with an exception that names its id.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import uni.UNIBC9BF5E.R;

public final class ActivityFiltrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edSearch;

  /**
   * Same object as rootView; it comes from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as Space, so a view with this id of any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txNothing;

  @NonNull
  public final TextView txSearch;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ActivityFiltrateBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull EditText edSearch, @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerView,
      @NonNull Space space1, @NonNull TextView txAdd, @NonNull TextView txNothing,
      @NonNull TextView txSearch) {
    this.rootView = rootView;
    this.bar = bar;
    this.edSearch = edSearch;
    this.main = main;
    this.recyclerView = recyclerView;
    this.space1 = space1;
    this.txAdd = txAdd;
    this.txNothing = txNothing;
    this.txSearch = txSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiltrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the layout's root only when attachToRoot is false, and bind needs
    // that root. Passing parent still lets layout params be created for it.
    View root = inflater.inflate(R.layout.activity_filtrate, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiltrateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the exception below, reporting its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before recyclerView is searched and without the message below.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space1;
      // findChildViewById assigns into a Space, so a mismatched class fails on assignment rather
      // than at the null check.
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_nothing;
      TextView txNothing = ViewBindings.findChildViewById(rootView, id);
      if (txNothing == null) {
        break missingId;
      }

      id = R.id.tx_search;
      TextView txSearch = ViewBindings.findChildViewById(rootView, id);
      if (txSearch == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The root is cast again, so rootView and main hold
      // the same object.
      return new ActivityFiltrateBinding((ConstraintLayout) rootView, bar, edSearch, main,
          recyclerView, space1, txAdd, txNothing, txSearch);
    }
    // Example: if tx_add is missing, tx_nothing and tx_search are never searched and the message
    // names R.id.tx_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
