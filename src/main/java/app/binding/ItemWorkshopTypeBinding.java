/*
 * Gives typed access to the workshop type item layout, a shape linear layout root holding a cover
 * image and a name label. Inflation goes through either inflate overload, which inflates detached,
 * attaches on request and then calls bind. bind looks up the two children by id and throws on the
 * first missing one. The container field is the root view itself, so it is never looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.sysaza.yinyuepai.R;

public final class ItemWorkshopTypeBinding implements ViewBinding {
  @NonNull
public final ShapeLinearLayout root;

  @NonNull
public final ImageView typeCover;

  @NonNull
public final ShapeLinearLayout container;

  @NonNull
public final TextView typeName;

  public ItemWorkshopTypeBinding(@NonNull ShapeLinearLayout root,
      @NonNull ImageView typeCover, @NonNull ShapeLinearLayout container,
      @NonNull TextView typeName) {
    this.root = root;
    this.typeCover = typeCover;
    this.container = container;
    this.typeName = typeName;
  }

  @Override
  @NonNull
public ShapeLinearLayout getRoot() {
    return root;
  }

  @NonNull
public static ItemWorkshopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
public static ItemWorkshopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the flag alone decides attaching; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_workshop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
public static ItemWorkshopTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.ivTypeCover;
      // The found view is cast to ImageView on assignment, so a cover element of a different type
      // fails with ClassCastException.
      ImageView typeCover = ViewBindings.findChildViewById(rootView, id);
      if (typeCover == null) {
        break missingId;
      }

      // Casting the root supplies the container without a lookup; a root that is not a
      // ShapeLinearLayout throws ClassCastException here before the name label is checked.
      ShapeLinearLayout container = (ShapeLinearLayout) rootView;

      id = R.id.tvTypeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      return new ItemWorkshopTypeBinding((ShapeLinearLayout) rootView, typeCover, container,
          typeName);
    }
    // Reached only through a break, with id set to the lookup that failed; e.g. a missing name
    // label yields the qualified name of tvTypeName in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
