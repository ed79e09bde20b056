/*
 * Binds the views of the dialog_record_new layout, whose root is a ShapeConstraintLayout, to
 * public final fields: a record checkbox, a close image, a sample list, a Group, two WaveView
 * instances and several text labels. The inflate overloads build the layout and hand its root to
 * bind. bind looks up the fourteen required ids in a fixed order and calls the constructor only
 * when every one is found. On the first missing id it throws a NullPointerException with that id's
 * resource name, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.WaveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecordDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout; bind casts its argument to ShapeConstraintLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRecord;

  /**
   * A ConstraintLayout Group; its visibility applies to the views it references, yet bind still
   * requires it by id like any drawn view.
   */
  @NonNull
  public final Group groupWaveView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeRecyclerView srvRecordSampleContent;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordCancel;

  @NonNull
  public final TextView tvRecordSampleTitle;

  @NonNull
  public final TextView tvRecordSave;

  @NonNull
  public final TextView tvUseGoldNum;

  /**
   * waveViewLeft and waveViewRight are separate views under distinct ids, and bind requires both.
   */
  @NonNull
  public final WaveView waveViewLeft;

  @NonNull
  public final WaveView waveViewRight;

  /**
   * Eight TextView parameters follow one another, so two swapped labels still compile and bind
   * each field to the other view; bind passes values in exactly this order.
   */
  public RecordDialogBinding(@NonNull ShapeConstraintLayout rootView, @NonNull CheckBox cbRecord,
      @NonNull Group groupWaveView, @NonNull ImageView ivClose,
      @NonNull ShapeRecyclerView srvRecordSampleContent, @NonNull TextView textView49,
      @NonNull TextView textView55, @NonNull TextView textView7, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordCancel, @NonNull TextView tvRecordSampleTitle,
      @NonNull TextView tvRecordSave, @NonNull TextView tvUseGoldNum,
      @NonNull WaveView waveViewLeft, @NonNull WaveView waveViewRight) {
    this.rootView = rootView;
    this.cbRecord = cbRecord;
    this.groupWaveView = groupWaveView;
    this.ivClose = ivClose;
    this.srvRecordSampleContent = srvRecordSampleContent;
    this.textView49 = textView49;
    this.textView55 = textView55;
    this.textView7 = textView7;
    this.tvRecord = tvRecord;
    this.tvRecordCancel = tvRecordCancel;
    this.tvRecordSampleTitle = tvRecordSampleTitle;
    this.tvRecordSave = tvRecordSave;
    this.tvUseGoldNum = tvUseGoldNum;
    this.waveViewLeft = waveViewLeft;
    this.waveViewRight = waveViewRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root as a plain View so code that only knows ViewBinding can use it.
    return rootView;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    // Same object as getRoot, typed as ShapeConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the caller must add it to a window or
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the dialog's own root instead of the parent, which bind needs
    // for its search and cast; attachment, when requested, happens on the next step.
    View root = inflater.inflate(R.layout.dialog_record_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if cb_record and group_waveView are found but ivClose is not, the break leaves
    // id at R.id.ivClose and the ids after it are never looked up.
    missingId: {
      id = R.id.cb_record;
      // findChildViewById searches below rootView and returns null when no view has this id; a
      // view of another class under the id fails with ClassCastException at this assignment.
      CheckBox cbRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbRecord == null) {
        break missingId;
      }

      id = R.id.group_waveView;
      Group groupWaveView = ViewBindings.findChildViewById(rootView, id);
      if (groupWaveView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.srvRecordSampleContent;
      ShapeRecyclerView srvRecordSampleContent = ViewBindings.findChildViewById(rootView, id);
      if (srvRecordSampleContent == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_cancel;
      TextView tvRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordCancel == null) {
        break missingId;
      }

      id = R.id.tvRecordSampleTitle;
      TextView tvRecordSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSampleTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_save;
      TextView tvRecordSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordSave == null) {
        break missingId;
      }

      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      id = R.id.waveViewLeft;
      WaveView waveViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (waveViewLeft == null) {
        break missingId;
      }

      id = R.id.waveViewRight;
      WaveView waveViewRight = ViewBindings.findChildViewById(rootView, id);
      if (waveViewRight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so every argument is non-null.
      return new RecordDialogBinding((ShapeConstraintLayout) rootView, cbRecord, groupWaveView,
          ivClose, srvRecordSampleContent, textView49, textView55, textView7, tvRecord,
          tvRecordCancel, tvRecordSampleTitle, tvRecordSave, tvUseGoldNum, waveViewLeft,
          waveViewRight);
    }
    // Only reached through a break; the resource name, of the form package:type/entry, makes the
    // error point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
