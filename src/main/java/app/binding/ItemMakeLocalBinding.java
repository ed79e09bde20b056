/*
 * Binds one item_make_local entry: a ShapeConstraintLayout root with eight required children. The
 * children include a play checkbox, a selection checkbox, a seek bar, three text labels, a delete
 * action and a ConstraintLayout Group. inflate creates the tree and passes it to bind. bind
 * resolves the ids in order and builds the binding only when all eight are found; otherwise it
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

/**
 * ViewBinding for {@code item_make_local} view.
 */
public final class ItemMakeLocalBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final CheckBox cbPlay;

  /**
   * A ConstraintLayout Group draws nothing itself; a visibility set on it is applied to every view
   * it references, so this single field can show or hide those views together.
   */
  @NonNull
  public final Group group_progress;

  @NonNull
  public final CheckBox itemChecked;

  /**
   * Found through the id sb_play; bind is where each field is matched to its id, since several
   * field names differ from their ids.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView fileDesc;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView playProgress;

  @NonNull
  public final ShapeTextView workerDelete;

  /**
   * Arguments are positional and follow bind's lookup order; groupProgress is stored in
   * group_progress.
   */
  public ItemMakeLocalBinding(@NonNull ShapeConstraintLayout root, @NonNull CheckBox cbPlay,
      @NonNull Group groupProgress, @NonNull CheckBox itemChecked, @NonNull SeekBar progressBar,
      @NonNull TextView fileDesc, @NonNull TextView fileName, @NonNull TextView playProgress,
      @NonNull ShapeTextView workerDelete) {
    this.root = root;
    this.cbPlay = cbPlay;
    this.group_progress = groupProgress;
    this.itemChecked = itemChecked;
    this.progressBar = progressBar;
    this.fileDesc = fileDesc;
    this.fileName = fileName;
    this.playProgress = playProgress;
    this.workerDelete = workerDelete;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMakeLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it; the view is attached below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_make_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeLocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it names the missing view. For example, if
    // tv_file_name is absent, the five lookups before it succeed and the exception names
    // tv_file_name.
    missingId: {
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.itemChecked;
      CheckBox itemChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemChecked == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_file_desc;
      TextView fileDesc = ViewBindings.findChildViewById(rootView, id);
      if (fileDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.tv_play_progress;
      TextView playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.tvWorkerDelete;
      ShapeTextView workerDelete = ViewBindings.findChildViewById(rootView, id);
      if (workerDelete == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top-level view is not a
      // ShapeConstraintLayout.
      return new ItemMakeLocalBinding((ShapeConstraintLayout) rootView, cbPlay, groupProgress,
          itemChecked, progressBar, fileDesc, fileName, playProgress, workerDelete);
    }
    // Reached only through a break; getResourceName gives the readable package:type/entry form of
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
