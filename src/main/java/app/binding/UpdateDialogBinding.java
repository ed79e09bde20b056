/*
 * Gives typed access to the root and eleven child views of the update_dialog layout. Both inflate
 * overloads end in bind, which looks up the children by id in a fixed order and throws a
 * NullPointerException naming the first one absent. It casts the root to ConstraintLayout only
 * after all eleven are found. The constructor stores the references without checks, so bind is
 * where their existence is enforced.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the {@code update_dialog} layout. */
public final class UpdateDialogBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView labelPrimary;

  @NonNull
  public final TextView labelSecondary;

  @NonNull
  public final TextView labelTertiary;

  @NonNull
  public final TextView currentVersionText;

  @NonNull
  public final ShapeTextView closeButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView updateButton;

  /**
   * Takes the twelve references in the same order as the fields and stores them without checks.
   */
  public UpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull TextView labelPrimary,
      @NonNull TextView labelSecondary, @NonNull TextView labelTertiary,
      @NonNull TextView currentVersionText, @NonNull ShapeTextView closeButton,
      @NonNull TextView contentText, @NonNull TextView nameText,
      @NonNull ShapeTextView updateButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.labelPrimary = labelPrimary;
    this.labelSecondary = labelSecondary;
    this.labelTertiary = labelTertiary;
    this.currentVersionText = currentVersionText;
    this.closeButton = closeButton;
    this.contentText = contentText;
    this.nameText = nameText;
    this.updateButton = updateButton;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file are not resolved against a
   * container, and nothing is attached.
   */
  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root instead of the parent. The parent,
    // if any, only shapes the root's layout params. Attaching is then done by hand, which
    // dereferences parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id is assigned before each lookup, so breaking out leaves it on the failed view. If
    // tv_update_close is missing, the seven lookups before it succeed, the eighth returns null, id
    // equals R.id.tv_update_close, and the last three ids are never looked up.
    missingId: {
      id = R.id.imageView17;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pb_update_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView labelPrimary = ViewBindings.findChildViewById(rootView, id);
      if (labelPrimary == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView labelSecondary = ViewBindings.findChildViewById(rootView, id);
      if (labelSecondary == null) {
        break missingId;
      }

      id = R.id.textView61;
      TextView labelTertiary = ViewBindings.findChildViewById(rootView, id);
      if (labelTertiary == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView currentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (currentVersionText == null) {
        break missingId;
      }

      id = R.id.tv_update_close;
      ShapeTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_update_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_update_update;
      ShapeTextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all the lookups.
      return new UpdateDialogBinding((ConstraintLayout) rootView, coverImage, iconImage,
          progressBar, labelPrimary, labelSecondary, labelTertiary, currentVersionText, closeButton,
          contentText, nameText, updateButton);
    }
    // Names the missing view by its resource entry rather than the raw int, so the exception text
    // shows which id in the layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
