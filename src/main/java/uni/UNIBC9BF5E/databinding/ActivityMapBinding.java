/*
 * Binds the map layout, exposing adress, name, imgBack, jump, ll and mapView as typed final fields
 * alongside the ConstraintLayout root. inflate inflates the layout and defers to bind. bind
 * resolves the children by ID in a fixed order and reuses the root as main. It then either returns
 * a complete instance or throws, naming the first ID it failed to find.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;

import uni.UNIBC9BF5E.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adress;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView jump;

  @NonNull
  public final LinearLayoutCompat ll;

  /**
   * The same object as the root; bind assigns it from the cast rather than by lookup, since the
   * child search skips the root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView name;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adress,
      @NonNull ImageView imgBack, @NonNull ImageView jump, @NonNull LinearLayoutCompat ll,
      @NonNull ConstraintLayout main, @NonNull MapView mapView, @NonNull TextView name) {
    this.rootView = rootView;
    this.adress = adress;
    this.imgBack = imgBack;
    this.jump = jump;
    this.ll = ll;
    this.main = main;
    this.mapView = mapView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root. When attachToParent is true the
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes its ID into id first, so a break leaves the missing view's ID for the
      // error message. When several views are missing, only the first in this order is reported.
      id = R.id.adress;
      TextView adress = ViewBindings.findChildViewById(rootView, id);
      if (adress == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.jump;
      ImageView jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayoutCompat ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, adress, imgBack, jump, ll, main,
          mapView, name);
    }
    // Example: if mapView is missing, the four lookups before it succeed, id is R.id.mapView at
    // the break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
