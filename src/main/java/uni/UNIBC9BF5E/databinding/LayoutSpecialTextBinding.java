/*
 * Binds the layout_special_text LinearLayout to the TextView fields edContent and tvName, and
 * exposes the root a second time as llName. Both inflate overloads delegate to bind. bind resolves
 * ed_content before tv_name and throws a NullPointerException naming the first id whose lookup
 * returns null.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link android.widget.LinearLayout}
 */
public final class LayoutSpecialTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView edContent;
    
    @NonNull
    public final LinearLayout llName;
    
    @NonNull
    public final TextView tvName;
    
    private LayoutSpecialTextBinding(@NonNull LinearLayout rootView, @NonNull TextView edContent,
            @NonNull LinearLayout llName, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.edContent = edContent;
        this.llName = llName;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSpecialTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSpecialTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater build layout params for that
        // container, while the decision to attach stays with attachToParent.
        View root = inflater.inflate(R.layout.layout_special_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSpecialTextBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.ed_content;
            // A null here means no view under the root carries ed_content; the break skips the
            // tv_name lookup entirely.
            TextView edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            // llName is the root cast to LinearLayout, so reading llName and calling getRoot()
            // give the same view.
            LinearLayout llName = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when both children were found.
            return new LayoutSpecialTextBinding((LinearLayout) rootView, edContent, llName, tvName);
        }
        // For a missing tv_name, id was reassigned just before its lookup, so the message names
        // tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
