/*
 * Gives typed access to the views of the item_local_file layout, whose root is a
 * ShapeConstraintLayout. The inflate overloads inflate that layout, optionally add it to a parent
 * and pass the root to bind. bind resolves nine children by id, in a fixed order, and only builds
 * the binding when all of them exist. The fields are final and set once in the constructor, so a
 * binding keeps pointing at one inflated view tree for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocalFileItemBinding implements ViewBinding {
@NonNull
public final ShapeConstraintLayout rootLayout;

@NonNull
public final CheckBox playCheckBox;
/**
 * A ConstraintLayout Group applies its visibility to the views it references, so this field
 * toggles those views together rather than being a container.
 */
@NonNull
public final Group progressGroup;
@NonNull
public final ImageView moreIcon;
@NonNull
public final ImageView newLabelIcon;
@NonNull
public final SeekBar playSeekBar;
@NonNull
public final TextView descText;
@NonNull
public final TextView nameText;
@NonNull
public final TextView progressText;
@NonNull
public final ShapeTextView changerText;

public LocalFileItemBinding(@NonNull ShapeConstraintLayout rootLayout,
    @NonNull CheckBox playCheckBox, @NonNull Group progressGroup, @NonNull ImageView moreIcon,
    @NonNull ImageView newLabelIcon, @NonNull SeekBar playSeekBar, @NonNull TextView descText,
    @NonNull TextView nameText, @NonNull TextView progressText,
    @NonNull ShapeTextView changerText) {
  this.rootLayout = rootLayout;
  this.playCheckBox = playCheckBox;
  this.progressGroup = progressGroup;
  this.moreIcon = moreIcon;
  this.newLabelIcon = newLabelIcon;
  this.playSeekBar = playSeekBar;
  this.descText = descText;
  this.nameText = nameText;
  this.progressText = progressText;
  this.changerText = changerText;
}

@NonNull
public ShapeConstraintLayout getRootLayout() {
  return rootLayout;
}

@Override
@NonNull
public View getRoot() {
  return rootLayout;
}

@NonNull
public static LocalFileItemBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static LocalFileItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only for layout params; with attach false the inflater returns the item
  // root itself, not the parent. That is why bind receives the right view.
  View root = inflater.inflate(R.layout.item_local_file, parent, false);
  // Passing true with a null parent throws on addView, so a caller that attaches must supply the
  // parent.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static LocalFileItemBinding bind(@NonNull View rootView) {
  // Each break leaves the block with the id of the first missing view.
  int id;
  missingId: {
    id = R.id.cb_play;
    // The lookups run in declaration order, cb_play first and tv_start_changer last. Reordering
    // them changes which id is reported when several are missing.
    CheckBox playCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
    if (playCheckBox == null) {
      break missingId;
    }

    id = R.id.group_progress;
    Group progressGroup = (Group) ViewBindings.findChildViewById(rootView, id);
    if (progressGroup == null) {
      break missingId;
    }

    id = R.id.iv_local_more;
    ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (moreIcon == null) {
      break missingId;
    }

    id = R.id.ivNewLabel;
    ImageView newLabelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (newLabelIcon == null) {
      break missingId;
    }

    id = R.id.sb_play;
    SeekBar playSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
    if (playSeekBar == null) {
      break missingId;
    }

    id = R.id.tv_file_desc;
    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (descText == null) {
      break missingId;
    }

    id = R.id.tv_file_name;
    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (nameText == null) {
      break missingId;
    }

    id = R.id.tv_play_progress;
    TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (progressText == null) {
      break missingId;
    }

    id = R.id.tv_start_changer;
    // The cast is to ShapeTextView, so a plain TextView under tv_start_changer would fail with
    // ClassCastException rather than returning null.
    ShapeTextView changerText = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
    if (changerText == null) {
      break missingId;
    }

    // The root cast requires item_local_file to have a ShapeConstraintLayout at its top.
    return new LocalFileItemBinding((ShapeConstraintLayout) rootView, playCheckBox, progressGroup,
        moreIcon, newLabelIcon, playSeekBar, descText, nameText, progressText, changerText);
  }
  // id holds the last value assigned before the break. If sb_play is missing, for instance, the
  // resource name of sb_play is reported even when tv_file_desc is also absent.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
