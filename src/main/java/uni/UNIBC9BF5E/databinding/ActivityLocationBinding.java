/*
 * Binds the activity_location layout. bind looks up thirteen required child views by id, casts the
 * root into main, and stores everything in public final fields. The inflate overloads build the
 * tree and then call bind. Lookups run in a fixed order, and the first id with no view throws a
 * NullPointerException naming it, so an instance is created only when every view exists. getRoot
 * returns the root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clData;

  /**
   * Declared as TextView, so the view with id et_search only has to be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * Same view as rootView. bind casts the root into it instead of searching.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerHot;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Field names follow the ids with underscores dropped and the next letter capitalized. For
   * example, tv_reLocation becomes tvReLocation, while tvLetterHint and sideBar keep their ids
   * unchanged.
   */
  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvLetterHint;

  @NonNull
  public final TextView tvReLocation;

  private ActivityLocationBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clData,
      @NonNull TextView etSearch, @NonNull ImageView iv, @NonNull LinearLayoutCompat ll,
      @NonNull ConstraintLayout main, @NonNull RecyclerView recyclerHot,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sideBar, @NonNull TextView tv,
      @NonNull TextView tvCurrent, @NonNull TextView tvLetterHint, @NonNull TextView tvReLocation) {
    this.rootView = rootView;
    this.back = back;
    this.clContent = clContent;
    this.clData = clData;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ll = ll;
    this.main = main;
    this.recyclerHot = recyclerHot;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.tv = tv;
    this.tvCurrent = tvCurrent;
    this.tvLetterHint = tvLetterHint;
    this.tvReLocation = tvReLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. parent, when given, only lets the inflater create layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.back;
      // Each result is cast to the declared type on assignment. A view whose type does not match
      // throws ClassCastException instead of being reported as missing.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout. This runs only after the first
      // six lookups succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recycler_hot;
      RecyclerView recyclerHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHot == null) {
        break missingId;
      }

      // recycler_hot and recyclerView are two separate lists, checked hot list first.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvLetterHint;
      TextView tvLetterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterHint == null) {
        break missingId;
      }

      id = R.id.tv_reLocation;
      TextView tvReLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvReLocation == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups returned a view.
      return new ActivityLocationBinding((ConstraintLayout) rootView, back, clContent, clData,
          etSearch, iv, ll, main, recyclerHot, recyclerView, sideBar, tv, tvCurrent, tvLetterHint,
          tvReLocation);
    }
    // Example: if sideBar is missing, every earlier view was found and id is R.id.sideBar. The
    // message is the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
