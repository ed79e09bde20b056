/*
 * Binds a share-item layout with a LinearLayout root into one image reference and one text
 * reference. bind looks up the two ids in order and throws a NullPointerException naming the first
 * one missing, so a returned binding has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysaza.widget.view.ScaleImageView;
import com.sysaza.yinyuepai.R;

public final class ShareItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScaleImageView shareImage;

  /**
   * Typed AppCompatTextView. The view at tv_share_text must be an instance of it at runtime, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView shareText;

  public ShareItemBinding(@NonNull LinearLayout root, @NonNull ScaleImageView shareImage,
      @NonNull AppCompatTextView shareText) {
    this.root = root;
    this.shareImage = shareImage;
    this.shareText = shareText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field names drop the iv_ and tv_ prefixes of their ids (iv_share_image,
      // tv_share_text), so search the layout by id, not by field name.
      id = R.id.iv_share_image;
      ScaleImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws a
      // ClassCastException.
      return new ShareItemBinding((LinearLayout) rootView, shareImage, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
