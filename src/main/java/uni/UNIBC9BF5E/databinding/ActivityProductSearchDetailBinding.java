/*
 * Gives typed access to the views of the activity_product_search_detail layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required view by
 * id and hands them all to the private constructor, so every public field is final and non-null.
 * bind can also be called alone on a tree inflated elsewhere.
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

public final class ActivityProductSearchDetailBinding implements ViewBinding {
  /**
   * Same object as main. It is kept private and returned through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final EditText edSearch;

  /**
   * Not looked up by id. bind casts the root itself, so this and getRoot() are one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView txAdd;

  @NonNull
  public final TextView txLogo;

  @NonNull
  public final TextView txNothing;

  @NonNull
  public final TextView txSearch;

  private ActivityProductSearchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar bar, @NonNull EditText edSearch, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull Space space1, @NonNull TextView txAdd,
      @NonNull TextView txLogo, @NonNull TextView txNothing, @NonNull TextView txSearch) {
    this.rootView = rootView;
    this.bar = bar;
    this.edSearch = edSearch;
    this.main = main;
    this.recyclerView = recyclerView;
    this.space1 = space1;
    this.txAdd = txAdd;
    this.txLogo = txLogo;
    this.txNothing = txNothing;
    this.txSearch = txSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root gets none
    // until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that suit it. Attaching is
    // left to the step below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_product_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById returns whatever view has this id. If that view is not a TitleBar, this
      // assignment throws ClassCastException instead of the missing-view message.
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id is not updated and no null check is needed. A
      // root of another class throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tx_add;
      TextView txAdd = ViewBindings.findChildViewById(rootView, id);
      if (txAdd == null) {
        break missingId;
      }

      id = R.id.tx_logo;
      TextView txLogo = ViewBindings.findChildViewById(rootView, id);
      if (txLogo == null) {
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

      return new ActivityProductSearchDetailBinding((ConstraintLayout) rootView, bar, edSearch,
          main, recyclerView, space1, txAdd, txLogo, txNothing, txSearch);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tx_search makes the
    // message end in ":id/tx_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
