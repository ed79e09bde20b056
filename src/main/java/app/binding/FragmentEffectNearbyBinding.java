/*
 * Binds the fragment_effect_nearby layout, whose ShapeConstraintLayout root holds one required
 * RecyclerView. inflate builds the tree and bind looks up that list by ID. If the list is absent,
 * bind throws a NullPointerException naming the ID's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

public final class FragmentEffectNearbyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvNearbyMaterial;

  public FragmentEffectNearbyBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView rcvNearbyMaterial) {
    this.rootView = rootView;
    this.rcvNearbyMaterial = rcvNearbyMaterial;
  }

  @NonNull
  public ShapeConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffectNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_effect_nearby, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectNearbyBinding bind(@NonNull View rootView) {
    // Reports the resource name of the child view if it is missing.
    int id;
    missingId: {
      // The ID is rcv_nearby_material, so a failure message ends with id/rcv_nearby_material
      // rather than the field name.
      id = R.id.rcv_nearby_material;
      RecyclerView rcvNearbyMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rcvNearbyMaterial == null) {
        break missingId;
      }

      // Requires the root to be a ShapeConstraintLayout, or the cast throws.
      return new FragmentEffectNearbyBinding((ShapeConstraintLayout) rootView, rcvNearbyMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
