/*
 * Binds the upload-method dialog layout: a close image and three text views for the title, record
 * and import choices. Both inflate methods build the tree from dialog_upload_method and pass its
 * root to bind. bind checks the four ids in a fixed order and stops at the first miss, reporting
 * it in a NullPointerException. Otherwise it casts the root to ShapeConstraintLayout and returns
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUploadMethodBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ShapeConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivClose;

  @androidx.annotation.NonNull
  public final TextView tvUploadImport;

  @androidx.annotation.NonNull
  public final TextView tvUploadRecord;

  @androidx.annotation.NonNull
  public final TextView tvUploadTitle;

  /**
   * Stores the views exactly as bind found them; nothing here checks them again, so callers that
   * skip bind must supply real views themselves.
   */
  public DialogUploadMethodBinding(@androidx.annotation.NonNull ShapeConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView ivClose, @androidx.annotation.NonNull TextView tvUploadImport,
      @androidx.annotation.NonNull TextView tvUploadRecord, @androidx.annotation.NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvUploadImport = tvUploadImport;
    this.tvUploadRecord = tvUploadRecord;
    this.tvUploadTitle = tvUploadTitle;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogUploadMethodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogUploadMethodBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater only takes layout params from parent; attaching
    // is left to the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_upload_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogUploadMethodBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is ivClose, tv_upload_import, tv_upload_record, then tv_upload_title. If the
    // import and title views are both missing, only tv_upload_import is reported, because the
    // block is left there.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_upload_import;
      TextView tvUploadImport = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImport == null) {
        break missingId;
      }

      id = R.id.tv_upload_record;
      TextView tvUploadRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadRecord == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // Runs only once all four views were found; a root that is not a ShapeConstraintLayout fails
      // here with ClassCastException instead of the missing-view message.
      return new DialogUploadMethodBinding((ShapeConstraintLayout) rootView, ivClose,
          tvUploadImport, tvUploadRecord, tvUploadTitle);
    }
    // Produces a message name such as "com.sysaza.yinyuepai:id/tv_upload_record".
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the id of the failed lookup, so the message reflects the first
    // gap in the fixed lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
