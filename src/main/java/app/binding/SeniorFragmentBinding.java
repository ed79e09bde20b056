/*
 * Binds the views of the fragment_senior layout, so fragment code can reach its checkboxes, text
 * inputs, progress bars, list and containers through typed fields. inflate creates the tree and
 * delegates to bind, which resolves twenty-nine children in a fixed order. It builds the instance
 * only when all of those children exist. Most fields are renamed from their layout ids; for
 * example, cbInputLyrics becomes inputLyricsCheck and rvStyles becomes stylesList, so a search for
 * an id name will not find the field. The root is cast to ConstraintLayout, so the layout's top
 * element must be one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;

public final class SeniorFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by both getRoot and getRootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.cbInputLyrics. The other plain CheckBox fields follow the same renaming, from
   * a cb-prefixed id to a field ending in Check.
   */
  @NonNull
  public final CheckBox inputLyricsCheck;

  @NonNull
  public final CheckBox playReferenceLyricsCheck;

  @NonNull
  public final CheckBox playReferenceSingerCheck;

  @NonNull
  public final CheckBox referenceSingerCheck;

  @NonNull
  public final CheckBox referenceSongCheck;

  @NonNull
  public final CheckBox songStyleCheck;

  /**
   * Bound from R.id.etInputLyrics, and songNameEdit is bound from R.id.etSongName. Both are
   * ShapeEditText rather than plain EditText.
   */
  @NonNull
  public final ShapeEditText inputLyricsEdit;

  @NonNull
  public final ShapeEditText songNameEdit;

  /**
   * A ConstraintLayout Group bound from R.id.groupLastStyle. Setting its visibility changes every
   * view it references at once.
   */
  @NonNull
  public final Group lastStyleGroup;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView customizeStyleIcon;

  @NonNull
  public final ImageView generateLyricsIcon;

  @NonNull
  public final ImageView makeIcon;

  @NonNull
  public final ImageView writeLyricsIcon;

  /**
   * Bound from R.id.progressBarLyrics, and singerProgress is bound from R.id.progressBarSinger.
   * bind only stores them and sets no progress or visibility.
   */
  @NonNull
  public final ProgressBar lyricsProgress;

  @NonNull
  public final ProgressBar singerProgress;

  /**
   * RecyclerView bound from R.id.rvStyles. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView stylesList;

  /**
   * Bound from R.id.scbModel. It is a ShapeCheckBox, a different type from the plain CheckBox
   * fields above.
   */
  @NonNull
  public final ShapeCheckBox modelCheck;

  @NonNull
  public final ShapeConstraintLayout referenceSingerLayout;

  @NonNull
  public final ShapeConstraintLayout referenceSongLayout;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout16;

  @NonNull
  public final TextView inputContentCountText;

  @NonNull
  public final ImageView lastStyleClearIcon;

  @NonNull
  public final ShapeTextView lastStyleLabel;

  @NonNull
  public final TextView selectSingerText;

  @NonNull
  public final TextView tvSelectSong;

  /**
   * Each parameter keeps the layout id name and is stored in a differently named field. Many
   * parameters share a type, so the argument order in bind must match this parameter order
   * exactly; a swap of two CheckBox or ImageView arguments would compile without error.
   */
  public SeniorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbInputLyrics, @NonNull CheckBox cbPlayReferenceLyrics,
      @NonNull CheckBox cbPlayReferenceSinger, @NonNull CheckBox cbReferenceSinger,
      @NonNull CheckBox cbReferenceSong, @NonNull CheckBox cbSongStyle,
      @NonNull ShapeEditText etInputLyrics, @NonNull ShapeEditText etSongName,
      @NonNull Group groupLastStyle, @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView ivCustomizeStyle, @NonNull ImageView ivGenerateLyrics,
      @NonNull ImageView ivMake, @NonNull ImageView ivWriteLyrics,
      @NonNull ProgressBar progressBarLyrics, @NonNull ProgressBar progressBarSinger,
      @NonNull RecyclerView rvStyles, @NonNull ShapeCheckBox scbModel,
      @NonNull ShapeConstraintLayout sclReferenceSinger,
      @NonNull ShapeConstraintLayout sclReferenceSong,
      @NonNull ShapeConstraintLayout shapeConstraintLayout16,
      @NonNull TextView tvInputContentCount, @NonNull ImageView tvLastStyleClear,
      @NonNull ShapeTextView tvLastStyleLabel, @NonNull TextView tvSelectSinger,
      @NonNull TextView tvSelectSong) {
    this.rootView = rootView;
    this.inputLyricsCheck = cbInputLyrics;
    this.playReferenceLyricsCheck = cbPlayReferenceLyrics;
    this.playReferenceSingerCheck = cbPlayReferenceSinger;
    this.referenceSingerCheck = cbReferenceSinger;
    this.referenceSongCheck = cbReferenceSong;
    this.songStyleCheck = cbSongStyle;
    this.inputLyricsEdit = etInputLyrics;
    this.songNameEdit = etSongName;
    this.lastStyleGroup = groupLastStyle;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.customizeStyleIcon = ivCustomizeStyle;
    this.generateLyricsIcon = ivGenerateLyrics;
    this.makeIcon = ivMake;
    this.writeLyricsIcon = ivWriteLyrics;
    this.lyricsProgress = progressBarLyrics;
    this.singerProgress = progressBarSinger;
    this.stylesList = rvStyles;
    this.modelCheck = scbModel;
    this.referenceSingerLayout = sclReferenceSinger;
    this.referenceSongLayout = sclReferenceSong;
    this.shapeConstraintLayout16 = shapeConstraintLayout16;
    this.inputContentCountText = tvInputContentCount;
    this.lastStyleClearIcon = tvLastStyleClear;
    this.lastStyleLabel = tvLastStyleLabel;
    this.selectSingerText = tvSelectSinger;
    this.tvSelectSong = tvSelectSong;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout so that callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes are therefore not
   * turned into LayoutParams until the view is added somewhere.
   */
  @NonNull
  public static SeniorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeniorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that LayoutInflater can build fitting LayoutParams. Attaching is
    // done by the explicit addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_senior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeniorFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Every lookup below either succeeds or breaks out of this block. Example: if all six
    // checkboxes are found but etInputLyrics is absent, id equals R.id.etInputLyrics at the throw,
    // and the remaining lookups never run.
    missingId: {
      id = R.id.cbInputLyrics;
      // The generic result of findChildViewById is cast on assignment, so a view of an unexpected
      // class under this id throws a ClassCastException here rather than returning null.
      CheckBox cbInputLyrics = ViewBindings.findChildViewById(rootView, id);
      if (cbInputLyrics == null) {
        break missingId;
      }

      id = R.id.cbPlayReferenceLyrics;
      CheckBox cbPlayReferenceLyrics = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayReferenceLyrics == null) {
        break missingId;
      }

      id = R.id.cbPlayReferenceSinger;
      CheckBox cbPlayReferenceSinger = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayReferenceSinger == null) {
        break missingId;
      }

      id = R.id.cbReferenceSinger;
      CheckBox cbReferenceSinger = ViewBindings.findChildViewById(rootView, id);
      if (cbReferenceSinger == null) {
        break missingId;
      }

      id = R.id.cbReferenceSong;
      CheckBox cbReferenceSong = ViewBindings.findChildViewById(rootView, id);
      if (cbReferenceSong == null) {
        break missingId;
      }

      id = R.id.cbSongStyle;
      CheckBox cbSongStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbSongStyle == null) {
        break missingId;
      }

      id = R.id.etInputLyrics;
      ShapeEditText etInputLyrics = ViewBindings.findChildViewById(rootView, id);
      if (etInputLyrics == null) {
        break missingId;
      }

      id = R.id.etSongName;
      ShapeEditText etSongName = ViewBindings.findChildViewById(rootView, id);
      if (etSongName == null) {
        break missingId;
      }

      id = R.id.groupLastStyle;
      Group groupLastStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupLastStyle == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.ivCustomizeStyle;
      ImageView ivCustomizeStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomizeStyle == null) {
        break missingId;
      }

      id = R.id.ivGenerateLyrics;
      ImageView ivGenerateLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerateLyrics == null) {
        break missingId;
      }

      id = R.id.ivMake;
      ImageView ivMake = ViewBindings.findChildViewById(rootView, id);
      if (ivMake == null) {
        break missingId;
      }

      id = R.id.ivWriteLyrics;
      ImageView ivWriteLyrics = ViewBindings.findChildViewById(rootView, id);
      if (ivWriteLyrics == null) {
        break missingId;
      }

      id = R.id.progressBarLyrics;
      ProgressBar progressBarLyrics = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLyrics == null) {
        break missingId;
      }

      id = R.id.progressBarSinger;
      ProgressBar progressBarSinger = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSinger == null) {
        break missingId;
      }

      id = R.id.rvStyles;
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = R.id.scbModel;
      ShapeCheckBox scbModel = ViewBindings.findChildViewById(rootView, id);
      if (scbModel == null) {
        break missingId;
      }

      id = R.id.sclReferenceSinger;
      ShapeConstraintLayout sclReferenceSinger = ViewBindings.findChildViewById(rootView, id);
      if (sclReferenceSinger == null) {
        break missingId;
      }

      // This id is written in underscore form, unlike the camel-case ids around it. Only the field
      // sclReferenceSong, later referenceSongLayout, follows the camel-case pattern.
      id = R.id.scl_reference_song;
      ShapeConstraintLayout sclReferenceSong = ViewBindings.findChildViewById(rootView, id);
      if (sclReferenceSong == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout16;
      ShapeConstraintLayout shapeConstraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout16 == null) {
        break missingId;
      }

      id = R.id.tvInputContentCount;
      TextView tvInputContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputContentCount == null) {
        break missingId;
      }

      id = R.id.tvLastStyleClear;
      // The lookup is typed as ImageView even though the id starts with tv. The view under
      // R.id.tvLastStyleClear must therefore be an ImageView, and it is stored in
      // lastStyleClearIcon.
      ImageView tvLastStyleClear = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStyleClear == null) {
        break missingId;
      }

      id = R.id.tvLastStyleLabel;
      ShapeTextView tvLastStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStyleLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectSinger;
      TextView tvSelectSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSinger == null) {
        break missingId;
      }

      id = R.id.tvSelectSong;
      TextView tvSelectSong = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSong == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order. Several arguments share the
      // CheckBox, ImageView or ShapeConstraintLayout type, so the compiler would not catch two of
      // them being swapped.
      return new SeniorFragmentBinding((ConstraintLayout) rootView, cbInputLyrics,
          cbPlayReferenceLyrics, cbPlayReferenceSinger, cbReferenceSinger, cbReferenceSong,
          cbSongStyle, etInputLyrics, etSongName, groupLastStyle, imageView13, imageView14,
          imageView26, imageView27, ivCustomizeStyle, ivGenerateLyrics, ivMake, ivWriteLyrics,
          progressBarLyrics, progressBarSinger, rvStyles, scbModel, sclReferenceSinger,
          sclReferenceSong, shapeConstraintLayout16, tvInputContentCount, tvLastStyleClear,
          tvLastStyleLabel, tvSelectSinger, tvSelectSong);
    }
    // getResourceName converts the last assigned id into its package:type/entry name, so the
    // NullPointerException message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
