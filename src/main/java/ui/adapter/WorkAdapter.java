/*
 * Binds a list of task entries, choosing a layout from each item's status type, and plays local
 * audio entries through one shared AiPlayer. Done items get a selection checkbox that shows only
 * in select mode and reports changes to the CheckedListener. LOCAL items get a play toggle that
 * starts playback, wires a seek bar and runs a 300 ms progress timer kept in playDisposable. Other
 * items are bound by resolved status into success, progress or failed views, with extra request
 * data read from a text-to-voice or song-cover payload. Playback fields (player, duration,
 * durationText, playDisposable) are shared by all rows, so one row's playback is tracked at a
 * time.
 */
package ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.http.api.ai.RequestData;
import com.sysaza.yinyuepai.http.api.ai.SongCover;
import com.sysaza.yinyuepai.http.api.ai.TaskQueryData;
import com.sysaza.yinyuepai.http.api.ai.TaskStatus;
import com.sysaza.yinyuepai.http.api.ai.TextToVoice;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import log.AppLog;
import io.reactivex.rxjava3.core.Observable;
import listener.PlayListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import report.ErrorLog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import listener.CheckedListener;

public class WorkAdapter extends BaseMultiItemQuickAdapter<TaskQueryData, BaseViewHolder> {

    /**
     * Read on every bind to decide whether checkboxes show, so a change only appears on rows bound
     * afterwards.
     */
    public boolean selectMode = false;
    /**
     * Interval subscription that drives the progress display; startProgressTimer replaces it and
     * cancelProgressTimer disposes it.
     */
    public Disposable playDisposable;
    /**
     * Whole seconds of the audio now playing, used as the divisor for progress and seek;
     * updateProgress does nothing while it is zero or negative.
     */
    public int duration; //时长(秒)
    public CheckedListener checkListener;
    /**
     * Null until the first playback; each startPlay stops, releases and replaces it.
     */
    public AiPlayer player;
    /**
     * Formatted total length shown after the "/" in the progress text; it must be set before
     * startPlay, because the ready callback reads it.
     */
    public String durationText = "00:00";
    public PlayListener playListener;
    public static final String TAG = "u";
    /**
     * When true, an uncheck of the play toggle that was not a user press still stops the player
     * and cancels the timer.
     */
    public boolean pendingStop = false;

    /**
     * DOING and LOCKED share the making layout, and CANCEL and FAILED share the failed layout. The
     * registered child ids route taps to the adapter's child click listener.
     */
    public WorkAdapter() {
        addItemType(TaskStatus.SUCCESS.getType(), R.layout.item_make_done);
        addItemType(TaskStatus.DOING.getType(), R.layout.item_make_making);
        addItemType(TaskStatus.LOCKED.getType(), R.layout.item_make_making);
        addItemType(TaskStatus.CANCEL.getType(), R.layout.item_make_failed);
        addItemType(TaskStatus.FAILED.getType(), R.layout.item_make_failed);
        addItemType(TaskStatus.LAPSE.getType(), R.layout.item_make_lapse);
        addItemType(TaskStatus.LOCAL.getType(), R.layout.item_make_local);
        addChildClickViewIds(R.id.ivWorkerMore, R.id.tvWorkerDetail, R.id.tvWorkerMake, R.id.tvWorkerDelete,R.id.tvWorkerCancel,R.id.parentView);
    }

    /**
     * Lapsed items return before any binding, so their layout keeps its inflated state. Done items
     * restore their checkbox first, then LOCAL items bind as local files and every other type
     * binds through bindNormalItem.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //已失效过滤
        if (item.getItemType() == TaskStatus.LAPSE.getType()) return;

        //可勾选的条目
        if (item.isDone()) {
            CheckBox checkBox = holder.getView(R.id.itemChecked);
            // The previous listener is detached and the saved state restored before this bind's
            // listener is attached, so restoring it calls no onItemChecked.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelected());
            checkBox.setOnCheckedChangeListener((button, isChecked) -> onItemChecked(holder, button, isChecked));
            // The checkbox is hidden unless select mode is on, even though its checked state is
            // always restored.
            holder.setGone(R.id.itemChecked, !this.selectMode);
        }

        //本地创作
        if (item.getItemType() == TaskStatus.LOCAL.getType()) {
            bindLocalItem(holder, item);

        }else {
            bindNormalItem(holder, item);
        }

    }

    /**
     * Task type 8 yields the text-to-voice request data, and type 57 yields the song-cover
     * condition. Any other type, or a missing payload, returns null, which leaves the language
     * label hidden and the default cover and title in place.
     */
    public final RequestData getRequestData(TaskQueryData item) {
        if (item.getTaskType() == 8) {
            TextToVoice textToVoice = item.getTextToVoiceTransition();
            if (textToVoice == null || textToVoice.getRequestData() == null) return null;
            return textToVoice.getRequestData();
        }
        if (item.getTaskType() == 57) {
            SongCover songCover = item.getSongCover();
            if (songCover == null || songCover.getCondition() == null) return null;
            return songCover.getCondition();
        }
        return null;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Title, language label and cover are reset first, because recycled rows keep old values.
     * Request data, when present, overrides the cover and sets the subtitle. Status views are
     * chosen from resolveStatus rather than the item type, and any other status binds no status
     * views.
     */
    public final void bindNormalItem(@NonNull BaseViewHolder holder, TaskQueryData item) {
        holder.setText(R.id.tvWorkerName, item.getTitle());
        holder.setText(R.id.tvWorkerTitle, "");
        GlideUtils.loadRoundedImage(getContext(), item.getIcon(), holder.getView(R.id.ivWorkerCover), 10);

        //全都设置为默认状态
        TextView tvLanguage = holder.getView(R.id.tvLanguage);
        tvLanguage.setVisibility(View.GONE);

        RequestData requestData = getRequestData(item);
        if (requestData != null) {
            // bindLanguageLabel hides the label again for every type except 8, so a song-cover row
            // ends with the label hidden.
            tvLanguage.setVisibility(View.VISIBLE);
            bindLanguageLabel(item.getTaskType(), requestData, tvLanguage);

            GlideUtils.loadRoundedImage(getContext(), requestData.getIcon(), holder.getView(R.id.ivWorkerCover), 10);
            holder.setText(R.id.tvWorkerTitle, requestData.getTitle());
        }

        if (item.resolveStatus() == TaskStatus.SUCCESS.getType()) {
            bindSuccessItem(holder, item);

        } else if (item.resolveStatus() == TaskStatus.DOING.getType() || item.resolveStatus() == TaskStatus.LOCKED.getType()) {
            bindProgressItem(holder, item);

        } else if (item.resolveStatus() == TaskStatus.FAILED.getType() || item.resolveStatus() == TaskStatus.CANCEL.getType()) {
            bindFailedItem(holder, item);
        }
    }

    //语言标签
    public final void bindLanguageLabel(int taskType, RequestData requestData, TextView tvLanguage) {
        //仅文字转语音任务显示语言
        if (taskType == 8) {
            tvLanguage.setVisibility(View.VISIBLE);
        } else {
            tvLanguage.setVisibility(View.GONE);
        }
        // Only "en", "ja" and "ko" get their own backgrounds, and any other code falls back to the
        // zh label. getSpkLanguage must not return null, since a switch on a null String throws
        // NullPointerException.
        switch (requestData.getSpkLanguage()) {
            case "en":
                tvLanguage.setBackgroundResource(R.drawable.ic_en_label);
                break;
            case "ja":
                tvLanguage.setBackgroundResource(R.drawable.ic_ja_label);
                break;
            case "ko":
                tvLanguage.setBackgroundResource(R.drawable.ic_ko_label);
                break;
            default:
                tvLanguage.setBackgroundResource(R.drawable.ic_zh_label);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindProgressItem(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //任务进行中
        ProgressBar progress = holder.getView(R.id.progressBar);
        // Returning true consumes every touch on the bar, so touches there do not reach the row.
        progress.setOnTouchListener((v, event) -> true);

        // Progress is estimated from the clock in epoch seconds, not reported by the task. For
        // example, createTime 1000, expireTime 1100 and a current time of 1050 give 50.
        int startTime = item.getCreateTime();
        int endTime = item.getExpireTime();
        TextView progressText = holder.getView(R.id.tvProgress);
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        int currentProgress;
        // At or after expiry the bar shows 99 rather than 100, so a running task never appears
        // finished.
        if (currentTime >= endTime) {
            currentProgress = 99;
        } else {
            float ratio = (currentTime - startTime) * 1.0F / (endTime - startTime) * 100;
            currentProgress = (int) ratio;
        }
        // "%%" prints a literal percent sign, giving text such as "50%".
        progressText.setText(String.format(Locale.getDefault(), "%d%%", currentProgress));
        progress.setProgress(currentProgress);
    }

    /**
     * The checkbox shows the item's stored selection, and changes go through onSelectChanged. The
     * remake button is visible only while lifecycle is 0.
     */
    public final void bindFailedItem(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //任务失败/已取消
        CheckBox checkBox = holder.getView(R.id.itemChecked);
        checkBox.setChecked(item.isSelected());
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectChanged(holder, buttonView, isChecked));
        holder.setGone(R.id.itemChecked, !this.selectMode);

        //重新制作的按钮
        holder.setVisible(R.id.tvWorkerMake, 0 == item.getLifecycle());
    }

    public final void bindSuccessItem(@NonNull BaseViewHolder holder, TaskQueryData item) {
        //任务已生成
        holder.setText(R.id.tvWorkerTime, TimeUtils.millis2String((long) item.getCreateTime() * 1000, "yyyy-MM-dd HH:mm"));

        ImageView ivMore = holder.getView(R.id.ivWorkerMore);
        ImageView ivDetail = holder.getView(R.id.tvWorkerDetail);
        // Lifecycle 0 shows the normal detail and more icons, and any other value shows the lapse
        // and delete icons.
        if (0 == item.getLifecycle()) {
            ivDetail.setImageResource(R.drawable.ic_click_view);
            ivMore.setImageResource(R.drawable.ic_worker_more);
        } else {
            ivDetail.setImageResource(R.drawable.ic_lapse);
            ivMore.setImageResource(R.drawable.ic_invalidate_delete);
        }
    }

    /**
     * The position is read when the change happens, so the item updated is the one the holder
     * shows now. Unlike onItemChecked, it leaves the media info's selection untouched.
     */
    private void onSelectChanged(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        getItem(position).setSelected(isChecked);
        if (checkListener != null) {
            checkListener.onChecked(position, isChecked);
        }
    }

    //播放按钮勾选改变
    private void onPlayToggled(MediaInfo audio, TaskQueryData item, BaseViewHolder holder, TextView tvProgress, TextView tvDesc,
                               Group group, CheckBox checkBox, SeekBar progressBar, CompoundButton buttonView, boolean isChecked) {
        //开始播放
        if (isChecked) {
            // The millisecond duration becomes whole seconds; for example, 125000 ms gives 125.
            duration = (int) (audio.getDuration() / 1000f);
            this.durationText = TimeUtil.formatSecondsCompact(duration, ":");

            // The play listener hears only about LOCAL rows, by their current layout position.
            if (playListener != null && item.getItemType() == TaskStatus.LOCAL.getType()) {
                playListener.onPlay(holder.getLayoutPosition());
            }

            startPlay(audio.getPath(), tvProgress);
            //隐藏描述 显示进度
            tvDesc.setVisibility(View.INVISIBLE);
            group.setVisibility(View.VISIBLE);
            audio.setPlay(true);
            if (checkBox.isPressed()) {
                // The seek bar restarts at 0 before the timer begins updating it.
                progressBar.setProgress(0);
                bindSeekBar(tvProgress, progressBar);
                startProgressTimer(checkBox, tvProgress, progressBar);

            }
        } else {
            //停止播放
            if (checkBox.isPressed() || pendingStop) {
                player.stopPlayback();
                cancelProgressTimer();
            }
            audio.setPlay(false);
            group.setVisibility(View.INVISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The description reads "date  duration  size  .ext", with the date from info.getTime() in
     * yyyy/MM/dd HH:mm. getMediaInfo() must not be null for LOCAL items, since it is used without
     * a check.
     */
    public final void bindLocalItem(@NonNull BaseViewHolder holder, TaskQueryData item) {
        MediaInfo info = item.getMediaInfo();
        holder.setText(R.id.tv_file_name, info.getName());
        // Integer division truncates, so 125999 ms shows as 125 seconds.
        String sDuration = TimeUtil.formatSecondsCompact((int) (info.getDuration() / 1000), ":");
        String fileSize = MediaUtil.getInstance().formatSize(info.getSize());
        String suffix = info.getFileExtension();
        //日期  时长  大小  .后缀
        String desc = String.format("%s  %s  %s  .%s", TimeUtils.millis2String(info.getTime(), "yyyy/MM/dd HH:mm"), sDuration, fileSize, suffix);
        CheckBox checkPlay = holder.getView(R.id.cb_play);
        TextView tvDesc = holder.getView(R.id.tv_file_desc);
        tvDesc.setText(desc);
        Group group = holder.getView(R.id.group_progress);
        TextView tvProgress = holder.getView(R.id.tv_play_progress);
        SeekBar progressBar = holder.getView(R.id.sb_play);
        // The previous listener is detached and the play state is restored before the new listener
        // is attached, so rebinding does not start or stop playback through any listener.
        checkPlay.setOnCheckedChangeListener(null);
        checkPlay.setChecked(info.isPlay());
        // The progress group and the description swap visibility from the stored play flag, so a
        // recycled row shows its own playing state.
        group.setVisibility(info.isPlay() ? View.VISIBLE : View.INVISIBLE);
        tvDesc.setVisibility(info.isPlay() ? View.INVISIBLE : View.VISIBLE);
        checkPlay.setOnCheckedChangeListener((buttonView, isChecked) -> onPlayToggled(info, item, holder, tvProgress, tvDesc, group, checkPlay, progressBar, buttonView, isChecked));
    }

    /**
     * Only user drags seek. Progress is treated as a percentage of duration, so 50 on a 200-second
     * track gives 100 seconds, seekTo(100000) and the text "seek/total". Touching the bar pauses
     * the shared player, and releasing it resumes playback.
     */
    public final void bindSeekBar(TextView tvProgress, SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    float ratio = progress * 1.0F / 100;
                    int seekSeconds = (int) (ratio * WorkAdapter.this.duration);
                    String seekText = TimeUtil.formatSecondsCompact(seekSeconds, ":");
                    WorkAdapter.this.player.seekTo((long) seekSeconds * 1000);
                    tvProgress.setText(String.format("%s/%s", seekText, WorkAdapter.this.durationText));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                WorkAdapter.this.player.pausePlayback();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                WorkAdapter.this.player.resumePlayback();
            }
        });
    }

    public void setCheckListener(CheckedListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The selection is copied onto the media info when there is one, so both objects agree before
     * the listener is told the position.
     */
    private void onItemChecked(BaseViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        int position = holder.getLayoutPosition();
        TaskQueryData data = getItem(position);
        data.setSelected(isChecked);

        if (data.getMediaInfo() != null) {
            data.getMediaInfo().setSelected(isChecked);
        }

        if (checkListener != null) {
            checkListener.onChecked(position, isChecked);
        }
    }


    /**
     * The listener reacts to the standard player states 1 to 4, and only the ready state changes
     * the UI, by resetting the text to "00:00/" plus the total. The path is set before
     * resumePlayback starts playing it.
     */
    public final void startPlay(String path, TextView tvProgress) {

        // Only one AiPlayer exists at a time, and any previous one is stopped and released before
        // being replaced.
        if (player != null) {
            player.stopPlayback();
            player.releasePlayer();
        }

        player = new AiPlayer();

        player.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    // 空闲状态
                    case 1:
                        AppLog.log(TAG, "playUtil STATE_IDLE");
                        break;
                    // 加载中状态
                    case 2:
                        AppLog.print("playUtil STATE_BUFFERING");
                        break;
                    // 准备就绪
                    case 3:
                        AppLog.log(TAG, "playUtil STATE_READY");
                        tvProgress.setText(String.format("%s/%s", "00:00", durationText));
                        break;
                    // 播放结束
                    case 4:
                        AppLog.log(TAG, "playUtil STATE_IDLE");
                        break;
                    default:
                        break;
                }
            }
        });

        //设置播放地址
        player.playAudio(path);
        player.resumePlayback();
    }

    /**
     * Any earlier timer is cancelled first, so one interval updates the views at a time. Ticks
     * arrive every 300 ms on the main thread, and errors go to onError.
     */
    public final void startProgressTimer(CheckBox checkPlay, TextView tvProgress, SeekBar seekBar) {
        cancelProgressTimer();
        playDisposable = Observable.interval(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateProgress(tvProgress, seekBar, checkPlay, aLong), WorkAdapter::onError);
    }

    public static void onError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }

    /**
     * The guard on duration avoids dividing by zero. For example, position 30 with duration 120
     * gives a progress of 25.
     */
    private void updateProgress(TextView tvProgress, SeekBar progressBar, CheckBox checkPlay, Long
            aLong) throws Exception {
        if (duration <= 0) {
            return;
        }
        int positionSeconds = player.getCurrentPositionSeconds();
        tvProgress.setText(String.format("%s/%s", TimeUtil.formatSecondsCompact(positionSeconds, ":"), durationText));
        float ratio = positionSeconds * 1.0f / duration * 100;
        int ratioProgress = (int) ratio;
        progressBar.setProgress(ratioProgress);
        AppLog.log("intervalPlayTime", "progress:" + ratioProgress);
        // Playback ends at 100%, or when the player was stopped. setChecked(false) then reaches
        // onPlayToggled, whose not-pressed branch only resets the views.
        if (ratioProgress >= 100 || !player.isPrepared()) {
            checkPlay.setChecked(false);
            player.stopPlayback();
            cancelProgressTimer();
        }
    }

    /**
     * Does nothing when no timer was started or it is already disposed.
     */
    public final void cancelProgressTimer() {
        if (playDisposable != null && !playDisposable.isDisposed()) {
            playDisposable.dispose();
        }
    }

    /**
     * Does nothing before the first playback, while player is still null. The field keeps the
     * released player afterwards.
     */
    public void releasePlayer() {
        if (player == null) return;
        this.player.releasePlayer();
    }

    public void pausePlayer(){
        if (player == null) return;
        this.player.pausePlayback();
    }

    public void resumePlayer(){
        if (player == null) return;
        this.player.resumePlayback();
    }

    public void setPlayListener(PlayListener listener) {
        this.playListener = listener;
    }

    /**
     * Playback stops at once when a player exists. The stored flag also lets a later unpressed
     * uncheck in onPlayToggled cancel the progress timer.
     */
    public void setPendingStop(boolean pendingStop) {
        this.pendingStop = pendingStop;
        if (this.player != null) {
            this.player.stopPlayback();
        }
    }
}
