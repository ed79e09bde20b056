/*
 * Gives typed access to the views of the activity_sound_customize layout. inflate builds the view
 * tree and passes it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves thirty-three required child ids one at a time in a fixed order. If every one is
 * present, it hands them with the root to the constructor, which stores each in a final field. A
 * missing id stops the chain and raises a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.view.CircleImageView;

public final class ActivitySoundCustomizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnCustomConfirm;

  @NonNull
  public final CheckBox cbPlayAudio;

  @NonNull
  public final CheckBox cbShare;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references.
   * Changing this field's visibility therefore shows or hides those referenced views, not a
   * container of its own.
   */
  @NonNull
  public final Group groupClipAudio;

  @NonNull
  public final CircleImageView ivAddHeader;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEmoEdit;

  @NonNull
  public final ImageView ivNoneAudio;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Typed ShapeRecyclerView, while rcvEmo is a plain RecyclerView. The lookup's result is cast to
   * the declared type, so the XML must declare a compatible class under each id or bind fails with
   * a ClassCastException.
   */
  @NonNull
  public final ShapeRecyclerView rcvChannel;

  @NonNull
  public final RecyclerView rcvEmo;

  @NonNull
  public final ShapeCheckBox scbChannel;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Filled from id shapeConstraintLayout13, not from an id matching the field name. layoutClip15
   * likewise comes from shapeConstraintLayout15.
   */
  @NonNull
  public final ShapeConstraintLayout layoutClip13;

  @NonNull
  public final ShapeConstraintLayout layoutClip15;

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

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAudioTimeTip;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips6;

  /**
   * Holds the view looked up under id tvBottomTips8. The field name, the constructor parameter
   * that fills it (tvBottomTips8) and the layout id do not all match.
   */
  @NonNull
  public final TextView tvCustomNotice;

  @NonNull
  public final ShapeTextView tvDeleteEmo;

  @NonNull
  public final ShapeTextView tvEmoName;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Declared as ImageView, not TextView. The layout must put a view assignable to ImageView under
   * id tvImportVoice, and the same holds for tvStartRecord.
   */
  @NonNull
  public final ImageView tvImportVoice;

  /**
   * Typed ShapeEditText, the only editable text field this binding exposes.
   */
  @NonNull
  public final ShapeEditText tvNickName;

  @NonNull
  public final ImageView tvStartRecord;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUseGoldNum;

  public ActivitySoundCustomizeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnCustomConfirm, @NonNull CheckBox cbPlayAudio, @NonNull CheckBox cbShare,
      @NonNull Group groupClipAudio, @NonNull CircleImageView ivAddHeader, @NonNull ImageView ivClear,
      @NonNull ImageView ivEmoEdit, @NonNull ImageView ivNoneAudio, @NonNull ImageView ivQuestion,
      @NonNull ShapeRecyclerView rcvChannel, @NonNull RecyclerView rcvEmo,
      @NonNull ShapeCheckBox scbChannel, @NonNull SeekBar seekBar,
      @NonNull ShapeConstraintLayout layoutClip13,
      @NonNull ShapeConstraintLayout layoutClip15, @NonNull TextView textView75,
      @NonNull TextView textView79, @NonNull TextView textView80, @NonNull TextView textView81,
      @NonNull TextView textView82, @NonNull TitleBar titleBar, @NonNull TextView tvAudioTimeTip,
      @NonNull TextView tvBottomTips, @NonNull TextView tvBottomTips6,
      @NonNull TextView tvBottomTips8, @NonNull ShapeTextView tvDeleteEmo,
      @NonNull ShapeTextView tvEmoName, @NonNull TextView tvEndTime,
      @NonNull ImageView tvImportVoice, @NonNull ShapeEditText tvNickName,
      @NonNull ImageView tvStartRecord, @NonNull TextView tvStartTime,
      @NonNull TextView tvUseGoldNum) {
    this.rootLayout = rootLayout;
    this.btnCustomConfirm = btnCustomConfirm;
    this.cbPlayAudio = cbPlayAudio;
    this.cbShare = cbShare;
    this.groupClipAudio = groupClipAudio;
    this.ivAddHeader = ivAddHeader;
    this.ivClear = ivClear;
    this.ivEmoEdit = ivEmoEdit;
    this.ivNoneAudio = ivNoneAudio;
    this.ivQuestion = ivQuestion;
    this.rcvChannel = rcvChannel;
    this.rcvEmo = rcvEmo;
    this.scbChannel = scbChannel;
    this.seekBar = seekBar;
    this.layoutClip13 = layoutClip13;
    this.layoutClip15 = layoutClip15;
    this.textView75 = textView75;
    this.textView79 = textView79;
    this.textView80 = textView80;
    this.textView81 = textView81;
    this.textView82 = textView82;
    this.titleBar = titleBar;
    this.tvAudioTimeTip = tvAudioTimeTip;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips6 = tvBottomTips6;
    // This is where the parameter tvBottomTips8 is stored under the name tvCustomNotice. Code that
    // wants this view must read tvCustomNotice.
    this.tvCustomNotice = tvBottomTips8;
    this.tvDeleteEmo = tvDeleteEmo;
    this.tvEmoName = tvEmoName;
    this.tvEndTime = tvEndTime;
    this.tvImportVoice = tvImportVoice;
    this.tvNickName = tvNickName;
    this.tvStartRecord = tvStartRecord;
    this.tvStartTime = tvStartTime;
    this.tvUseGoldNum = tvUseGoldNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, already cast to ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivitySoundCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately. addView runs on parent, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_sound_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top of a tree holding every id below, and must itself be a
   * ConstraintLayout. The search looks at the root's descendants for each id.
   */
  @NonNull
  public static ActivitySoundCustomizeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. Control reaches the code after the block only through a break, because
    // the block ends in a return.
    missingId: {
      // Lookups run in alphabetical order of id, so if several views are missing, the
      // alphabetically first one is reported. For example, if both cbShare and tvEndTime are
      // absent, the message names cbShare.
      id = R.id.btnCustomConfirm;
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

      id = R.id.ivEmoEdit;
      ImageView ivEmoEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoEdit == null) {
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

      id = R.id.rcvEmo;
      RecyclerView rcvEmo = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmo == null) {
        break missingId;
      }

      id = R.id.scbChannel;
      ShapeCheckBox scbChannel = ViewBindings.findChildViewById(rootView, id);
      if (scbChannel == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The id shapeConstraintLayout13 is stored in the local and field layoutClip13.
      id = R.id.shapeConstraintLayout13;
      ShapeConstraintLayout layoutClip13 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClip13 == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout15;
      ShapeConstraintLayout layoutClip15 = ViewBindings.findChildViewById(rootView, id);
      if (layoutClip15 == null) {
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

      id = R.id.tvBottomTips6;
      TextView tvBottomTips6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips6 == null) {
        break missingId;
      }

      // Found under tvBottomTips8 and passed on to become the field tvCustomNotice.
      id = R.id.tvBottomTips8;
      TextView tvBottomTips8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips8 == null) {
        break missingId;
      }

      id = R.id.tvDeleteEmo;
      ShapeTextView tvDeleteEmo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteEmo == null) {
        break missingId;
      }

      id = R.id.tvEmoName;
      ShapeTextView tvEmoName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoName == null) {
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

      // The arguments must follow the constructor's parameter order exactly. Many of them share
      // types such as TextView, so a swapped pair would still compile but store views in the wrong
      // fields.
      return new ActivitySoundCustomizeBinding((ConstraintLayout) rootView, btnCustomConfirm,
          cbPlayAudio, cbShare, groupClipAudio, ivAddHeader, ivClear, ivEmoEdit, ivNoneAudio,
          ivQuestion, rcvChannel, rcvEmo, scbChannel, seekBar, layoutClip13, layoutClip15,
          textView75, textView79, textView80, textView81, textView82, titleBar, tvAudioTimeTip,
          tvBottomTips, tvBottomTips6, tvBottomTips8, tvDeleteEmo, tvEmoName, tvEndTime,
          tvImportVoice, tvNickName, tvStartRecord, tvStartTime, tvUseGoldNum);
    }
    // getResourceName returns the full package:type/entry form. When cbShare is the missing view,
    // the message therefore ends in id/cbShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
