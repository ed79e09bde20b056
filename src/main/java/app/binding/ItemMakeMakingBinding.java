/*
 * Binds the item_make_making layout, whose root is a ShapeConstraintLayout holding eight views: an
 * image, a progress bar and six text views, two of them ShapeTextView. inflate builds the tree and
 * hands its root to bind. bind resolves the views by id in a fixed order and returns the binding
 * only when every one is found. The first null result stops the search, and the exception names
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMakeMakingBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Bound from R.id.ivWorkerCover. The view found there must be a CircleImageView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.textView3.
   */
  @NonNull
  public final TextView label;

  /**
   * Bound from R.id.tvLanguage, and progressText below from R.id.tvProgress.
   */
  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView progressText;

  /**
   * Bound from R.id.tvWorkerCancel and typed as ShapeTextView, so that view must be a
   * ShapeTextView.
   */
  @NonNull
  public final ShapeTextView cancelText;

  /**
   * Bound from R.id.tvWorkerName, and titleText below from R.id.tvWorkerTitle, also as a
   * ShapeTextView.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ShapeTextView titleText;

  public ItemMakeMakingBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull CircleImageView avatarImage, @NonNull ProgressBar progressBar,
      @NonNull TextView label, @NonNull TextView languageText, @NonNull TextView progressText,
      @NonNull ShapeTextView cancelText, @NonNull TextView nameText,
      @NonNull ShapeTextView titleText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.label = label;
    this.languageText = languageText;
    this.progressText = progressText;
    this.cancelText = cancelText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMakeMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is manual and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_make_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeMakingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still naming that view, so the return
    // below runs only when all eight are found.
    missingId: {
      id = R.id.ivWorkerCover;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView languageText = ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tvWorkerCancel;
      ShapeTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvWorkerTitle;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed.
      return new ItemMakeMakingBinding((ShapeConstraintLayout) rootView, avatarImage, progressBar,
          label, languageText, progressText, cancelText, nameText, titleText);
    }
    // For example, if R.id.ivWorkerCover and R.id.progressBar resolve but R.id.textView3 does not,
    // the message names textView3, and the later five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
