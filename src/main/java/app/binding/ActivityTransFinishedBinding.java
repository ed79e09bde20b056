/*
 * Binds the activity_trans_finished layout: a ConstraintLayout root and seven required children,
 * among them a title bar, an editable text field, a seek bar with start and end time labels, and a
 * play checkbox. inflate creates the tree and hands it to bind. bind resolves each id in order and
 * builds the binding only if all seven views are present; otherwise it throws with the name of the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code activity_trans_finished} view.
 */
public final class ActivityTransFinishedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final ShapeEditText contentEdit;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView copyText;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startTime;

  /**
   * Arguments follow bind's lookup order, which here matches the field order; bind's constructor
   * call must keep this order when a view is added.
   */
  public ActivityTransFinishedBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox playCheckBox, @NonNull ShapeEditText contentEdit,
      @NonNull SeekBar seekBar, @NonNull TitleBar titleBar, @NonNull ImageView copyText,
      @NonNull TextView endTime, @NonNull TextView startTime) {
    this.root = root;
    this.playCheckBox = playCheckBox;
    this.contentEdit = contentEdit;
    this.seekBar = seekBar;
    this.titleBar = titleBar;
    this.copyText = copyText;
    this.endTime = endTime;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTransFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching is left to the check below; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_trans_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransFinishedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it still holds the missing view's id. For
    // example, if etContent is missing, the cb_play lookup succeeds and the exception names
    // etContent.
    missingId: {
      id = R.id.cb_play;
      CheckBox playCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCheckBox == null) {
        break missingId;
      }

      id = R.id.etContent;
      ShapeEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCopyText;
      ImageView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, and fails with
      // ClassCastException otherwise.
      return new ActivityTransFinishedBinding((ConstraintLayout) rootView, playCheckBox,
          contentEdit, seekBar, titleBar, copyText, endTime, startTime);
    }
    // Reached only through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
