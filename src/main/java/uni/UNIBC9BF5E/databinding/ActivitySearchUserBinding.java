/*
 * Binds the activity_search_user layout, whose root is a LinearLayout, to typed fields for its
 * seven required children, one of them a SmartRefreshLayout. inflate builds the tree and passes it
 * to bind. bind finds each child in order, stops at the first that is absent, and throws with that
 * ID's resource name. Unlike the search bindings, it has no field that aliases the root; the root
 * is reached only through getRoot().
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import uni.UNIBC9BF5E.R;

/**
 * Fields are set once in the private constructor, which only bind calls, so all of them are
 * non-null.
 */
public final class ActivitySearchUserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView btnScan;
    public final ImageView btnSearch;
    public final LinearLayout linearContent;
    public final RecyclerView recyclerView;
    public final EditText searchEditText;
    public final TextView searchText;
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Argument order must match the call in bind; the two ImageView parameters could be swapped
     * without a compile error.
     */
    private ActivitySearchUserBinding(LinearLayout rootView, ImageView btnScan, ImageView btnSearch,
            LinearLayout linearContent, RecyclerView recyclerView, EditText searchEditText, TextView searchText,
            SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
        this.linearContent = linearContent;
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.searchText = searchText;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySearchUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and attaches through addView only when asked, so parent
     * must be non-null if attachToParent is true.
     */
    public static ActivitySearchUserBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast in the return statement throws
     * ClassCastException after every lookup has succeeded.
     */
    public static ActivitySearchUserBinding bind(View rootView) {
        int id;
        // Each null result breaks out with id still set to the ID that was being searched for.
        missingId: {
            id = R.id.btn_scan;
            ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
            if (btnScan == null) {
                break missingId;
            }

            id = R.id.btn_search;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.linear_content;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.searchText;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new ActivitySearchUserBinding((LinearLayout) rootView, btnScan, btnSearch, linearContent,
                    recyclerView, searchEditText, searchText, smartRefreshLayout);
        }
        // For example, if smartRefreshLayout is absent, id equals R.id.smartRefreshLayout and its
        // resource name is added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
