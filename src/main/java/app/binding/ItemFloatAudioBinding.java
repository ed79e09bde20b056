/*
 * Binds a list-item layout with a ConstraintLayout root, an image and two ShapeTextViews, so a
 * caller can reach them without repeated lookups. bind checks the three ids in order and throws a
 * NullPointerException naming the first one absent, so every field is set once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class ItemFloatAudioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ShapeTextView tvFloatName;

  @NonNull
  public final ShapeTextView tvUse;

  public ItemFloatAudioBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAudio,
      @NonNull ShapeTextView tvFloatName, @NonNull ShapeTextView tvUse) {
    this.root = root;
    this.ivAudio = ivAudio;
    this.tvFloatName = tvFloatName;
    this.tvUse = tvUse;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params. To place the item in a
    // container with fitting params, use the three-argument inflate with that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Reaching the end of this block means every lookup succeeded and the method returned. Only a
    // break leads to the exception below.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tvFloatName;
      ShapeTextView tvFloatName = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatName == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ShapeTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast needs the item layout's root to be a ConstraintLayout. Any other root type throws
      // a ClassCastException, and only after all three children were found.
      return new ItemFloatAudioBinding((ConstraintLayout) rootView, ivAudio, tvFloatName, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
