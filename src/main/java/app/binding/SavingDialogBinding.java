/*
 * Binds the views of the dialog_saving layout. inflate builds the view tree and hands it to bind,
 * which looks up five required children by id and passes them, together with the root, to the
 * constructor. Some fields are named differently from their layout ids: gifImage comes from
 * R.id.gifImageView, and contentText comes from R.id.tvContent. A missing child makes bind throw
 * before any instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.yinyuepai.R;

import pl.droidsonroids.gif.GifImageView;

public final class SavingDialogBinding implements ViewBinding {
  /**
   * Root of the inflated dialog, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * GifImageView from the android-gif-drawable library. This class only holds the reference and
   * neither starts nor stops any animation.
   */
  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ShapeImageView imageView14;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout9;

  @NonNull
  public final TextView textView58;

  @NonNull
  public final TextView contentText;

  /**
   * Parameter names follow the layout ids, while the fields use other names. For example,
   * tvContent is stored in contentText.
   */
  public SavingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifImageView,
      @NonNull ShapeImageView imageView14,
      @NonNull ShapeConstraintLayout shapeConstraintLayout9, @NonNull TextView textView58,
      @NonNull TextView tvContent) {
    this.rootLayout = rootView;
    this.gifImage = gifImageView;
    this.imageView14 = imageView14;
    this.shapeConstraintLayout9 = shapeConstraintLayout9;
    this.textView58 = textView58;
    this.contentText = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static SavingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then optionally adds the root to parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Same first-failure scheme as bind in the customer dialog: id is updated before each lookup,
    // so after a break it names the view that was not found.
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ShapeImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout9;
      ShapeConstraintLayout shapeConstraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout9 == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = ViewBindings.findChildViewById(rootView, id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast means the layout's top element must be a ConstraintLayout, or this line throws a
      // ClassCastException.
      return new SavingDialogBinding((ConstraintLayout) rootView, gifImageView, imageView14,
          shapeConstraintLayout9, textView58, tvContent);
    }
    // Resolves the failing id to its resource name so that the exception message identifies which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
