/*
 * Binds the fragment_store_comment layout, whose ConstraintLayout root holds two RecyclerViews.
 * inflate creates the views and passes the root to bind, which finds recyclerView_comment and then
 * recyclerView_top and keeps both in public final fields next to the root. If either is absent,
 * bind reports the first one missing in that order, so when both are gone the message names
 * recyclerView_comment.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

public final class FragmentStoreCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewComment;

    @NonNull
    public final RecyclerView recyclerViewTop;

    private FragmentStoreCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerViewComment, @NonNull RecyclerView recyclerViewTop) {
        this.rootView = rootView;
        this.recyclerViewComment = recyclerViewComment;
        this.recyclerViewTop = recyclerViewTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated layout root, not the parent, is returned for
        // bind. The parent only lends layout params, and a null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_store_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreCommentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerView_comment;
            RecyclerView recyclerViewComment = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewComment == null) {
                break missingId;
            }

            id = R.id.recyclerView_top;
            RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTop == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, after both child lookups have already passed.
            return new FragmentStoreCommentBinding((ConstraintLayout) rootView,
                    recyclerViewComment, recyclerViewTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
