/*
 * Holds typed references to the views of the player widget layout: a frame layout root with a
 * video view, top and bottom bars, a play button, left and lock icons, a seek bar, play-time,
 * title and total-time labels, a message card and message text, and an animation view. Every
 * inflate path ends in bind: the inflate overloads inflate the layout detached, attach it on
 * request and pass it on. bind looks up the thirteen children in a fixed order and throws on the
 * first one that is absent. A returned binding therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.sysaza.widget.view.PlayButton;
import com.sysaza.widget.view.SmartTextView;
import com.sysaza.yinyuepai.R;

public final class WidgetPlayerViewBinding implements ViewBinding {
  @NonNull
public final FrameLayout root;

  @NonNull
public final CardView messageCard;

  @NonNull
public final PlayButton playButton;

  @NonNull
public final AppCompatImageView leftIcon;

  @NonNull
public final ShapeImageView lockIcon;

  @NonNull
public final LottieAnimationView lottieView;

  @NonNull
public final ShapeLinearLayout bottomBar;

  /**
   * The lookup result is cast to ShapeFrameLayout on assignment, so the element with this id in
   * the layout must be that type or bind throws ClassCastException.
   */
  @NonNull
public final ShapeFrameLayout topBar;

  /**
   * The seek bar is looked up and stored like the other children; this class sets no listener or
   * range on it.
   */
  @NonNull
public final AppCompatSeekBar progressBar;

  @NonNull
public final SmartTextView messageView;

  @NonNull
public final AppCompatTextView playTimeText;

  @NonNull
public final AppCompatTextView titleText;

  @NonNull
public final AppCompatTextView totalTimeText;

  @NonNull
public final VideoView videoView;

  /**
   * The constructor stores the views without checking them; only bind guarantees each one was
   * found, so a caller constructing directly is responsible for the non-null promises.
   */
  public WidgetPlayerViewBinding(@NonNull FrameLayout root, @NonNull CardView messageCard,
      @NonNull PlayButton playButton, @NonNull AppCompatImageView leftIcon,
      @NonNull ShapeImageView lockIcon, @NonNull LottieAnimationView lottieView,
      @NonNull ShapeLinearLayout bottomBar, @NonNull ShapeFrameLayout topBar,
      @NonNull AppCompatSeekBar progressBar, @NonNull SmartTextView messageView,
      @NonNull AppCompatTextView playTimeText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView totalTimeText, @NonNull VideoView videoView) {
    this.root = root;
    this.messageCard = messageCard;
    this.playButton = playButton;
    this.leftIcon = leftIcon;
    this.lockIcon = lockIcon;
    this.lottieView = lottieView;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.playTimeText = playTimeText;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
public FrameLayout getRoot() {
    return root;
  }

  @NonNull
public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
public static WidgetPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the flag alone decides attaching; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.widget_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
public static WidgetPlayerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set.
    int id;
    // The lookups run in this fixed order and the first failure wins: if both the seek bar and the
    // video view are missing, the message names sb_player_view_progress because it is checked
    // first.
    missingId: {
      id = R.id.cv_player_view_message;
      // findChildViewById searches only below the root, so an id on the root itself would not be
      // found, and the generic result is cast to CardView on assignment.
      CardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.iv_player_view_control;
      PlayButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.iv_player_view_left;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_player_view_lock;
      ShapeImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lav_player_view_lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.ll_player_view_bottom;
      ShapeLinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ll_player_view_top;
      ShapeFrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.sb_player_view_progress;
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_player_view_message;
      SmartTextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_player_view_play_time;
      AppCompatTextView playTimeText = ViewBindings.findChildViewById(rootView, id);
      if (playTimeText == null) {
        break missingId;
      }

      id = R.id.tv_player_view_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_player_view_total_time;
      AppCompatTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      // The video view is the last check; reaching the constructor means all thirteen lookups
      // returned non-null views.
      id = R.id.vv_player_view_video;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of another type throws ClassCastException
      // even after every child was found.
      return new WidgetPlayerViewBinding((FrameLayout) rootView, messageCard, playButton, leftIcon,
          lockIcon, lottieView, bottomBar, topBar, progressBar, messageView, playTimeText,
          titleText, totalTimeText, videoView);
    }
    // id holds the lookup that failed, and getResourceName converts it to its package-qualified
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
