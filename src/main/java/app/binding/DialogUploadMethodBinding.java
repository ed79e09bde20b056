package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import v3.c_2;
import v3.d_2;

/**
 * Holds the close icon and three text views of dialog_upload_method. All four are required, and
 * bind throws on the first one missing.
 */
public final class DialogUploadMethodBinding implements c_2 {
  @j.n0_2
  public final ShapeConstraintLayout rootView;

  @j.n0_2
  public final ImageView ivClose;

  @j.n0_2
  public final TextView tvUploadImport;

  @j.n0_2
  public final TextView tvUploadRecord;

  @j.n0_2
  public final TextView tvUploadTitle;

  public DialogUploadMethodBinding(@j.n0_2 ShapeConstraintLayout rootView,
      @j.n0_2 ImageView ivClose, @j.n0_2 TextView tvUploadImport,
      @j.n0_2 TextView tvUploadRecord, @j.n0_2 TextView tvUploadTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvUploadImport = tvUploadImport;
    this.tvUploadRecord = tvUploadRecord;
    this.tvUploadTitle = tvUploadTitle;
  }

  @j.n0_2
  @Override
  public View getRoot() {
    return rootView;
  }

  @j.n0_2
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @j.n0_2
  public static DialogUploadMethodBinding inflate(@j.n0_2 LayoutInflater inflater) {
    // A null parent means no container layout params, so the layout_* attributes of the XML root
    // are ignored.
    return inflate(inflater, null, false);
  }

  @j.n0_2
  public static DialogUploadMethodBinding inflate(@j.n0_2 LayoutInflater inflater,
      @j.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dialog_upload_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j.n0_2
  public static DialogUploadMethodBinding bind(@j.n0_2 View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.ivClose;
      ImageView ivClose = d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // These ids are snake case while the fields are camel case, so renaming a view in the layout
      // means updating its lookup here.
      id = R.ViewIds.tv_upload_import;
      TextView tvUploadImport = d_2.a(rootView, id);
      if (tvUploadImport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_upload_record;
      TextView tvUploadRecord = d_2.a(rootView, id);
      if (tvUploadRecord == null) {
        break missingId;
      }

      id = R.ViewIds.tv_upload_title;
      TextView tvUploadTitle = d_2.a(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShapeConstraintLayout.
      return new DialogUploadMethodBinding((ShapeConstraintLayout) rootView, ivClose,
          tvUploadImport, tvUploadRecord, tvUploadTitle);
    }
    // Produces a message name such as "com.sysaza.yinyuepai:id/tv_upload_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
