/*
 * Shows a bottom popup where the user picks a start and end point in an audio file, previews that
 * part, and passes the chosen clip back as a pair of formatted start time and length. Dragging the
 * AudioEditView handles turns their fractional positions into millisecond bounds in startRange and
 * endRange. The preview checkbox drives playback, and programmatic changes to it stop or restart
 * the preview. A 300 ms timer started with playback stops the player once it passes endRange.
 * Confirming checks the clip length against per-clipType limits from ConfigUtil, dismisses the
 * popup, and calls the clip callback; dismissing also stops the timer and releases the player.
 */
package com.sysaza.yinyuepai.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.Player;
import com.hjq.bar.TitleBar;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.Channel;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.dialog.user.RechargeDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CurrencyUtils;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;
import com.sysaza.yinyuepai.view.AudioEditView;

import kotlin.Pair;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.hjq.toast.Toaster;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;

import razerdp.basepopup.BasePopupWindow;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import util.TextPaintUtil;
import report.ErrorLog;

import io.reactivex.rxjava3.disposables.Disposable;

import log.AppLog;

public class AudioClipDialog extends BasePopupWindow {

    private static final String TAG = AudioClipDialog.class.getSimpleName();
    /**
     * Period of the timer that polls the playback position, so playback can run up to about this
     * long, plus the player's position resolution, past endRange before it is stopped.
     */
    private static final long PLAYBACK_CHECK_INTERVAL_MS = 300L;
    private final TextView tvRangeStartTime;
    private final TextView tvRangeEndTime;
    private final TextView tvTotalTime;
    /**
     * Set up once in initPlayerListener and released in dismiss, so it must not be used after the
     * popup is dismissed.
     */
    private final AiPlayer player = new AiPlayer();
    /**
     * Clip end in milliseconds from the start of the audio; it starts equal to duration and is
     * then set from the editor's fraction times duration.
     */
    private float endRange;
    private long duration;
    private MediaInfo mediaInfo;
    /**
     * Clip start in milliseconds; a float so the fraction times duration keeps sub-millisecond
     * precision until it is cast for display.
     */
    private float startRange;
    /**
     * Receives (start, length) strings on confirm, or two empty strings when the whole file is
     * kept; may stay null, in which case confirm only updates mediaInfo.
     */
    private Utils.Consumer<Pair<String, String>> clipCallback;
    private final int clipType;
    private final CheckBox cbPlayAudio;
    /**
     * Non-null only while a preview has been started; cancelTimer disposes it before any new timer
     * replaces it.
     */
    private Disposable playbackTimer;

    public AudioClipDialog(Context context, MediaInfo mediaInfo, int clipType) {
        super(context);
        setContentView(R.layout.dialog_audio_clip);
        this.clipType = clipType;
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(false);
        setOutSideDismiss(false);

        TitleBar titleBar = findViewById(R.id.titleBar);
        Group customMakeGroup = findViewById(R.id.groupCustomMake);
        TextView tvClipTimeTip = findViewById(R.id.tvClipTimeTip);

        // The limits are read per clipType, so the tip, isTooShort and isTooLong all use the same
        // bounds.
        tvClipTimeTip.setText(String.format(Locale.getDefault(), "音频时长不得超过%d秒，最短不低于%d秒", getMaxDuration(), getMinDuration()));

        // types 3, 5 and 6 make the clip for coins
        if (clipType == 3 || clipType == 5 || clipType == 6) {
            customMakeGroup.setVisibility(View.VISIBLE);
            titleBar.setLeftIcon(null);
            titleBar.setRightIcon(R.drawable.ic_clip_close);
            TextView tvUseGoldTip = findViewById(R.id.tvUseGoldTip);
            Channel channel = ConfigUtil.getInstance().getDefaultChannel();
            int price;
            // Type 5 uses the general price and type 6 the display price; only type 3 reads the
            // default channel, which is fetched for every coin type.
            if (clipType == 5) {
                price = CurrencyUtils.getPrice();
            } else if (clipType == 6) {
                price = CurrencyUtils.getDisplayPrice();
            } else {
                price = CurrencyUtils.getChannelPrice(channel);
            }
            // A transparent highlight stops the clickable price span from showing a tap
            // background.
            tvUseGoldTip.setHighlightColor(Color.TRANSPARENT);

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    TextPaintUtil.applyStyle(ds, false, "#FFFF5454");
                }
            };

            SpanUtils spanUtils = SpanUtils.with(tvUseGoldTip).append("需消耗金币：").append(String.format(Locale.getDefault(), "%d", price));
            spanUtils.setClickSpan(clickableSpan);
            // colours the price text
            spanUtils.append("\n生成失败将会退回金币").create();
        } else {
            // INVISIBLE rather than GONE keeps the space of these views, so type 0 has the same
            // layout without the duration tip.
            tvClipTimeTip.setVisibility(clipType == 0 ? View.INVISIBLE : View.VISIBLE);
            findViewById(R.id.textView4).setVisibility(clipType == 0 ? View.INVISIBLE : View.VISIBLE);
            customMakeGroup.setVisibility(View.GONE);
            titleBar.setLeftIcon(R.drawable.ic_clip_close);
            titleBar.setRightIcon(R.drawable.confirm_icon);
        }
        tvRangeEndTime = findViewById(R.id.tvRangeEndTime);
        tvRangeStartTime = findViewById(R.id.tvRangeStartTime);
        tvTotalTime = findViewById(R.id.tvTotalTime);

        this.duration = mediaInfo.getDuration();
        // With endRange equal to the full duration and startRange at 0, an untouched range makes
        // confirm report the whole file.
        this.endRange = duration;

        bindButtons(clipType, titleBar);

        // cbPlayAudio, the time views and the listeners must all be set before setMediaInfo, which
        // unchecks the box and writes the times.
        cbPlayAudio = findViewById(R.id.cbPlayAudio);

        initCheckBox();
        initPlayerListener();

        setMediaInfo(mediaInfo);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        razerdp.util.animation.AnimationHelper.AnimationBuilder builder = new razerdp.util.animation.AnimationHelper.AnimationBuilder();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public void dismiss() {
        dismiss(true);
        // The timer is cancelled before the player is released so the polling callback cannot call
        // stop on a released player.
        cancelTimer();
        releasePlayer();
    }

    private boolean shouldRecharge() {
        CommonConfigApi.Common common = ConfigUtil.getInstance().getCommon();
        return common == null || common.getSpkReprintCurrency() > UserUtils.getInstance().getGoldCoins();
    }

    public void pausePlayer() {
        player.pausePlayback();
    }

    public void releasePlayer() {
        player.releasePlayer();
    }

    public void play() {
        player.resumePlayback();
    }

    public void stop() {
        player.stopPlayback();
    }

    /**
     * Replacing the media resets the editor handles to the full length and stops any preview by
     * unchecking the box. startRange and endRange are not reset here.
     */
    public void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        initAudioEditView();
        cbPlayAudio.setChecked(false);
        this.duration = mediaInfo.getDuration();
        // Start shows the current startRange, while end and total both show the full new duration.
        tvRangeStartTime.setText(TimeUtil.formatMillisMinSec((long) startRange));
        tvRangeEndTime.setText(TimeUtil.formatMillisMinSec(duration));
        tvTotalTime.setText(TimeUtil.formatMillisMinSec(duration));
    }

    private void initCheckBox() {
        // This listener is the only place playback starts or stops for the preview, and it also
        // runs when code calls setChecked and the state changes.
        cbPlayAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    startPlaybackTimer();

                    // When nothing is playing, the file is loaded at startRange; the player's
                    // ready state then also calls play.
                    if (player.isPlaying()) {
                        play();
                    } else {
                        player.playAudioFrom(mediaInfo.getPath(), (long) startRange);
                    }

                    play();
                } else {
                    cancelTimer();
                    stop();
                }
            }
        });
    }

    /**
     * The left icon always just closes. For coin types 3, 5 and 6 the right icon is a close button
     * and tvCustomMake confirms. For other types the right icon confirms.
     */
    private void bindButtons(int clipType, TitleBar titleBar) {

        titleBar.getLeftView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                dismiss();
            }
        });

        titleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                if (clipType == 3 || clipType == 5 || clipType == 6) {

                    dismiss();
                } else {
                    // Type 0 confirms without the length checks, so any range, including a
                    // zero-length one, is accepted.
                    if (clipType == 0) {
                        dismiss();
                        confirm();
                        return;
                    }

                    // Both checks run before dismiss, so the popup stays open with the toast when
                    // the range is out of bounds.
                    if (isTooShort()) {

                        String string = getContext().getString(R.string.less_than_10second_tip);
                        Toaster.show(String.format(string, getMinDuration()));

                        return;
                    }
                    if (isTooLong()) {
                        String string = getContext().getString(R.string.more_than_5min_tip);
                        Toaster.show(String.format(string, getMaxDuration()));
                        return;
                    }

                    dismiss();
                    confirm();
                }
            }
        });

        // This button sits in the group that is visible only for coin types, and it applies the
        // same length checks as the confirm icon.
        findViewById(R.id.tvCustomMake).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {

                if (isTooShort()) {
                    String string = getContext().getString(R.string.less_than_10second_tip);
                    Toaster.show(String.format(string, getMinDuration()));
                    return;
                }
                if (isTooLong()) {
                    String string = getContext().getString(R.string.more_than_5min_tip);
                    Toaster.show(String.format(string, getMaxDuration()));
                    return;
                }

                dismiss();

                confirm();

            }
        });
    }

    private boolean isTooShort() {
        // The length is compared in seconds as a float; for example 15000 to 45000 ms gives 30.0,
        // which passes a minimum of 10 and a maximum of 300.
        return ((endRange - startRange) / 1000) < getMinDuration();
    }

    private boolean isTooLong() {
        return ((endRange - startRange) / 1000) > getMaxDuration();
    }

    private int getMaxDuration() {
        return ConfigUtil.getInstance().getMaxDuration(clipType);
    }

    private int getMinDuration() {
        return ConfigUtil.getInstance().getMinDuration(clipType);
    }

    private void initAudioEditView() {
        AudioEditView audioEditView = findViewById(R.id.audioEditView);
        audioEditView.setDuration(mediaInfo.getDuration());
        // Handles start at both ends, which matches startRange 0 and endRange equal to duration
        // for an untouched range.
        audioEditView.setRange(0, mediaInfo.getDuration());
        audioEditView.setOnRangeChangeListener(new AudioEditView.RangeChangeListener() {
            @Override
            public void onRangeChanged(float startRange, float endRange) {
                AppLog.d(TAG, "onRangeChanged startRange:" + startRange + ",endRange:" + endRange);

                // The editor reports fractions of the length, so with duration 60000, fractions
                // 0.25 and 0.75 give 15000 and 45000 ms.
                AudioClipDialog.this.startRange = startRange * duration;
                AudioClipDialog.this.endRange = endRange * duration;

                tvRangeStartTime.setText(TimeUtil.formatMillisMinSec((long) AudioClipDialog.this.startRange));
                // The total view shows the selected length, 30000 ms in the example above, not the
                // file length.
                tvTotalTime.setText(String.format(Locale.getDefault(), "%s", TimeUtil.formatMillisMinSec((long) (AudioClipDialog.this.endRange - AudioClipDialog.this.startRange))));

                // Checking the box after a drag restarts the preview from the new start, because
                // onRangeChanging has already unchecked it.
                cbPlayAudio.setChecked(true);
            }

            @Override
            public void onRangeChanging(float startRange, float endRange) {
                // Unchecking while dragging cancels the timer and stops playback until the drag
                // ends.
                cbPlayAudio.setChecked(false);
            }
        });
    }

    /**
     * The Pair holds the start time and the clip length, both whole seconds rounded down and
     * formatted with ":" as separator.
     */
    private void confirm() {
        // Both handles left at the ends report two empty strings and leave mediaInfo's duration
        // unchanged.
        if (startRange == 0 && endRange == duration) {
            if (clipCallback != null) {
                clipCallback.accept(new Pair<>("", ""));
            }

            return;
        }

        float clipDurationMs = endRange - startRange;
        // This changes the passed MediaInfo in place, so the caller's object then holds the clip
        // length instead of the file length.
        mediaInfo.setDuration((long) clipDurationMs);
        // For startRange 15500 and endRange 45900, the start is floor(15.5) = 15 s and the length
        // is floor(30.4) = 30 s.
        String startTimeStr = TimeUtil.formatSecondsWithSeparator((int) Math.floor(startRange / 1000), ":");
        String durationStr = TimeUtil.formatSecondsWithSeparator((int) Math.floor(clipDurationMs / 1000), ":");

        if (clipCallback != null) {
            clipCallback.accept(new Pair<>(startTimeStr, durationStr));
        }

    }

    /**
     * Set this before the user confirms; confirm reads the field at that moment.
     */
    public void setClipCallback(Utils.Consumer<Pair<String, String>> clipCallback) {
        this.clipCallback = clipCallback;
    }

    private void showRecharge(Context context) {
        new RechargeDialog(context).showPopupWindow();
    }

    private void startPlaybackTimer() {
        cancelTimer();
        // Ticks arrive on the main thread, so checkPlaybackPosition can touch the player and views
        // directly; errors go to logError instead of crashing the stream.
        playbackTimer = Observable.interval(PLAYBACK_CHECK_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::checkPlaybackPosition, AudioClipDialog::logError);
    }

    private void cancelTimer() {
        if (playbackTimer != null && !playbackTimer.isDisposed()) {
            playbackTimer.dispose();
        }
    }

    private void checkPlaybackPosition(Long ignored) throws Exception {
        // The position is whole seconds scaled to milliseconds, so an end at 12500 ms stops only
        // when the position reaches 13 s (13000 ms).
        long currentPositionMs = player.getCurrentPositionSeconds() * 1000L;
        AppLog.d("startLooperDuration", "curDuration:" + currentPositionMs + ",endRangeTime:" + Math.ceil(endRange) + ",startRangeTime:" + Math.ceil(startRange));
        // Stopping here does not uncheck the box or cancel the timer; the player's idle or ended
        // state later does that through the listener.
        if (currentPositionMs >= Math.ceil(endRange)) {
            stop();
        }
    }

    @NonNull
    private String formatTime(int seconds) {
        return TimeUtil.formatSecondsCompact(seconds, ":");
    }

    /**
     * Error handler for the polling subscription; it only records the throwable.
     */
    private static void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }

    private void initPlayerListener() {
        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int i) {
                // playback states: 1 idle, 2 buffering, 3 ready, 4 ended
                switch (i) {
                    case 2:
                        AppLog.d(TAG, "playUtil STATE_BUFFERING");
                        break;
                    case 3:
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // Ready resumes playback, so a file loaded by playAudioFrom begins playing
                        // once buffered.
                        play();
                        break;
                    case 4:
                        AppLog.d(TAG, "playUtil STATE_ENDED");

                        // Unchecking only reaches the checkbox listener if the box was checked;
                        // the timer is cancelled here as well, so it is stopped either way.
                        cbPlayAudio.setChecked(false);
                        cancelTimer();
                        break;
                    case 1:
                        cbPlayAudio.setChecked(false);
                        cancelTimer();

                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
    }
}
