/*
 * Wraps the home navigation item layout, a linear layout root holding an icon and a title, in an
 * object whose final fields point at those views. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, and then hand the view to bind. Callers that already
 * hold the inflated view call bind directly, which looks up each child by id and throws as soon as
 * one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class HomeNavigationItemBinding implements ViewBinding {
  @NonNull
public final LinearLayout root;

  @NonNull
public final AppCompatImageView navigationIcon;

  @NonNull
public final ShapeTextView navigationTitle;

  public HomeNavigationItemBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView navigationIcon, @NonNull ShapeTextView navigationTitle) {
    this.root = root;
    this.navigationIcon = navigationIcon;
    this.navigationTitle = navigationTitle;
  }

  @Override
  @NonNull
public LinearLayout getRoot() {
    return root;
  }

  @NonNull
public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters while the
    // attach happens separately below; passing attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // The ids are checked in a fixed order, so the error names the first missing view: with the
    // icon present and the title absent, id still holds the title id when the break leaves the
    // block.
    missingId: {
      id = R.id.iv_home_navigation_icon;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation_title;
      ShapeTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new HomeNavigationItemBinding((LinearLayout) rootView, navigationIcon, navigationTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
