/*
 * Wraps the item_year_header layout, a lone TextView root, and exposes it both through getRoot and
 * as tvYear. Both inflate overloads inflate the layout and call bind, which checks rootView for
 * null and casts it.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uni.UNIBC9BF5E.R;

public final class ItemYearHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvYear;

    private ItemYearHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemYearHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemYearHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params because attach is false. The addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_year_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemYearHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same cast view is passed as root and as tvYear, so both references point at one
        // TextView; a root of another type throws ClassCastException.
        TextView view = (TextView) rootView;
        return new ItemYearHeaderBinding(view, view);
    }
}
