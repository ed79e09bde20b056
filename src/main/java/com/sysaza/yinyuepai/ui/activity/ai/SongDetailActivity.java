/*
 * Shows one generated song from the SongsResult passed in the launch intent. It plays the song's
 * FLAC URL through AiPlayer, lists the lyric sections that have text, and keeps the highlighted
 * section, seek bar and elapsed time in step with playback. While playing, a 300 ms main-thread
 * timer reads the player position and drives both the seek bar and highlightLyricAt; pause,
 * playback end, a seek-bar drag and onDestroy each dispose it. A user drag instead seeks the
 * player and picks the nearest section with findLyricIndex. The gif's visibility is the playing
 * flag that drag handling and onResume check. Buttons share a web link or download the audio, VIP
 * users can also merge it into a cached video and save that to the album, and the right-hand
 * action starts a separation task.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.music.adapter.LyricSectionAdapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.SongsResult;
import com.sysaza.yinyuepai.http.api.explore.LyricSections;
import com.sysaza.yinyuepai.ui.activity.audit.SeparatingActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.PermissionUtil;
import com.sysaza.yinyuepai.utils.SaveUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import app.binding.ActivitySongDetailBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import log.AppLog;

import com.hjq.toast.Toaster;

import pl.droidsonroids.gif.GifDrawable;

import io.reactivex.rxjava3.core.Observable;

import report.ErrorLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import share.ShareAction;

import share.ShareHelper;
import share.ShareMedia;

public class SongDetailActivity extends AppActivityVB<ActivitySongDetailBinding> {

                public static final String TAG = SongDetailActivity.class.getSimpleName();

                // 准备一个数据适配器 & 一个播放器
                public final LyricSectionAdapter lyricAdapter = new LyricSectionAdapter();
                /**
                 * Created with the activity, bound to this screen's listener in
                 * initPlayerListener, and released only in onDestroy.
                 */
                public final AiPlayer player = new AiPlayer();

// 当前选中的下标
                public int currentIndex = 0;

                /**
                 * Created in initView; the deferred scroll in selectParagraph uses it to bring
                 * currentIndex into view.
                 */
                public CenterLayoutManager layoutManager;
                /**
                 * Loaded lazily from assets by the first showPlayingAnimation and null until then,
                 * which is why startAnimation, pauseAnimation, onPause and onDestroy check it for
                 * null.
                 */
                public GifDrawable gifDrawable;

                // 总时长
                public int duration;
// 当前进度
                public int progress;

                /**
                 * Subscription of the progress timer. Only startProgressTimer assigns it, and it
                 * disposes the previous one first, so at most one timer is live at a time.
                 */
                public Disposable disposable;
                /**
                 * Created on the first save and reused for later saves, with only its message
                 * changed.
                 */
                public SavingDialog savingDialog;

                /**
                 * Read from the intent in loadData. When the extra is missing it stays null,
                 * onClick then ignores every button, and the URL getters return an empty string.
                 */
                public SongsResult songsResult;

                /**
                 * Stores the result under the same extra key that loadData reads back; putExtra
                 * accepts it only because SongsResult is serializable or parcelable.
                 */
                public static void launch(Context context, SongsResult songsResult) {
                                Intent intent = new Intent(context, SongDetailActivity.class);
                                intent.putExtra("songsResult", songsResult);
                                context.startActivity(intent);
                }

                @Override
                public int getPageType() {
                                return 0;
                }

                @Override
                public ActivitySongDetailBinding createViewBinding() {
                                return ActivitySongDetailBinding.inflate(getLayoutInflater());
                }

                @Override
                public void initView() {
                                // Every view passed to setOnClickListeners below is routed to
                                // onClick.
                                layoutManager = new CenterLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                                binding.rvLyrics.setLayoutManager(layoutManager);
                                binding.rvLyrics.setAdapter(lyricAdapter);
                                setOnClickListeners(binding.tvShareMusic, binding.tvDownloadMp4, binding.tvDownloadMp3, binding.ivWorkerPause, binding.gifImageView);
                                initSeekBar();
                                initPlayerListener();
                                // Non-VIP users see the label because MP4 download and the
                                // right-hand separation action are both gated on UserUtils.isVip.
                                binding.tvDownloadVipLabel.setVisibility(UserUtils.isVip() ? View.GONE : View.VISIBLE);
                }

                @Override
                public void loadData() {
                                // When the extra is absent nothing is filled in, and the player is
                                // never given a URL.
                                songsResult = (SongsResult) getIntentExtra("songsResult");
                                if (songsResult != null) {
                                                binding.tvWorkerName.setText(songsResult.getTitle());
                                                binding.tvSongStyle.setText(songsResult.getPrompt());
                                                binding.tvSongStyle.setVisibility(StringUtils.isEmpty(songsResult.getPrompt()) ? View.GONE : View.VISIBLE);
                                                // 防御空指针错误
                                                List<LyricSections> lyricSections = songsResult.getLyricSections();
                                                // A null list is replaced on songsResult itself
                                                // rather than only in this local, because
                                                // buildLyricSections reads the list back from
                                                // songsResult.
                                                if (lyricSections == null) {
                                                                songsResult.setLyricSections(new ArrayList<>());
                                                                lyricSections = songsResult.getLyricSections();
                                                }
                                                // 防御歌词未拆分错误
                                                if (lyricSections.isEmpty()) {
                                                                // With no split sections, the whole lyric text
                                                                // becomes a single section so the lyrics still
                                                                // appear; hasLyricText drops even that one if the
                                                                // lyrics are empty.
                                                                lyricSections.add(new LyricSections(songsResult.getLyrics()));
                                                }
                                                // The adapter holds the filtered list, so adapter
                                                // positions and currentIndex count only sections
                                                // that have text.
                                                List<LyricSections> newList = buildLyricSections();
                                                lyricAdapter.setNewData(newList);
                                                // The first paragraph is preselected when the
                                                // filtered list is non-empty, meaning at least
                                                // one section has text.
                                                if (!newList.isEmpty()) {
                                                                lyricAdapter.getItem(0).setSelected(true);
                                                                lyricAdapter.notifyItemChanged(0);
                                                }
                                                // Provisional end time taken from the result and
                                                // rounded up to whole seconds, so 183.2 shows as 184
                                                // seconds. The ready state later overwrites it with
                                                // the player's own duration.
                                                binding.tvEndTime.setText(TimeUtil.formatSecondsCompact((int) Math.ceil(songsResult.getDuration()), ":"));
                                                preparePlayer();
                                }
                }

                /**
                 * Called on every timer tick with the position in milliseconds. Scanning from
                 * currentIndex to the end, it tests whether elapsed falls between the previous
                 * section's effective duration and this section's. A later match overwrites an
                 * earlier one, so the last matching section wins, and with no match the highlight
                 * stays where it is. Sections before currentIndex are never tested, so during
                 * playback this only moves forward; seeking backwards goes through
                 * updateLyricPosition instead.
                 */
                public void highlightLyricAt(int elapsed) {
                                int targetIndex = -1;
                                for (int i = currentIndex; i < lyricAdapter.getData().size(); i++) {
                                                LyricSections sections = lyricAdapter.getItem(i);
                                                // Every scanned paragraph except the current one
                                                // loses its flag, and selectParagraph moves it to the
                                                // chosen one. Paragraphs before currentIndex are left alone.
                                                sections.setSelected(i == currentIndex);
                                                // For i of 0 or 1 the previous section is item 0.
                                                // For i = 0 the window collapses to the single value
                                                // of item 0's effective duration.
                                                int preIndex = i > 1 ? i - 1 : 0;
                                                LyricSections preParagraph = lyricAdapter.getItem(preIndex);
                                                int preSumDuration = preParagraph.getEffectiveDuration();
                                                int sumDuration = sections.getEffectiveDuration();
                                                AppLog.logWithTag("syncCurrentParagraph", "preSumDuration:" + preSumDuration + ",sumDuration:" + sumDuration + ",time:" + elapsed);
                                                if (elapsed >= preParagraph.getEffectiveDuration() && elapsed <= sumDuration) {
                                                                targetIndex = i;
                                                }
                                }

                                if (targetIndex != -1) {
                                                // A match that is already current is skipped, except
                                                // at index 0, where the first section is reselected
                                                // so its highlight and scroll are refreshed.
                                                if (currentIndex == 0 || currentIndex != targetIndex) {
                                                                selectParagraph(targetIndex);
                                                }
                                }
                }

                /**
                 * Used at playback end. The time label, seek bar and player position all go back
                 * to zero, so the next play starts from the beginning; currentIndex and the lyric
                 * highlight are left unchanged.
                 */
                public final void resetProgressUi() {
                                binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(0, ":"));
                                binding.seekBar.setProgress(0);
                                seekTo(0);
                }

                /**
                 * Timer body, run on the main thread every 300 ms. The position is read in whole
                 * seconds, so the time label, the seek bar and the milliseconds passed to
                 * highlightLyricAt all advance in one-second steps.
                 */
                private void updateProgressTick(Long ignore) throws Exception {
                                int curDuration = player.getCurrentPositionSeconds();
                                binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(curDuration, ":"));
                                // Seek-bar progress is a percentage of duration, the same scale
                                // that onProgressChanged converts back from. For example, 30 s of
                                // a 120 s track gives 25.
                                int progress = (int) ((curDuration * 1f / duration) * 100);
                                binding.seekBar.setProgress(progress);
                                highlightLyricAt(curDuration * 1000);    
                                AppLog.log("startLooperDuration curDuration:" + curDuration + ",progress:" + progress);
                }

                /**
                 * Registers the listener through AiPlayer.initPlayer. The integer cases are the
                 * player's idle, buffering, ready and ended states, as the log messages name them.
                 */
                public final void initPlayerListener() {
                                player.initPlayer(this, new Player.Listener() {
                                                @Override
                                                public void onPlaybackStateChanged(int state) {
                                                                switch (state) {
                                                                                case 1:
                                                                                                AppLog.logWithTag(TAG, "playUtil STATE_IDLE");
                                                                                                break;
                                                                                case 2:
                                                                                                AppLog.log("playUtil STATE_BUFFERING");
                                                                                                break;
                                                                                case 3:
                                                                                                AppLog.logWithTag(TAG, "playUtil STATE_READY");
                                                                                                // duration is set only here. It stays 0 until the
                                                                                                // player reports ready, and during that time
                                                                                                // onProgressChanged ignores drags.
                                                                                                duration = player.getDurationSeconds();
                                                                                                binding.tvEndTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                                                                                                break;
                                                                                case 4:
                                                                                                // 播放结束
                                                                                                resetProgressUi();
                                                                                                pausePlayback();
                                                                                                disposeTimer(disposable);
                                                                                                break;
                                                                                default:
                                                                                                break;
                                                                }
                                                }
                                });

                }

                /**
                 * Picks the section whose effective duration is closest to elapsed. Item 0 is the
                 * first candidate, and only a strictly smaller distance replaces it, so a tie
                 * keeps the earlier section. Example, with item 0's duration and effective
                 * duration both 10000 and later effective durations 25000 and 40000: elapsed 30000
                 * gives distances 20000, 5000 and 10000, so index 1 is returned. The adapter must
                 * not be empty.
                 */
                public final int findLyricIndex(int elapsed) {
                                int targetIndex = 0;
                                int minVar = Math.abs(elapsed - lyricAdapter.getItem(0).getDuration());
                                for (int i = 0; i < lyricAdapter.getData().size(); i++) {
                                                int curVar = Math.abs(lyricAdapter.getItem(i).getEffectiveDuration() - elapsed);
                                                if (curVar < minVar) {
                                                                minVar = curVar;
                                                                targetIndex = i;
                                                }
                                }
                                return targetIndex;
                }

                public void updateLyricPosition(int elapsed) {
                                // findLyricIndex reads item 0 unconditionally, so an empty adapter
                                // has to stop here.
                                if (lyricAdapter.getData().isEmpty()) return;
                                int targetIndex = findLyricIndex(elapsed);
                                // Unlike highlightLyricAt, this searches the whole list and so can
                                // move the highlight backwards after a seek.
                                selectParagraph(targetIndex);
                }

                /**
                 * Drag flow: touch start pauses, each user move stores the target second, and
                 * release seeks the player, realigns the lyrics and resumes playback if it was
                 * running.
                 */
                public final void initSeekBar() {
                                binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                // Per-listener flag recording the playing state at
                                                // the start of each drag.
                                                private boolean wasPlaying;

                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                                                // Only user moves are converted. The timer's own
                                                                // setProgress calls also arrive here, with fromUser
                                                                // false, and must not overwrite the stored target.
                                                                if (fromUser && duration != 0) {
                                                                                // Converts the percentage back to seconds: 25 on a
                                                                                // 200 s track gives 50. This writes the activity's
                                                                                // progress field, which onStopTrackingTouch reads.
                                                                                SongDetailActivity.this.progress = (int) ((progress * 1.0f / 100) * duration);
                                                                }
                                                }

                                                @Override
                                                public void onStartTrackingTouch(SeekBar seekBar) {
                                                                // Pausing also hides the playing gif, so
                                                                // isGifVisible is read before that.
                                                                wasPlaying = isGifVisible();
                                                                pausePlayback();
                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {
                                                                // 拖到对应的进度
                                                                binding.tvStartTime.setText(TimeUtil.formatSecondsCompact(progress, ":"));
                                                                // progress holds whole seconds, so it is scaled to
                                                                // milliseconds for both the player and the lyric
                                                                // search; 50 becomes 50000.
                                                                seekTo(progress * 1000L);
                                                                // 联动更新歌词位置
                                                                updateLyricPosition(progress * 1000);
                                                                // Playback resumes only if it was playing when
                                                                // the drag began.
                                                                if (wasPlaying) {
                                                                                startPlayback();
                                                                                showPlayingAnimation();
                                                                }
                                                }

                                });
                }

                @Override
                public void onRightClick(View v) {
                                // Separation is VIP-only; non-VIP users get the upgrade dialog
                                // instead.
                                if (!UserUtils.isVip()) {
                                                showUpgradeVip();
                                                return;
                                }
                                String audioUrl = getAudioUrl();
                                if (StringUtils.isEmpty(audioUrl)) {
                                                Toaster.show("音频路径不对");
                                                return;
                                }
                                setLoading(false);
                                // The callback passes the task data to openSeparating, which
                                // clears the loading state before opening the next screen.
                                ApiUtil.getInstance().getAiTaskProgress(this, audioUrl, 0, data -> {
                                                openSeparating(data);
                                });
                }

                @Override
                public void onClick(View v) {
                                // Without a loaded result, every button does nothing.
                                if (songsResult == null) {
                                                return;
                                }
                                if (v == binding.tvShareMusic) {
                                                share();
                                } else if (v == binding.tvDownloadMp3) {
                                                // Audio download has no VIP check; only the MP4
                                                // branch below requires VIP.
                                                checkPermissionAndSave(true);
                                } else if (v == binding.tvDownloadMp4) {
                                                if (!UserUtils.isVip()) {
                                                                showUpgradeVip();
                                                                return;
                                                }
                                                checkPermissionAndSave(false);
                                } else if (v == binding.ivWorkerPause) {
                                                // The play icon shows while paused, so tapping it
                                                // starts playback; the gif shows while playing, so
                                                // tapping it pauses.
                                                startPlayback();
                                                showPlayingAnimation();
                                } else if (v == binding.gifImageView) {
                                                pausePlayback();
                                }

                }

                /**
                 * Builds a web share whose link is the configured share URL carrying the audio URL
                 * and a fixed package name as query parameters. Nothing is shared when there is no
                 * audio URL.
                 */
                public final void share() {
                                String audioUrl = getAudioUrl();
                                if (StringUtils.isEmpty(audioUrl)) {
                                                return;
                                }
                                // Uri.encode escapes the audio URL so that its own ? and &
                                // characters do not split the outer query string.
                                String url = String.format("%s?url=%s&package_name=%s", ConfigUtil.getInstance().getCommon().getUrlShare(), Uri.encode(audioUrl), "com.example.songapp");
                                UMWeb web = new UMWeb(url);
                                web.setTitle(getString(R.string.app_name));
                                String thumbUrl = getThumbUrl();
                                // When there is no cover URL, the app icon is used as the
                                // thumbnail.
                                if (StringUtils.isEmpty(thumbUrl)) {
                                                web.setThumb(new UMImage(SongDetailActivity.this, R.drawable.app_icon));
                                } else {
                                                web.setThumb(new UMImage(SongDetailActivity.this, thumbUrl));
                                }
                                // 描述
                                web.setDescription(getString(R.string.app_name_des));
                                ShareAction.Builder builder = new ShareAction.Builder(this).withMedia(web);
                                // The listener is attached before share(), so success, cancel and
                                // error each end in a toast.
                                builder.listener = new ShareHelper.ShareListener() {
                                                @Override
                                                public void onResult(ShareMedia media) {
                                                                Toaster.show(getString(R.string.share_success));
                                                }

                                                @Override
                                                public void onCancel(ShareMedia media) {
                                                                Toaster.show("分享取消");
                                                }

                                                @Override
                                                public void onError(ShareMedia media, Throwable t) {
                                                                Toaster.show(t.getMessage());
                                                }
                                };
                                builder.share();
                }

                /**
                 * Returns an empty string rather than null, so callers can test the result with
                 * StringUtils.isEmpty.
                 */
                public final String getThumbUrl() {
                                if (songsResult == null) {
                                                return "";
                                }

                                if (songsResult.getIcon() == null) {
                                                return "";
                                }

                                return songsResult.getIcon();
                }

                /**
                 * onlyAudio true saves just the audio; false also merges it into a video. The URL
                 * is read once here and captured by the permission callback.
                 */
                public final void checkPermissionAndSave(boolean onlyAudio) {
                                String audioUrl = getAudioUrl();
                                if (StringUtils.isEmpty(audioUrl)) {
                                                return;
                                }

                                // Saving starts only from inside the permission callback.
                                PermissionUtil.INSTANCE.requestStoragePermission(this, () -> startSaving(onlyAudio, audioUrl));
                }

                private void startSaving(boolean onlyAudio, String audioUrl) {
                                showSavingDialog(onlyAudio);
                                saveAudioFile(audioUrl, onlyAudio);
                }

                /**
                 * The FLAC URL feeds playback, sharing, download and separation. Null becomes an
                 * empty string, which each caller treats as having no audio.
                 */
                public String getAudioUrl() {
                                if (songsResult == null) {
                                                return "";
                                }
                                String audioUrl = songsResult.getFlacUrl();
                                if (audioUrl == null) {
                                                return "";
                                }
                                return audioUrl;
                }

                /**
                 * Loading is dismissed first, so it goes away even when the task data is null.
                 */
                private void openSeparating(AiTaskApi.AiTaskData aiTaskData) {
                                dismissLoading();
                                if (aiTaskData == null) {
                                                return;
                                }
                                Intent intent = new Intent(this, SeparatingActivity.class);
                                // The separation screen receives the task id under the key
                                // TASK_ID.
                                intent.putExtra("TASK_ID", aiTaskData.getTaskId());
                                startActivity(intent);
                }

                public final void showSavingDialog(boolean onlyAudio) {
                                String savingText = getString(onlyAudio ? R.string.saving_audio : R.string.saving_video);
                                // Creating the dialog once and reusing it means a repeated save
                                // updates its text instead of stacking a second popup.
                                if (savingDialog == null) {
                                                savingDialog = new SavingDialog(this, savingText);
                                } else {
                                                savingDialog.setMessage(savingText);
                                }
                                savingDialog.showPopupWindow();
                }

                public final void showUpgradeVip() {
                                UpgradeVipDialog dialog = new UpgradeVipDialog(this);
                                dialog.showPopupWindow();
                                // The confirm action, which opens VipActivity, is attached after
                                // the popup is shown.
                                dialog.confirmAction = () -> gotoVip();
                }

                private void gotoVip() {
                                startActivity(new Intent(getContext(), VipActivity.class));
                }

                public final void saveAudioFile(String audioUrl, boolean onlyAudio) {
                                // The target folder sits under the public Downloads directory,
                                // named by AppUtils.getAppName(), and is passed to FileUtils.createOrExistsDir before the file
                                // path is built.
                                String dest = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), AppUtils.getAppName());
                                FileUtils.createOrExistsDir(dest);
                                // The file name is yinyue_, the current time in milliseconds, a
                                // dot and FileUtils.getFileExtension of the FLAC URL. This needs songsResult to
                                // be non-null, which onClick guarantees.
                                File targetFile = new File(dest, String.format(Locale.getDefault(), "yinyue_%d.%s", System.currentTimeMillis(), FileUtils.getFileExtension(songsResult.getFlacUrl())));
                                // The download goes through MediaUtil; its callback receives the
                                // saved file path and continues in onMediaProcessed.
                                MediaUtil.getInstance().download(this, targetFile.getAbsolutePath(), audioUrl, (filePath) -> {
                                                onMediaProcessed(onlyAudio, filePath);
                                });
                }

                /**
                 * An audio-only save ends here with the dialog closed. For video, the downloaded
                 * audio is merged into the video whose path is cached in MMKV under APP_CACHE and
                 * VIDEO_MAKING_URL. An empty cached path fails the existence check in
                 * runFfmpegCommand, which then closes the dialog.
                 */
                private void onMediaProcessed(boolean onlyAudio, String filePath) {
                                if (onlyAudio) {
                                                dismissSavingPopup();
                                                Toaster.show("已下载至download目录");
                                                return;
                                }
                                String videoUrl = MMKV.mmkvWithID("APP_CACHE").getString("VIDEO_MAKING_URL", "");
                                // The output is named after the song title, or after the current
                                // time in milliseconds when there is no result, with .mp4
                                // appended.
                                String outPutName = new StringBuilder().append((songsResult == null) ? String.valueOf(System.currentTimeMillis()) : songsResult.getTitle()).append(".mp4").toString();
                                // The merge starts 500 ms later, on a Handler bound to the looper
                                // of the thread that runs this callback.
                                new Handler().postDelayed(() -> {
                                                processAudio(videoUrl, filePath, outPutName);
                                }, 500);
                }

                private void processAudio(String videoPath, String audioPath, String outPutName) {
                                // The player's duration in seconds is passed as the total length;
                                // it is 0 if the player never reached the ready state.
                                runFfmpegCommand(videoPath, audioPath, duration, outPutName);
                }

                /**
                 * Does nothing when no dialog was created or it is not showing, so every exit path
                 * can call it.
                 */
                public final void dismissSavingPopup() {
                                if (savingDialog != null && savingDialog.isShowing()) {
                                                savingDialog.dismiss();
                                }
                }

                /**
                 * Merges the audio into the video with CoreServiceImpl.addTextOverlay. Both files
                 * must exist; otherwise the dialog is closed and nothing runs. Both the success
                 * and failure callbacks also close the saving dialog.
                 */
                public final void runFfmpegCommand(String videoPath, String audioPath, int totalDuration, String outPutName) {
                                if (!FileUtils.isFileExists(videoPath) || !FileUtils.isFileExists(audioPath)) {
                                                AppLog.log("文件不存在....");
                                                dismissSavingPopup();
                                                return;
                                }
                                new CoreServiceImpl().addTextOverlay(SongDetailActivity.this, videoPath, audioPath, totalDuration, outPutName, new CoreServiceImpl.OnFFmpegExecuteListener() {
                                                @Override
                                                public void onProgress(int percentage) {
                                                }

                                                @Override
                                                public void onSuccess(@NonNull File outputFile) {
                                                                // The album save is called before the output file is
                                                                // deleted, and the toast follows it.
                                                                SaveUtil.INSTANCE.saveToAlbum(SongDetailActivity.this, outputFile.getAbsolutePath());
                                                                Toaster.show(getString(R.string.saved_to_album));
                                                                // The downloaded audio path goes to FileUtils.delete
                                                                // whether the merge succeeds or fails.
                                                                FileUtils.delete(audioPath);
                                                                FileUtils.delete(outputFile);
                                                                dismissSavingPopup();
                                                }

                                                @Override
                                                public void onFailure() {
                                                                FileUtils.delete(audioPath);
                                                                dismissSavingPopup();
                                                }
                                });
                }

                public final void preparePlayer() {
                                String audioUrl = getAudioUrl();
                                if (StringUtils.isEmpty(audioUrl)) {
                                                return;
                                }
                                player.playAudio(audioUrl);
                }

                /**
                 * Moves the highlight from currentIndex to index, notifying both rows so each
                 * rebinds, then schedules a scroll. index must be a valid adapter position.
                 */
                public final void selectParagraph(int index) {
                                // 取消上次的段落选择
                                lyricAdapter.getItem(currentIndex).setSelected(false);
                                lyricAdapter.notifyItemChanged(currentIndex);
                                // 更新当前段落选择
                                this.currentIndex = index;
                                lyricAdapter.getItem(index).setSelected(true);
                                lyricAdapter.notifyItemChanged(currentIndex);
                                // 滚动到中间
                                RecyclerView recyclerView = lyricAdapter.getRecyclerView();
                                // The scroll runs 10 ms later and reads currentIndex at that
                                // moment, so if another selection happens first, the scroll goes
                                // to the newer one.
                                recyclerView.postDelayed(this::scrollToCurrent, 10);
                }

                private void scrollToCurrent() {
                                layoutManager.smoothScrollToPosition(lyricAdapter.getRecyclerView(), new RecyclerView.State(), currentIndex);
                }

                public final void releasePlayer() {
                                player.releasePlayer();
                }

                public final void seekTo(long positionMs) {
                                player.seekTo(positionMs);
                }

                /**
                 * Full pause of the player, the progress timer and the gif UI. The UI swaps back
                 * to the play button, so isGifVisible then reports not playing.
                 */
                public final void pausePlayback() {
                                player.pausePlayback();
                                disposeTimer(disposable);
                                pauseAnimation();
                }

                /**
                 * Resumes the player, timer and gif animation but does not change the gif's
                 * visibility; callers starting from the paused UI also call showPlayingAnimation.
                 */
                public final void startPlayback() {
                                startProgressTimer();
                                // The animation start is handed to ThreadUtils.runOnUiThread; the timer and player
                                // are started directly.
                                ThreadUtils.runOnUiThread(() -> startAnimation());
                                resumePlayer();
                }

                public final void resumePlayer() {
                                player.resumePlayback();
                }

                public final void startAnimation() {
                                if (gifDrawable != null) {
                                                gifDrawable.start();
                                }
                }

                public final void pauseAnimation() {
                                if (gifDrawable != null) {
                                                gifDrawable.pause();
                                }
                                binding.gifImageView.setVisibility(View.GONE);
                                binding.ivWorkerPause.setVisibility(View.VISIBLE);
                }

                /**
                 * Accepts null and already-disposed subscriptions, so pause, playback end, destroy
                 * and each new timer can all call it without checking.
                 */
                public final void disposeTimer(Disposable disposable) {
                                if (disposable != null && !disposable.isDisposed()) {
                                                disposable.dispose();
                                }
                }

                /**
                 * Any running timer is disposed first. Without that, startPlayback followed by
                 * showPlayingAnimation, which both call this, would leave two timers ticking.
                 */
                public final void startProgressTimer() {
                                disposeTimer(disposable);
                                disposable = Observable.interval(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                                .subscribe(ignore -> updateProgressTick(ignore), throwable -> logError(throwable));
                }

                /**
                 * Error callback of the timer subscription. An error ends the interval, so the
                 * progress UI stops updating until the next startProgressTimer.
                 */
                public static void logError(Throwable throwable) throws Exception {
                                ErrorLog.log("error:", throwable);
                }

                /**
                 * Gif visibility serves as the screen's playing flag: showPlayingAnimation makes
                 * the gif visible and pauseAnimation hides it.
                 */
                public final boolean isGifVisible() {
                                return binding.gifImageView.getVisibility() == View.VISIBLE;
                }

                /**
                 * Shows the gif, hides the play button and starts the timer. The gif is decoded
                 * from assets once and then kept in gifDrawable; if decoding fails, the UI is
                 * still in the playing state, just without animation.
                 */
                public final void showPlayingAnimation() {
                                binding.gifImageView.setVisibility(View.VISIBLE);
                                binding.ivWorkerPause.setVisibility(View.INVISIBLE);
                                startProgressTimer();
                                try {
                                                if (gifDrawable == null) {
                                                                gifDrawable = new GifDrawable(getAssets(), "playing_animation.gif");
                                                                binding.gifImageView.setImageDrawable(gifDrawable);
                                                }
                                                gifDrawable.start();
                                } catch (IOException e) {
                                                AppLog.log("GifDrawable err" + e.getLocalizedMessage());
                                }
                }

                @Override
                public void onPause() {
                                super.onPause();
                                // The gif stays visible, so onResume knows that playback was running.
                                player.pausePlayback();
                                disposeTimer(disposable);
                                if (gifDrawable != null) gifDrawable.pause();
                }

                @Override
                public void onResume() {
                                super.onResume();
                                // The player, progress timer and animation restart if playback was running.
                                if (isGifVisible()) startPlayback();
                }

                /**
                 * Stops the animation, releases the player, closes the saving dialog and disposes
                 * the progress timer.
                 */
                @Override
                public void onDestroy() {
                                super.onDestroy();
                                if (gifDrawable != null) gifDrawable.stop();
                                releasePlayer();
                                dismissSavingPopup();
                                disposeTimer(disposable);
                }

                /**
                 * Computes running sums over the full list, including sections without text, then
                 * returns a filtered list. Timing therefore counts hidden sections, while the
                 * adapter shows only sections with text. songsResult and its section list must
                 * already be non-null, as loadData ensures.
                 */
                public final List<LyricSections> buildLyricSections() {
                                List<LyricSections> list = songsResult.getLyricSections();
                                // 生成sumDuration
                                if (list.size() > 1) {
                                                // Starts at 1 because the first section has no
                                                // predecessor. Each step reads its predecessor after
                                                // that predecessor was updated, so the sum carries
                                                // down the list in order.
                                                for (int i = 1; i < list.size(); i++) {
                                                                LyricSections last = list.get(i - 1);
                                                                LyricSections current = list.get(i);
                                                                current.setSumDuration(current.getDuration() + last.getEffectiveDuration());
                                                }
                                }

                                // Collecting into a new list means the adapter holds a different
                                // list from songsResult's own.
                                return list.stream()
                                                .filter(SongDetailActivity::hasLyricText)
                                                .collect(Collectors.toList());
                }

                /**
                 * A section is shown only when StringUtils.isEmpty returns false for its text.
                 */
                public static boolean hasLyricText(LyricSections lyricSections) {
                                return !StringUtils.isEmpty(lyricSections.getText());
                }
}
