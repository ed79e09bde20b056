/*
 * Binds the include_parse_image layout, exposing its root, a list, a count label and a download
 * button. inflate creates the tree and passes it to bind, which requires three views by ID and
 * throws, naming the first one missing. Field names differ from the lookup IDs, so the constructor
 * maps each found view onto its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeParseImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final RecyclerView rcvImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeTextView tvDownload;

  /**
   * Arguments map as follows: container to clImage, recyclerView to rcvImage, textView8 to tvCount
   * and tvSaveLocal to tvDownload.
   */
  public IncludeParseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView8, @NonNull ShapeTextView tvSaveLocal) {
    this.rootView = rootView;
    this.clImage = container;
    this.rcvImage = recyclerView;
    this.tvCount = textView8;
    this.tvDownload = tvSaveLocal;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_parse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParseImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all the children are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // This view is found under the tvSaveLocal ID but stored as tvDownload.
      id = R.id.tvSaveLocal;
      ShapeTextView tvSaveLocal = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      return new IncludeParseImageBinding(container, container, recyclerView,
          textView8, tvSaveLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
