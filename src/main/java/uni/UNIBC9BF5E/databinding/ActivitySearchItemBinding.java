/*
 * Binds the activity_search_item layout in the same way as the search screen binding, with one
 * typed final field for each required view. The field set matches that binding except for the text
 * views: only tv1 and tvSearch are kept here. inflate builds the tree and calls bind. bind runs
 * the lookups in a fixed order, returns a filled binding, or throws with the name of the first
 * missing ID. The root must be a ConstraintLayout, and main refers to that same root object.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * Instances come only from bind through the private constructor, so no field is ever null.
 */
public final class ActivitySearchItemBinding implements ViewBinding {
    /**
     * The same object as main; getRoot returns it already typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LinearLayout back;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clData;
    public final ConstraintLayout clEmpty;
    public final ImageView delete;
    public final EditText etSearch;
    public final ImageView ivEmpty;
    public final LinearLayoutCompat ll;
    public final LinearLayoutCompat llArticles;
    public final LinearLayoutCompat llBrands;
    public final ScrollView llContent;
    public final LinearLayoutCompat llSeries;
    public final LinearLayoutCompat llSpuinfovos;
    public final LinearLayoutCompat llStore;
    /**
     * Filled by casting the root, not by an ID lookup, so it always equals getRoot().
     */
    public final ConstraintLayout main;
    public final RecyclerView recycler;
    public final RecyclerView recyclerArticles;
    public final RecyclerView recyclerBrands;
    public final RecyclerView recyclerSeries;
    public final RecyclerView recyclerSpuinfovos;
    public final RecyclerView recyclerStore;
    public final TextView tv1;
    public final TextView tvSearch;

    /**
     * Assigns each argument to its field without checks. Callers must pass the views in this exact
     * order, since many parameters have the same type and a swapped pair would compile.
     */
    private ActivitySearchItemBinding(ConstraintLayout rootView, LinearLayout back, ConstraintLayout clContent,
            ConstraintLayout clData, ConstraintLayout clEmpty, ImageView delete, EditText etSearch,
            ImageView ivEmpty, LinearLayoutCompat ll, LinearLayoutCompat llArticles, LinearLayoutCompat llBrands,
            ScrollView llContent, LinearLayoutCompat llSeries, LinearLayoutCompat llSpuinfovos,
            LinearLayoutCompat llStore, ConstraintLayout main, RecyclerView recycler,
            RecyclerView recyclerArticles, RecyclerView recyclerBrands, RecyclerView recyclerSeries,
            RecyclerView recyclerSpuinfovos, RecyclerView recyclerStore, TextView tv1, TextView tvSearch) {
        this.rootView = rootView;
        this.back = back;
        this.clContent = clContent;
        this.clData = clData;
        this.clEmpty = clEmpty;
        this.delete = delete;
        this.etSearch = etSearch;
        this.ivEmpty = ivEmpty;
        this.ll = ll;
        this.llArticles = llArticles;
        this.llBrands = llBrands;
        this.llContent = llContent;
        this.llSeries = llSeries;
        this.llSpuinfovos = llSpuinfovos;
        this.llStore = llStore;
        this.main = main;
        this.recycler = recycler;
        this.recyclerArticles = recyclerArticles;
        this.recyclerBrands = recyclerBrands;
        this.recyclerSeries = recyclerSeries;
        this.recyclerSpuinfovos = recyclerSpuinfovos;
        this.recyclerStore = recyclerStore;
        this.tv1 = tv1;
        this.tvSearch = tvSearch;
    }

    /**
     * The covariant return type removes the need for a cast at call sites.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attach; the caller must place
     * getRoot() in the hierarchy.
     */
    public static ActivitySearchItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent set to true fails at addView with a NullPointerException.
     */
    public static ActivitySearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the parent only supplies layout params; the conditional
        // addView that follows does the actual attach.
        View root = inflater.inflate(R.layout.activity_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose root is a ConstraintLayout and holds every listed ID below it. A
     * view that exists but has a different class throws ClassCastException at its assignment.
     */
    public static ActivitySearchItemBinding bind(View rootView) {
        // Must outlive the labeled block so the failure path can report the last ID that was
        // tried.
        int id;
        // A failed lookup leaves this block through break, which skips the return and falls into
        // the error path below.
        missingId: {
            // Setting id before each search is what lets the error report name the exact view that
            // was not found.
            id = R.id.back;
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

            id = R.id.cl_empty;
            ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
            if (clEmpty == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_articles;
            LinearLayoutCompat llArticles = ViewBindings.findChildViewById(rootView, id);
            if (llArticles == null) {
                break missingId;
            }

            id = R.id.ll_brands;
            LinearLayoutCompat llBrands = ViewBindings.findChildViewById(rootView, id);
            if (llBrands == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ScrollView llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_series;
            LinearLayoutCompat llSeries = ViewBindings.findChildViewById(rootView, id);
            if (llSeries == null) {
                break missingId;
            }

            id = R.id.ll_spuinfovos;
            LinearLayoutCompat llSpuinfovos = ViewBindings.findChildViewById(rootView, id);
            if (llSpuinfovos == null) {
                break missingId;
            }

            id = R.id.ll_store;
            LinearLayoutCompat llStore = ViewBindings.findChildViewById(rootView, id);
            if (llStore == null) {
                break missingId;
            }

            // A cast rather than a lookup, because findChildViewById looks only under the root and
            // would not return the root itself.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recycler_articles;
            RecyclerView recyclerArticles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerArticles == null) {
                break missingId;
            }

            id = R.id.recycler_brands;
            RecyclerView recyclerBrands = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBrands == null) {
                break missingId;
            }

            id = R.id.recycler_series;
            RecyclerView recyclerSeries = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSeries == null) {
                break missingId;
            }

            id = R.id.recycler_spuinfovos;
            RecyclerView recyclerSpuinfovos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSpuinfovos == null) {
                break missingId;
            }

            id = R.id.recycler_store;
            RecyclerView recyclerStore = ViewBindings.findChildViewById(rootView, id);
            if (recyclerStore == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null; the root is cast here for the
            // rootView field.
            return new ActivitySearchItemBinding((ConstraintLayout) rootView, back, clContent, clData, clEmpty,
                    delete, etSearch, ivEmpty, ll, llArticles, llBrands, llContent, llSeries, llSpuinfovos, llStore,
                    main, recycler, recyclerArticles, recyclerBrands, recyclerSeries, recyclerSpuinfovos,
                    recyclerStore, tv1, tvSearch);
        }
        // id holds the first ID whose lookup returned null; for example, a layout that lacks
        // tv_search gives a message ending in id/tv_search.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown unchecked, which turns a layout that does not match this class into an immediate
        // failure at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
