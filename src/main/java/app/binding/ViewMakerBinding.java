/*
 * Binds the view_maker layout into an existing container: two pin ImageViews and a divider View
 * are looked up, and the root is whatever view bind receives. inflate requires a parent, attaches
 * the inflated views to it at once, and then binds the parent itself. bind throws, naming the
 * first missing id, if any of the three views is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code view_maker} view.
 */
public final class ViewMakerBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view was passed to bind; after inflate it is the
   * parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView botPin;

  @NonNull
  public final ImageView topPin;

  @NonNull
  public final View divider;

  public ViewMakerBinding(@NonNull View rootView, @NonNull ImageView botPin,
      @NonNull ImageView topPin, @NonNull View line) {
    this.rootView = rootView;
    this.botPin = botPin;
    this.topPin = topPin;
    this.divider = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with a message
    // naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the binding's root is
    // parent rather than a new view, and bind searches under parent.
    inflater.inflate(R.layout.view_maker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMakerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it names the missing view. For example,
    // if line is absent, both pins are found and the exception names line.
    missingId: {
      id = R.id.iv_bot_pin;
      ImageView botPin = ViewBindings.findChildViewById(rootView, id);
      if (botPin == null) {
        break missingId;
      }

      id = R.id.iv_top_pin;
      ImageView topPin = ViewBindings.findChildViewById(rootView, id);
      if (topPin == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ViewMakerBinding(rootView, botPin, topPin, line);
    }
    // Reached only through a break; getResourceName gives the readable name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
