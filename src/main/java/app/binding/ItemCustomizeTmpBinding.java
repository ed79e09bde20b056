/*
 * Holds typed, non-null references to the views of the item_customize_tmp layout, whose root is a
 * ShapeConstraintLayout. inflate inflates the layout, optionally attaches it to parent, and passes
 * the root to bind. bind first casts the root itself into shapeRoot, then looks up eight child
 * views by id in a fixed order, returning a full binding or throwing with the name of the first
 * missing id. rootView and shapeRoot end up as the same object, so the binding carries nine
 * distinct views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCustomizeTmpBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final ShapeConstraintLayout shapeRoot;

  @NonNull
  public final ShapeImageView imgDelete;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivMakeLabel;

  @NonNull
  public final ImageView ivTopEdit;

  @NonNull
  public final ImageView ivTopShare;

  /**
   * Read from R.id.svTempBg.
   */
  @NonNull
  public final ShapeView bgView;

  @NonNull
  public final TextView tvCustomizeName;

  /**
   * An ImageView read from R.id.tvShareLabel; the cast in bind requires that id to name an
   * ImageView.
   */
  @NonNull
  public final ImageView ivShareLabel;

  public ItemCustomizeTmpBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout shapeRoot, @NonNull ShapeImageView imgDelete,
      @NonNull CircleImageView imgPhoto, @NonNull ImageView ivMakeLabel,
      @NonNull ImageView ivTopEdit, @NonNull ImageView ivTopShare, @NonNull ShapeView bgView,
      @NonNull TextView tvCustomizeName, @NonNull ImageView ivShareLabel) {
    this.rootView = rootView;
    this.shapeRoot = shapeRoot;
    this.imgDelete = imgDelete;
    this.imgPhoto = imgPhoto;
    this.ivMakeLabel = ivMakeLabel;
    this.ivTopEdit = ivTopEdit;
    this.ivTopShare = ivTopShare;
    this.bgView = bgView;
    this.tvCustomizeName = tvCustomizeName;
    this.ivShareLabel = ivShareLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    // Same object as getRoot and as shapeRoot.
    return rootView;
  }

  @NonNull
  public static ItemCustomizeTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomizeTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_customize_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomizeTmpBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ShapeConstraintLayout fails at
      // once with ClassCastException, before any child is searched for.
      com.hjq.shape.layout.ShapeConstraintLayout shapeRoot = (com.hjq.shape.layout.ShapeConstraintLayout) rootView;

      // Failed lookups break out with id holding the id that was not found; if imgDelete and
      // tvCustomizeName are both missing, imgDelete is reported because it is looked up first.
      id = R.id.imgDelete;
      ShapeImageView imgDelete = (ShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      CircleImageView imgPhoto = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.ivMakeLabel;
      ImageView ivMakeLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMakeLabel == null) {
        break missingId;
      }

      id = R.id.ivTopEdit;
      ImageView ivTopEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopEdit == null) {
        break missingId;
      }

      id = R.id.ivTopShare;
      ImageView ivTopShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopShare == null) {
        break missingId;
      }

      // A missing background view is reported as svTempBg, the resource name, not as bgView.
      id = R.id.svTempBg;
      ShapeView bgView = (ShapeView) ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tvCustomizeName;
      TextView tvCustomizeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeName == null) {
        break missingId;
      }

      id = R.id.tvShareLabel;
      ImageView ivShareLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShareLabel == null) {
        break missingId;
      }

      // The root is cast again here; since the earlier cast already succeeded, this one cannot
      // fail.
      return new ItemCustomizeTmpBinding((ShapeConstraintLayout) rootView, shapeRoot, imgDelete,
          imgPhoto, ivMakeLabel, ivTopEdit, ivTopShare, bgView, tvCustomizeName, ivShareLabel);
    }
    // Builds the message from the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
