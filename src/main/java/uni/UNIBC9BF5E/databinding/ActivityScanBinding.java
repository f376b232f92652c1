/*
 * Wraps the scan layout, a LinearLayout root holding a barcode scanner view, a frame, a scan line
 * image and a top bar. Callers inflate through the inflate methods or bind an existing root. Both
 * paths run bind, which finds the four children in order and throws with the first missing id's
 * name. Otherwise bind returns a holder whose fields are all set.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uni.UNIBC9BF5E.R;

/**
 * bind is the sole creator, so all four view fields are non-null in every instance.
 */
public final class ActivityScanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final FrameLayout scanFrame;

    @NonNull
    public final ImageView scanLine;

    @NonNull
    public final QMUITopBarLayout topbar;

    private ActivityScanBinding(@NonNull LinearLayout rootView,
            @NonNull DecoratedBarcodeView barcodeScanner, @NonNull FrameLayout scanFrame,
            @NonNull ImageView scanLine, @NonNull QMUITopBarLayout topbar) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.scanFrame = scanFrame;
        this.scanLine = scanLine;
        this.topbar = topbar;
    }

    /**
     * Narrows the return type to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nowhere, so the root gets no LayoutParams from a
     * parent.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView does any attaching, so attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout containing barcode_scanner, scan_frame, scan_line and topbar
     * below it.
     */
    @NonNull
    public static ActivityScanBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported after the block.
        int id;
        missingId: {
            id = R.id.barcode_scanner;
            DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }

            id = R.id.scan_frame;
            FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
            if (scanFrame == null) {
                break missingId;
            }

            id = R.id.scan_line;
            ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
            if (scanLine == null) {
                break missingId;
            }

            id = R.id.topbar;
            QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four lookups pass. A root of another type
            // fails here with ClassCastException.
            return new ActivityScanBinding((LinearLayout) rootView, barcodeScanner, scanFrame,
                    scanLine, topbar);
        }
        // Example: if barcode_scanner and scan_frame exist but scan_line does not, id holds
        // R.id.scan_line and the message ends in ":id/scan_line".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
