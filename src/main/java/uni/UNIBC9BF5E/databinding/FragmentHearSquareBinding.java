/*
 * Gives typed access to a tab indicator, a list, a text, and a pager held by a
 * SmartScrollContainer. Both inflate forms inflate the layout detached, attach it only on request,
 * and then call bind on the inflated root. bind finds each child by id, in a fixed order, under
 * that root. The root is stored twice, once as the binding's root and once as smartScrollCon.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvonor.hearing.view.noscroll.SmartScrollContainer;
import net.lucode.hackware.magicindicator.MagicIndicator;

import uni.UNIBC9BF5E.R;

/**
 * Holds the views of R.layout.fragment_hear_square. The root is the SmartScrollContainer
 * smartScrollCon; recyclerView has a LinearLayoutManager from the layout.
 */
public final class FragmentHearSquareBinding implements ViewBinding {
  @NonNull
  private final SmartScrollContainer rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartScrollContainer smartScrollCon;

  @NonNull
  public final TextView txAll;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentHearSquareBinding(@NonNull SmartScrollContainer rootView,
      @NonNull MagicIndicator indicator, @NonNull RecyclerView recyclerView,
      @NonNull SmartScrollContainer smartScrollCon, @NonNull TextView txAll,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.smartScrollCon = smartScrollCon;
    this.txAll = txAll;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public SmartScrollContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHearSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout params from a parent and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHearSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself is returned and bound. A non-null
    // parent still gives the root LayoutParams of that parent's type.
    View root = inflater.inflate(R.layout.fragment_hear_square, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHearSquareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order indicator, recyclerView, tx_all, viewPage. The first one not found
    // ends the block with id set to it, so the message names only that view.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tx_all;
      TextView txAll = ViewBindings.findChildViewById(rootView, id);
      if (txAll == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and smartScrollCon. Any other root type throws
      // ClassCastException, but only after all four child lookups have passed.
      return new FragmentHearSquareBinding((SmartScrollContainer) rootView, indicator, recyclerView,
          (SmartScrollContainer) rootView, txAll, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
