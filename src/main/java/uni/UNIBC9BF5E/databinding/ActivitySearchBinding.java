/*
 * Wraps the view tree of the activity_search layout so callers reach its views through typed
 * public final fields instead of repeated findViewById calls. Either inflate overload creates the
 * tree and hands it to bind; bind can also be called alone on a tree that already exists. bind
 * looks up each required child in a fixed order, stops at the first one that is absent, and throws
 * with that view's resource name. When every view is found, the private constructor stores the
 * references, and the binding keeps them for its whole life.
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
 * The constructor is private, so an instance comes only from bind. Every field in an instance is
 * therefore non-null and points into one inflated tree.
 */
public final class ActivitySearchBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object as main, because bind casts
     * the root once for each of them.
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
     * main is not looked up by ID. It is the root view cast to ConstraintLayout, so writes through
     * main and through getRoot() affect one view.
     */
    public final ConstraintLayout main;
    public final RecyclerView recycler;
    public final RecyclerView recyclerArticles;
    public final RecyclerView recyclerBrands;
    public final RecyclerView recyclerSeries;
    public final RecyclerView recyclerSpuinfovos;
    public final RecyclerView recyclerStore;
    public final TextView spuInfoVos;
    public final TextView tv;
    public final TextView tv1;
    public final TextView tvArticles;
    public final TextView tvBrands;
    public final TextView tvSearch;
    public final TextView tvSeries;
    public final TextView tvStore;

    /**
     * Only stores references; no view is copied or checked here. The parameter order must match
     * the argument order of the call at the end of bind, because several parameters share a type
     * and a swap would still compile.
     */
    private ActivitySearchBinding(ConstraintLayout rootView, LinearLayout back, ConstraintLayout clContent,
            ConstraintLayout clData, ConstraintLayout clEmpty, ImageView delete, EditText etSearch,
            ImageView ivEmpty, LinearLayoutCompat ll, LinearLayoutCompat llArticles, LinearLayoutCompat llBrands,
            ScrollView llContent, LinearLayoutCompat llSeries, LinearLayoutCompat llSpuinfovos,
            LinearLayoutCompat llStore, ConstraintLayout main, RecyclerView recycler,
            RecyclerView recyclerArticles, RecyclerView recyclerBrands, RecyclerView recyclerSeries,
            RecyclerView recyclerSpuinfovos, RecyclerView recyclerStore, TextView spuInfoVos, TextView tv,
            TextView tv1, TextView tvArticles, TextView tvBrands, TextView tvSearch, TextView tvSeries,
            TextView tvStore) {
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
        this.spuInfoVos = spuInfoVos;
        this.tv = tv;
        this.tv1 = tv1;
        this.tvArticles = tvArticles;
        this.tvBrands = tvBrands;
        this.tvSearch = tvSearch;
        this.tvSeries = tvSeries;
        this.tvStore = tvStore;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree: there is no parent, so the root gets no parent layout params and
     * must be added to a container by the caller, for example through setContentView(getRoot()).
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the code calls parent.addView on
     * it directly.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot even when a parent is given. The parent is used only to
        // build the root's layout params, and attaching is left to the explicit addView below, so
        // LayoutInflater's attach path is never used.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after any attach, so a missing view is reported only after the tree has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Accepts any root that holds the expected children. The root itself must be a
     * ConstraintLayout, or the cast for main throws ClassCastException before the binding is
     * built.
     */
    public static ActivitySearchBinding bind(View rootView) {
        // Declared outside the labeled block so that, after a break, the code below still knows
        // which ID failed.
        int id;
        // Every lookup breaks out of this block on null, so the block has only two exits: a fully
        // built binding returned from inside, or a fall-through to the throw below.
        missingId: {
            // The ID is assigned before each lookup so that id always names the view currently
            // being searched for.
            id = R.id.back;
            // findChildViewById searches the views under rootView, not rootView itself. Its
            // generic result is cast to the declared type, so a view with this ID but another
            // class throws ClassCastException rather than breaking out.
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

            // Sits between lookups, but it cannot fail the null check; a root of the wrong class
            // throws ClassCastException here.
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

            // This ID is written in mixed case, unlike most others in the layout, and must match
            // the layout exactly for the lookup to succeed.
            id = R.id.spuInfoVos;
            TextView spuInfoVos = ViewBindings.findChildViewById(rootView, id);
            if (spuInfoVos == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_articles;
            TextView tvArticles = ViewBindings.findChildViewById(rootView, id);
            if (tvArticles == null) {
                break missingId;
            }

            id = R.id.tv_brands;
            TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
            if (tvBrands == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_series;
            TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
            if (tvSeries == null) {
                break missingId;
            }

            id = R.id.tv_store;
            TextView tvStore = ViewBindings.findChildViewById(rootView, id);
            if (tvStore == null) {
                break missingId;
            }

            // All lookups passed. The root is cast again for the rootView parameter, which yields
            // the same reference that is held in main.
            return new ActivitySearchBinding((ConstraintLayout) rootView, back, clContent, clData, clEmpty,
                    delete, etSearch, ivEmpty, ll, llArticles, llBrands, llContent, llSeries, llSpuinfovos, llStore,
                    main, recycler, recyclerArticles, recyclerBrands, recyclerSeries, recyclerSpuinfovos,
                    recyclerStore, spuInfoVos, tv, tv1, tvArticles, tvBrands, tvSearch, tvSeries, tvStore);
        }
        // Reached only by a break. Only the first missing view in lookup order is reported: if
        // back through cl_empty exist but delete does not, id still equals R.id.delete and the
        // name reads package:id/delete.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException rather than a checked one, so callers do not
        // have to handle it, and a layout that lacks a view fails at bind time instead of on first
        // use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
