/*
 * Wraps an inflated activity_extract_teach layout and holds typed references to its root and four
 * child views. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind looks up each child by id and either returns a finished binding or throws, naming the first
 * id it could not find. The fields are final and set once by the constructor, so a binding always
 * refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityExtractTeachBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout container;

  /**
   * Bound from R.id.imageView by bind, so the field name does not follow the id.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Bound from R.id.ivBack, and titleText below from R.id.tvTitle.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  public ActivityExtractTeachBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeConstraintLayout container, @NonNull ImageView coverImage,
      @NonNull ImageView backIcon, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.coverImage = coverImage;
    this.backIcon = backIcon;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View to meet the ViewBinding contract.
    return rootLayout;
  }

  @NonNull
  public static ActivityExtractTeachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtractTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from the XML,
    // and attaching is done by the next step. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_extract_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtractTeachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labelled block with id still set, so only a full run of
    // all four lookups reaches the return. Each found view must also be of the declared type, or
    // the assignment throws ClassCastException.
    missingId: {
      id = R.id.container;
      ShapeConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityExtractTeachBinding((ConstraintLayout) rootView, container, coverImage,
          backIcon, titleText);
    }
    // Reached only through a break. For example, if container is found but R.id.imageView is not,
    // id holds imageView and the message names that resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
