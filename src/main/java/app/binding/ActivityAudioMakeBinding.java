/*
 * Gives typed references to the views of the activity_audio_make layout, so callers need no
 * findViewById calls of their own. A binding comes either from inflate, which inflates the layout
 * and passes the new tree to bind, or from calling bind directly on a tree inflated elsewhere.
 * bind looks up six required children in a fixed order. Only when all six are found does it pass
 * them, with the root, to the constructor. The first id that finds no view ends the lookup with a
 * NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;

public final class ActivityAudioMakeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout importLayout;

  @NonNull
  public final RecyclerView voiceListView;

  /**
   * Filled from the view with id textView54. The field name and the layout id differ, so search
   * the XML for that id when editing this view.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView importVoiceIcon;

  @NonNull
  public final ImageView startRecordIcon;

  public ActivityAudioMakeBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout importLayout, @NonNull RecyclerView voiceListView,
      @NonNull TextView hintText, @NonNull TitleBar titleBar, @NonNull ImageView importVoiceIcon,
      @NonNull ImageView startRecordIcon) {
    this.rootLayout = rootLayout;
    this.importLayout = importLayout;
    this.voiceListView = voiceListView;
    this.hintText = hintText;
    this.titleBar = titleBar;
    this.importVoiceIcon = importVoiceIcon;
    this.startRecordIcon = startRecordIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityAudioMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens in the next step. That step calls addView on parent, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_audio_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioMakeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clImport;
      ConstraintLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      id = R.id.rcvVoiceList;
      RecyclerView voiceListView = ViewBindings.findChildViewById(rootView, id);
      if (voiceListView == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvImportVoice;
      ImageView importVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (importVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tvStartRecord;
      ImageView startRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (startRecordIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even after every lookup has succeeded.
      return new ActivityAudioMakeBinding((ConstraintLayout) rootView, importLayout, voiceListView,
          hintText, titleBar, importVoiceIcon, startRecordIcon);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the exception text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
