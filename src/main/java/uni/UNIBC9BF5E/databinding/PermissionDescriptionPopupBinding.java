/*
 * Binds the permission_description_popup ConstraintLayout to the one TextView it requires,
 * tv_permission_description_message. inflate creates the view tree and hands it to bind. bind
 * either returns a binding exposing that text view or throws a NullPointerException naming the id
 * when the view is absent.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNIBC9BF5E.R;

/**
 * A view binding for {@link androidx.constraintlayout.widget.ConstraintLayout}
 */
public final class PermissionDescriptionPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final TextView tvPermissionDescriptionMessage;
    
    private PermissionDescriptionPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvPermissionDescriptionMessage) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built with the parent's layout params but is attached, via addView, only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.tv_permission_description_message;
            // This is the only lookup, so whenever bind breaks out of the block the message names
            // this one id.
            TextView tvPermissionDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescriptionMessage == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other type throws ClassCastException
            // rather than the missing-id error.
            return new PermissionDescriptionPopupBinding((ConstraintLayout) rootView, tvPermissionDescriptionMessage);
        }
        // getResourceName throws Resources.NotFoundException if id is not a resource known to the
        // root's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
