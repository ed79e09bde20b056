/*
 * Binds the dialog_song_more layout: a ShapeConstraintLayout root holding a close icon and four
 * ShapeTextView views found by the ids tvDelete, tvEdit, tvReport and tvShare. inflate creates the
 * tree and passes it to bind. bind checks the five ids in order and returns a binding only when
 * all five exist; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code dialog_song_more} view.
 */
public final class DialogSongMoreBinding implements ViewBinding {
  /**
   * Typed as ShapeConstraintLayout rather than a plain View, so getRoot's callers receive that
   * type without a cast.
   */
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShapeTextView deleteButton;

  @NonNull
  public final ShapeTextView editButton;

  @NonNull
  public final ShapeTextView reportButton;

  @NonNull
  public final ShapeTextView shareButton;

  /**
   * Arguments are positional and match the order of bind's lookups and constructor call; a view
   * added to the layout must be inserted at the same position in both places.
   */
  public DialogSongMoreBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull ShapeTextView deleteButton,
      @NonNull ShapeTextView editButton, @NonNull ShapeTextView reportButton,
      @NonNull ShapeTextView shareButton) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.reportButton = reportButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSongMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided separately below, so bind always receives the inflated root rather than
    // parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_song_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it identifies the missing view. For
    // example, if tvReport is absent, ivClose, tvDelete and tvEdit are found and the exception
    // names tvReport.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      ShapeTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ShapeTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tvReport;
      ShapeTextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.tvShare;
      ShapeTextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout for this cast to succeed; any other type fails
      // with ClassCastException, after the children were found.
      return new DialogSongMoreBinding((ShapeConstraintLayout) rootView, closeIcon, deleteButton,
          editButton, reportButton, shareButton);
    }
    // Only a break reaches this point; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
