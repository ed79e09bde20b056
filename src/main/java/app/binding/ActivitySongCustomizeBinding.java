/*
 * Holds typed references to the views of the activity_song_customize layout, so callers can reach
 * them without separate findViewById calls. Callers either use one of the inflate overloads, which
 * inflate the layout and hand its root to bind, or call bind on a root they already have. bind
 * looks up 27 child views by id in a fixed order and throws NullPointerException naming the first
 * id it cannot find. If every lookup succeeds, bind passes all the views to the constructor, which
 * stores them in final fields. Each field is set once and refers into the single view tree
 * returned by getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeEditText;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

public final class ActivitySongCustomizeBinding implements ViewBinding {
  /**
   * Root of the layout, and the same object that getRootLayout and getRoot return. bind obtains it
   * by casting the root view, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Field names here do not always match layout ids: this one holds the view with id
   * btnCustomConfirm, and the constructor comment lists the other renamed pairs.
   */
  @NonNull
  public final ImageView makeButton;

  @NonNull
  public final CheckBox playToggle;

  @NonNull
  public final CheckBox optionCheckBox;

  /**
   * A ConstraintLayout Group with id groupClipAudio; it is a helper that references other views by
   * id rather than a container that holds them as children.
   */
  @NonNull
  public final Group audioLayout;

  @NonNull
  public final CircleImageView coverImage;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView importLayout;

  @NonNull
  public final ImageView questionButton;

  @NonNull
  public final ShapeRecyclerView rcvChannel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout13;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout15;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  @NonNull
  public final TextView textView81;

  @NonNull
  public final TextView textView82;

  /**
   * Typed as TitleBar and found under id titleBar, whatever its field name.
   */
  @NonNull
  public final TitleBar balanceView;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tvBottomTips8;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final ImageView importButton;

  @NonNull
  public final ShapeEditText nameInput;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView priceText;

  /**
   * Stores each view in its field, and several fields are named differently from their ids:
   * cbPlayAudio goes to playToggle, cbShare to optionCheckBox, groupClipAudio to audioLayout,
   * ivAddHeader to coverImage, ivNoneAudio to importLayout, ivQuestion to questionButton, titleBar
   * to balanceView, tvAudioTimeTip to limitText, tvBottomTips to hintText, tvEndTime to
   * totalTimeText, tvImportVoice to importButton, tvNickName to nameInput, tvStartRecord to
   * recordButton, tvStartTime to currentTimeText and tvUseGoldNum to priceText.
   */
  public ActivitySongCustomizeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnCustomConfirm, @NonNull CheckBox cbPlayAudio,
      @NonNull CheckBox cbShare, @NonNull Group groupClipAudio, @NonNull CircleImageView ivAddHeader,
      @NonNull ImageView ivClear, @NonNull ImageView ivNoneAudio, @NonNull ImageView ivQuestion,
      @NonNull ShapeRecyclerView rcvChannel, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout shapeConstraintLayout13,
      @NonNull ShapeConstraintLayout shapeConstraintLayout15, @NonNull TextView textView75,
      @NonNull TextView textView79, @NonNull TextView textView80, @NonNull TextView textView81,
      @NonNull TextView textView82, @NonNull TitleBar titleBar, @NonNull TextView tvAudioTimeTip,
      @NonNull TextView tvBottomTips, @NonNull TextView tvBottomTips8, @NonNull TextView tvEndTime,
      @NonNull ImageView tvImportVoice, @NonNull ShapeEditText tvNickName,
      @NonNull ImageView tvStartRecord, @NonNull TextView tvStartTime,
      @NonNull TextView tvUseGoldNum) {
    this.rootLayout = rootLayout;
    this.makeButton = btnCustomConfirm;
    this.playToggle = cbPlayAudio;
    this.optionCheckBox = cbShare;
    this.audioLayout = groupClipAudio;
    this.coverImage = ivAddHeader;
    this.ivClear = ivClear;
    this.importLayout = ivNoneAudio;
    this.questionButton = ivQuestion;
    this.rcvChannel = rcvChannel;
    this.seekBar = seekBar;
    this.shapeConstraintLayout13 = shapeConstraintLayout13;
    this.shapeConstraintLayout15 = shapeConstraintLayout15;
    this.textView75 = textView75;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.balanceView = titleBar;
    this.limitText = tvAudioTimeTip;
    this.hintText = tvBottomTips;
    this.tvBottomTips8 = tvBottomTips8;
    this.totalTimeText = tvEndTime;
    this.importButton = tvImportVoice;
    this.nameInput = tvNickName;
    this.recordButton = tvStartRecord;
    this.currentTimeText = tvStartTime;
    this.priceText = tvUseGoldNum;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout, so callers can use
   * ConstraintLayout methods without casting.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Implements the ViewBinding contract by returning the root that bind cast from the inflated
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not generated from any parent and
   * the view is not attached anywhere; the caller must attach it.
   */
  @NonNull
  public static ActivitySongCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent is used only
    // to build the root's layout parameters, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_song_customize, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves as the common end point of both inflate overloads. It can be called directly on a
   * root view of this layout that was inflated elsewhere.
   */
  @NonNull
  public static ActivitySongCustomizeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code.
    // id always holds the id of the last lookup attempted, so when the block is left by break it
    // is the missing one.
    missingId: {
      id = R.id.btnCustomConfirm;
      // findChildViewById returns null rather than throwing when no view with that id is found
      // under the root, which is why each result is checked before the next lookup.
      ImageView btnCustomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomConfirm == null) {
        break missingId;
      }

      id = R.id.cbPlayAudio;
      CheckBox cbPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayAudio == null) {
        break missingId;
      }

      id = R.id.cbShare;
      CheckBox cbShare = ViewBindings.findChildViewById(rootView, id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.groupClipAudio;
      Group groupClipAudio = ViewBindings.findChildViewById(rootView, id);
      if (groupClipAudio == null) {
        break missingId;
      }

      id = R.id.ivAddHeader;
      CircleImageView ivAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHeader == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivNoneAudio;
      ImageView ivNoneAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNoneAudio == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.rcvChannel;
      ShapeRecyclerView rcvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rcvChannel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout13;
      ShapeConstraintLayout shapeConstraintLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout13 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout15;
      ShapeConstraintLayout shapeConstraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (shapeConstraintLayout15 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = ViewBindings.findChildViewById(rootView, id);
      if (textView80 == null) {
        break missingId;
      }

      id = R.id.textView81;
      TextView textView81 = ViewBindings.findChildViewById(rootView, id);
      if (textView81 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = ViewBindings.findChildViewById(rootView, id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAudioTimeTip;
      TextView tvAudioTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTimeTip == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips8;
      TextView tvBottomTips8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips8 == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvImportVoice;
      ImageView tvImportVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvImportVoice == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      ShapeEditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvStartRecord;
      ImageView tvStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRecord == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUseGoldNum;
      TextView tvUseGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGoldNum == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The root is cast here, so a root of another
      // type fails with ClassCastException only after every child was found.
      return new ActivitySongCustomizeBinding((ConstraintLayout) rootView, btnCustomConfirm,
          cbPlayAudio, cbShare, groupClipAudio, ivAddHeader, ivClear, ivNoneAudio, ivQuestion,
          rcvChannel, seekBar, shapeConstraintLayout13, shapeConstraintLayout15, textView75,
          textView79, textView80, textView81, textView82, titleBar, tvAudioTimeTip, tvBottomTips,
          tvBottomTips8, tvEndTime, tvImportVoice, tvNickName, tvStartRecord, tvStartTime,
          tvUseGoldNum);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing cbShare view produces a message ending in id/cbShare rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
