/*
 * Binds the dialog_volume_set layout: a ShapeConstraintLayout root with close and confirm images,
 * a SeekBar and three text views. inflate builds the tree and hands it to bind, which looks up
 * each child by id in declaration order. It throws a NullPointerException naming the first id it
 * cannot find. Callers then work with the views only through the returned fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VolumeSetDialogBinding implements ViewBinding {

  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * Typed as the framework SeekBar, so its progress and change listener are reached directly from
   * this field.
   */
  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView tvVolumePro;

  /**
   * Positional parameters of repeated types, such as the three TextViews, still compile if
   * swapped, so this list must keep the same order as the call in bind.
   */
  public VolumeSetDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivConfirm, @NonNull SeekBar sbVolume,
      @NonNull TextView textView38, @NonNull TextView textView40, @NonNull TextView tvVolumePro) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.sbVolume = sbVolume;
    this.textView38 = textView38;
    this.textView40 = textView40;
    this.tvVolumePro = tvVolumePro;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumeSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumeSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_volume_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumeSetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming exactly the view that was missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      SeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.tvVolumePro;
      TextView tvVolumePro = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumePro == null) {
        break missingId;
      }

      return new VolumeSetDialogBinding((ShapeConstraintLayout) rootView, ivClose, ivConfirm,
          sbVolume, textView38, textView40, tvVolumePro);
    }
    // Example: with sbVolume absent, ivClose and ivConfirm pass, the break happens at sbVolume,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
