/*
 * Lets the user pick a local audio or video file, or paste a short-video share link, and turns the
 * chosen media into an audio file or recognized text that is returned to the caller through
 * setResult. On the local route, MediaUtil lists the media and a tap asks for login if needed.
 * Video items then have their audio track extracted by CoreServiceImpl, with the result cached in
 * MMKV, and importType decides whether the audio goes to speech recognition, is returned directly,
 * or is first trimmed in AudioClipDialog. On the link route, the free quota is checked, the link
 * is submitted as an AI task, and each returned audio, video or image item is rendered with a
 * preview and save or download buttons. durationMs and sizeText are shared by both previews and
 * are refreshed by player state callbacks and a background size lookup.
 */
package com.sysaza.yinyuepai.ui.activity.home;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.data.ImportFrom;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.AudioData;
import com.sysaza.yinyuepai.data.ExtractType;
import com.sysaza.yinyuepai.data.MediaInfo;
import com.sysaza.yinyuepai.http.api.ai.AiTaskApi;
import com.sysaza.yinyuepai.http.api.ai.IiilabExtract;
import com.sysaza.yinyuepai.http.api.config.CommonConfigApi;
import com.sysaza.yinyuepai.ui.activity.login.LoginActivity;
import com.sysaza.yinyuepai.ui.activity.user.ExtractTeachActivity;
import com.sysaza.yinyuepai.ui.activity.vip.VipActivity;
import com.sysaza.yinyuepai.ui.dialog.AudioClipDialog;
import com.sysaza.yinyuepai.ui.dialog.user.CustomMakingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.PrepareImportDialog;
import com.sysaza.yinyuepai.ui.dialog.user.RecordRuleDialog;
import com.sysaza.yinyuepai.ui.dialog.user.SavingDialog;
import com.sysaza.yinyuepai.ui.dialog.user.UpgradeVipDialog;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.ApiUtil;
import com.sysaza.yinyuepai.utils.AppUtils;
import com.sysaza.yinyuepai.utils.ConfigUtil;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.EditVideoUtil;
import com.sysaza.yinyuepai.utils.FlashRecognizerManager;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.PlayUtil;
import com.sysaza.yinyuepai.utils.SaveUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;
import com.sysaza.yinyuepai.utils.UploadUtil;
import com.sysaza.yinyuepai.utils.login.UserUtils;

import aop.SingleClick;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.binding.ActivityExtractTextBinding;

import decoration.SpaceItemDecoration;

import report.ErrorLog;
import util.TextPaintUtil;

import image.ImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import log.AppLog;

import media.MediaAdapter;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.hjq.toast.Toaster;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Implements Utils.Consumer<String> so the activity itself can be registered with
 * FlashRecognizerManager, which then delivers recognition text to accept.
 */
public class ExtractAudioActivity extends AppActivityVB<ActivityExtractTextBinding> implements Utils.Consumer<String> {

    public static final String TAG = "ExtractAudioActivity";

    /**
     * Read from the "IMPORT_TYPE" extra in initView and compared with ImportFrom constants to pick
     * the title, the top tip, the record-rule check and what openClipDialog and finishOrConvert do
     * with the audio.
     */
    public int importType;
    public final MediaAdapter adapter = new MediaAdapter();
    public final CommonConfigApi.Common commonConfig = ConfigUtil.getInstance().getCommon();
    /**
     * Maps each ExtractType code to its radio button id so the "TABLE_ITEM" extra can preselect a
     * tab; only these three codes have an entry.
     */
    public final Map<Integer, Integer> typeViewIds = new HashMap<Integer, Integer>() {
        {
            put(ExtractType.AUDIO.getType(), R.id.srb_extract_audio);
            put(ExtractType.VIDEO.getType(), R.id.srb_extract_video);
            put(ExtractType.LINK.getType(), R.id.srb_extract_link);
        }
    };
    /**
     * Created by the first showSavingDialog call and reused afterwards with a new message.
     */
    public SavingDialog savingDialog;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Position of the last tapped list item, kept so the login result callback can open that item
     * once login succeeds.
     */
    public int clickedPosition;
    public final CoreServiceImpl coreService = new CoreServiceImpl();
    /**
     * Holds the image URLs of the current link result; fetchTaskResult empties it before a new
     * result is rendered.
     */
    public final ImageAdapter imageAdapter = new ImageAdapter();
    /**
     * Counts finished image saves in the current downloadImages batch; it is reset when a batch
     * starts and again when the batch completes.
     */
    public int savedCount;
    public final AiPlayer aiPlayer = new AiPlayer();
    /**
     * Subscription of the 300 ms progress ticker; startTimer replaces it and cancelTimer disposes
     * it.
     */
    public Disposable timerDisposable;
    // 视频播放工具
    public final PlayUtil playUtil = new PlayUtil();
    /**
     * Media length in milliseconds, written by whichever preview player reaches STATE_READY. It
     * feeds the info labels, seek offsets, the progress ratio and the MediaInfo built from
     * downloads, and stays 0 until a player is ready.
     */
    public long durationMs;
    /**
     * Size text from fetchFileSize, shown next to the duration in both the audio and the video
     * info label.
     */
    public String sizeText = "0K";
    /**
     * Created by the first showCustomMakingDialog call and reused afterwards.
     */
    public CustomMakingDialog customMakingDialog;

    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public ActivityExtractTextBinding createViewBinding() {
        return ActivityExtractTextBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        importType = getInt("IMPORT_TYPE");
        updateTitle();
        initTextTip();
        initRadioGroup();
        setOnClickListener(binding.ivBack, binding.ivExtractLink, binding.tvLinkStickup, binding.tvLinkDelete, binding.tvExtractTeach);
        binding.rcvMedia.setAdapter(adapter);
        binding.rcvMedia.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F)));
        initListAdapter();
        checkRecordRule();

        // registerForActivityResult has to run before the activity reaches STARTED, so the login
        // launcher is registered here during setup rather than at click time.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 从登录页返回后，已登录则继续打开之前点击的条目
            if (UserUtils.isLogin()) {
                openMedia(clickedPosition);
            }
        });
        // Preselects a tab from "TABLE_ITEM", defaulting to audio. requireNonNull throws
        // NullPointerException if the code has no entry in typeViewIds.
        int selectedType = getInt("TABLE_ITEM", ExtractType.AUDIO.getType());
        Integer selectedViewId = typeViewIds.get(selectedType);
        Objects.requireNonNull(selectedViewId);
        // selectType both checks the radio button and loads its content, because the radio group
        // listener ignores programmatic checks.
        selectType(selectedViewId);
    }

    public final void initListAdapter() {
        // Logged-in users open the tapped item at once. Others are sent to LoginActivity through
        // resultLauncher, whose callback retries clickedPosition after a successful login.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickedPosition = position;
                if (UserUtils.isLogin()) {
                    openMedia(position);
                } else {
                    resultLauncher.launch(new Intent(ExtractAudioActivity.this, LoginActivity.class));
                }
            }
        });
    }

    public final void initTextTip() {
        // The tip is shown only in CUSTOM import mode. It is built as a red asterisk followed by
        // the tip text; the click span's onClick is empty, so the span only supplies the draw
        // style.
        binding.tvTopTip.setVisibility(importType == ImportFrom.CUSTOM ? View.VISIBLE : View.GONE);
        SpanUtils builder = SpanUtils.with(binding.tvTopTip).append("*");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                TextPaintUtil.apply(ds, false, "#FF0000");
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        builder.setClickSpan(clickableSpan);
        builder.append(getString(R.string.extracted_text_tip)).create();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            onBackPressed();
        } else if (v == binding.ivExtractLink) {
            String input = binding.etLink.getText().toString();
            // The link is accepted only if it is non-empty and contains one of two supported
            // short-link hosts; anything else gets a toast and no request is sent.
            if (StringUtils.isEmpty(input) || !(input.contains("v.douyin.com") || input.contains("v.kuaishou.com"))) {
                Toaster.show("请输入正确的链接");
                return;
            }
            fetchLinkMedia(input);
        } else if (v == binding.tvLinkDelete) {
            binding.etLink.setText("");
        } else if (v == binding.tvLinkStickup) {
            // The paste button fills the link field from the clipboard.
            AppUtils.readClipboardText(this, text -> binding.etLink.setText(text));
        } else if (v == binding.tvExtractTeach) {
            ExtractTeachActivity.start(this, commonConfig.getUrlTqShow());
        }
    }

    /**
     * 检查可用次数后提交链接解析任务
     */
    public final void fetchLinkMedia(String link) {
        // When the quota check fails, the upgrade dialog is shown and no request is sent. On
        // success, a non-cancelable loading dialog stays up until fetchTaskResult dismisses it, or
        // until a null task result dismisses it here.
        ApiUtil.getInstance().checkFreeMakeAvailable(this, success -> {
            if (success) {
                showLoading("提取中...", false);
                // 解析链接
                ApiUtil.getInstance().getAiTaskDetail(this, link, aiTaskData -> {
                    if (aiTaskData == null) {
                        Toaster.show(getString(R.string.extract_failed));
                        dismissLoading();
                        return;
                    }
                    fetchTaskResult(aiTaskData.getTaskId());
                });
            } else {
                showUpgradeVip();
            }
        });
    }

    /**
     * Looks up the task by id and renders its media list. An empty id, a null response or a result
     * with no medias each end with the extract-failed toast, and the loading dialog is dismissed
     * on all of these paths.
     */
    public final void fetchTaskResult(String taskId) {
        if (StringUtils.isEmpty(taskId)) {
            Toaster.show(getString(R.string.extract_failed));
            dismissLoading();
            return;
        }

        ApiUtil.getInstance().getTaskDetail(this, taskId, taskQueryData -> {
            dismissLoading();
            if (Objects.isNull(taskQueryData)) {
                Toaster.show(getString(R.string.extract_failed));
                return;
            }
            IiilabExtract iiilabExtract = taskQueryData.getIiilabExtract();
            if (Objects.isNull(iiilabExtract) || iiilabExtract.getMedias() == null || iiilabExtract.getMedias().isEmpty()) {
                Toaster.show(getString(R.string.extract_failed));
                return;
            }
            // The image list is emptied before the loop because handleImageMedia appends to it;
            // without this step, images from an earlier link would stay in the grid.
            imageAdapter.setList(new ArrayList<>());
            for (IiilabExtract.Media media : iiilabExtract.getMedias()) {
                handleMedia(media);
            }
        });
    }

    /**
     * Routes on the media type string: "audio" and "video" get players, and any other type is
     * treated as an image. The result panel is made visible for every item.
     */
    public final void handleMedia(IiilabExtract.Media media) {
        binding.sclParse.setVisibility(View.VISIBLE);
        switch (media.getMediaType()) {
            case "audio":
                handleAudioMedia(media);
                break;
            case "video":
                handleVideoMedia(media);
                break;
            default:
                handleImageMedia(media);
                break;
        }
    }

    public final void handleImageMedia(IiilabExtract.Media media) {
        binding.layoutImage.clImage.setVisibility(View.VISIBLE);
        // The spacing decoration is added only when none exists yet, so repeated image items don't
        // stack extra spacing.
        if (binding.layoutImage.rcvImage.getItemDecorationCount() == 0) {
            binding.layoutImage.rcvImage.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10.0F), 0));
        }
        binding.layoutImage.rcvImage.setAdapter(imageAdapter);
        // The list holds every image URL of the current result, and the counter shows their number.
        List<String> resourceUrl = new ArrayList<>(imageAdapter.getData());
        resourceUrl.add(media.getResourceUrl());
        imageAdapter.setList(resourceUrl);
        binding.layoutImage.tvCount.setText(String.format(Locale.getDefault(), "图片（共%d张）", resourceUrl.size()));
        // The listener is replaced on each image item, so the one left in place is from the last
        // call, whose list holds all the URLs of the result.
        binding.layoutImage.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 下载图片
                downloadImages(resourceUrl);
            }
        });
    }

    /**
     * Starts one download per URL and shows a loading dialog. savedCount counts completions, and
     * the dialog closes when it equals the list size; for example, with 3 URLs the third callback
     * dismisses the dialog and shows the done toast.
     */
    public final void downloadImages(List<String> images) {
        int imageSize = images.size();
        savedCount = 0;
        showLoading("下载中...", false);
        images.forEach(url -> downloadOne(imageSize, url));
    }

    private void downloadOne(int count, String url) {
        // Each image goes into the app's external "yinyue" directory under a timestamped name that
        // keeps the URL's extension. It is then copied into the gallery by saveImage before the
        // completion is counted.
        String downloadImagePath = new File(Utils.getApp().getExternalFilesDir("yinyue"), "yinyue_" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(url)).getAbsolutePath();
        MediaUtil.getInstance().download(this, downloadImagePath, url, result -> {
            SaveUtil.INSTANCE.saveImage(this, result);
            if (++savedCount == count) {
                savedCount = 0;
                dismissLoading();
                Toaster.show("下载完毕");
            }
        });
    }

    public final void handleVideoMedia(IiilabExtract.Media media) {
        binding.layoutVideo.clVideo.setVisibility(View.VISIBLE);
        // On STATE_READY the video duration is stored and the info label is redrawn. On
        // STATE_ENDED the play box is unchecked and the player rewinds to 0, so the next tap
        // replays from the start.
        playUtil.init(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {

                    case Player.STATE_READY:
                        // 直接获取视频时长
                        durationMs = playUtil.getDuration();
                        updateVideoDuration();
                        break;
                    case Player.STATE_ENDED:
                        // 重置复选框状态
                        binding.layoutVideo.cbPlay.setChecked(false);
                        // 将播放器位置重置到开头
                        playUtil.seekTo(0L);
                        break;
                }
            }
        });
        String resourceUrl = media.getResourceUrl();
        playUtil.play(binding.layoutVideo.playerView, resourceUrl);
        // The video is prepared without autoplay; the player still reaches READY, and that
        // supplies durationMs for the label.
        playUtil.setPlayWhenReady(false);
        // The size is fetched in the background and the label is redrawn with the current
        // durationMs, so whichever of duration and size arrives second completes the label.
        fetchFileSize(resourceUrl, sizeText -> {
            this.sizeText = sizeText;
            updateVideoDuration();
        });
        // 播放状态
        binding.layoutVideo.cbPlay.setOnCheckedChangeListener((buttonView, isChecked) -> playUtil.setPlayWhenReady(isChecked));
        binding.layoutVideo.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                binding.layoutVideo.cbPlay.setChecked(false);
                showLoading("下载中...", false);
                // Downloads the video into the app directory as mp4, then saveVideo copies it into
                // the gallery.
                downloadFile(resourceUrl, "mp4", downloadedFile -> {
                    Toaster.show("已保存至相册");
                    dismissLoading();
                    SaveUtil.INSTANCE.saveVideo(ExtractAudioActivity.this, downloadedFile);
                });
            }
        });
        binding.layoutVideo.tvDownloadCover.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                savePreviewImages(resourceUrl);
            }
        });
        binding.layoutVideo.tvDownloadAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                binding.layoutVideo.cbPlay.setChecked(false);
                // Audio-only download: the mp4 goes to the app's private directory and its track
                // is extracted to an mp3 in public Downloads/<app name>. The temporary mp4 is
                // deleted whether or not extraction worked; an empty path from extractAudioTrack
                // signals failure.
                String downloadDir = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), com.blankj.utilcode.util.AppUtils.getAppName());
                FileUtils.createOrExistsDir(downloadDir);
                String downloadAudioPath = new File(downloadDir, "yinyue_" + System.currentTimeMillis() + ".mp3").getAbsolutePath();
                showLoading("下载中...", false);
                AppLog.d("downloadVideo", "audioDownloadPath:" + downloadAudioPath + ",resourceUrl:" + resourceUrl);
                downloadFile(resourceUrl, "mp4", videoDownloadPath -> extractAudioTrack(createMediaInfo(videoDownloadPath, "mp4", durationMs), downloadAudioPath, audioPath -> {
                    FileUtils.delete(videoDownloadPath);
                    AppLog.d("downloadVideo", "audioPath:" + audioPath);
                    dismissLoading();
                    if (StringUtils.isEmpty(audioPath)) {
                        Toaster.show(getString(R.string.audio_deal_failed));
                        return;
                    }
                    Toaster.show("已下载至download目录");
                }));
            }
        });
        binding.layoutVideo.tvExtract.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                binding.layoutVideo.cbPlay.setChecked(false);
                showLoading("提取中...", false);
                // After the download, the loading dialog is swapped for the saving dialog.
                // processAudio is called with isTikTok true, so the downloaded mp4 is deleted once
                // the audio has been extracted.
                downloadFile(resourceUrl, "mp4", mediaPath -> {
                    dismissLoading();
                    showSavingDialog(getString(R.string.audio_dealing_tip));
                    MediaInfo mediaInfo = createMediaInfo(mediaPath, "mp4", durationMs);
                    processAudio(mediaInfo, true);
                });
            }
        });
    }

    /**
     * Runs video2Audio on the media path. An empty lastPath is replaced with a timestamped .mp3
     * under EditVideoUtil's video-to-audio directory. The callback receives the absolute output
     * path on success or "" on failure, and callers treat "" as an error; a null callback is
     * skipped.
     */
    public final void extractAudioTrack(MediaInfo mediaInfo, String lastPath, Utils.Consumer<String> callback) {
        if (StringUtils.isEmpty(lastPath)) {
            EditVideoUtil.Companion companion = EditVideoUtil.Companion;
            lastPath = companion.getFfmpegVideo2AudioDir() + "/" + System.currentTimeMillis() + ".mp3";
        }
        coreService.video2Audio(mediaInfo.getPath(), lastPath, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File newFile) {
                AppLog.d(TAG, "video2Audio onNewFileResult newFile:" + newFile.getPath());
                if (callback != null) {
                    callback.accept(newFile.getAbsolutePath());
                }
            }

            @Override
            public void onFailure() {
                AppLog.d(TAG, "video2Audio onFailure:");
                if (callback != null) {
                    callback.accept("");
                }
            }

            @Override
            public void onProgress(int percent) {
                AppLog.d(TAG, "video2Audio progress:" + percent);
            }
        });
    }

    public final void createSongTask(String path, String url) {
        // Sends the uploaded URL and the local file length in bytes, cast to int, to create the
        // song task. onAiCreated then deletes the local file and shows the making dialog only if a
        // task came back.
        ApiUtil.getInstance().createSimpleSongTask(this, url, (int) FileUtils.getLength(path), aiTaskData -> onAiCreated(path, aiTaskData));
    }

    private void onAiCreated(String path, AiTaskApi.AiTaskData aiTaskData) {
        dismissLoading();
        FileUtils.delete(path);
        if (Objects.isNull(aiTaskData)) {
            return;
        }
        showCustomMakingDialog(aiTaskData.getTaskId());
        AppLog.print("aiCreate result:" + aiTaskData);
    }

    public final void handleAudioMedia(IiilabExtract.Media media) {
        binding.layoutAudio.clAudio.setVisibility(View.VISIBLE);
        // The audio player is initialized with its state listener before playAudio is given the
        // URL.
        initAudioPlayer();
        String resourceUrl = media.getResourceUrl();
        aiPlayer.playAudio(resourceUrl);
        initSeekBar();
        initCheckBox();
        fetchFileSize(resourceUrl, fileSize -> {
            sizeText = fileSize;
            updateDurationLabel();
        });
        binding.layoutAudio.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // "Use" downloads the mp3 into the app directory and then passes it through
                // openClipDialog, as a local file would be.
                downloadFile(resourceUrl, "mp3", path -> openClipDialog(createMediaInfo(path, "mp3", durationMs)));
            }
        });
        binding.layoutAudio.tvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                String downloadPath = String.format("%s/%s", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), com.blankj.utilcode.util.AppUtils.getAppName());
                FileUtils.createOrExistsDir(downloadPath);
                String downloadedFile = new File(downloadPath, "yinyue_" + System.currentTimeMillis() + ".mp3").getAbsolutePath();
                showLoading("下载中...", false);
                // This download goes straight to public Downloads/<app name>. The success toast is
                // shown whenever the callback fires, because the result is not inspected.
                MediaUtil.getInstance().download(ExtractAudioActivity.this, downloadedFile, resourceUrl, result -> {
                    dismissLoading();
                    Toaster.show("已下载至download目录");
                });
            }
        });
    }

    public final void downloadFile(String resourceUrl, String suffix, Utils.Consumer<String> onDownloaded) {
        // Builds a path such as "yinyue_<millis>.mp4" in the app's external "yinyue" directory and
        // hands the saved path to onDownloaded.
        String downloadPath = new File(Utils.getApp().getExternalFilesDir("yinyue"), String.format(Locale.getDefault(), "yinyue_%d.%s", System.currentTimeMillis(), suffix)).getAbsolutePath();
        MediaUtil.getInstance().download(this, downloadPath, resourceUrl, onDownloaded);
    }

    public final void fetchFileSize(String resourceUrl, Utils.Consumer<String> callback) {
        // getRemoteFileSize runs on ThreadUtils' single-thread executor, which keeps the network
        // call off the main thread; the resulting string is passed to callback if one is given.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return ApiUtil.getInstance().getRemoteFileSize(resourceUrl);
            }

            @Override
            public void onSuccess(String result) {
                AppLog.d("getNetworkFileSize", "result:" + result);
                if (callback != null) {
                    callback.accept(result);
                }
            }
        });
    }

    public final void initCheckBox() {
        binding.layoutAudio.cbPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only real taps start or pause playback. The setChecked calls in startTimer and
                // in the STATE_ENDED handling are filtered out here, so they don't re-enter
                // playAudio or pauseAudio.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    playAudio();
                } else {
                    pauseAudio();
                }
            }
        });
    }

    public final void updateVideoDuration() {
        // The duration is truncated to whole seconds before formatting; for example, 95500 ms
        // becomes 95 s.
        String duration = TimeUtil.formatSecondsCompact((int) (durationMs / 1000), ":");
        binding.layoutVideo.tvInfo.setText(String.format("时长：%s  大小：%s", duration, sizeText));
    }

    public final void updateDurationLabel() {
        String duration = TimeUtil.formatSecondsCompact((int) (durationMs / 1000), ":");
        binding.layoutAudio.tvInfo.setText(String.format("时长：%s  大小：%s", duration, sizeText));
    }

    public final void savePreviewImages(String resourceUrl) {
        binding.layoutVideo.cbPlay.setChecked(false);
        showLoading("下载中...", false);
        // getPreviewImages produces a directory of frames. The first file is saved to the gallery,
        // then the directory is deleted. A result that is not a directory, or is an empty one, is
        // deleted without any toast.
        coreService.getPreviewImages(this, resourceUrl, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File newFile) {
                File[] files = newFile.listFiles();
                ExtractAudioActivity.this.dismissLoading();
                if ((!newFile.isDirectory()) || files == null || files.length == 0) {
                    FileUtils.delete(newFile);
                    return;
                }
                Toaster.show("已保存至相册");
                SaveUtil.INSTANCE.saveImage(ExtractAudioActivity.this, files[0].getAbsolutePath());
                FileUtils.delete(newFile);
            }

            @Override
            public void onFailure() {
                ExtractAudioActivity.this.dismissLoading();
                Toaster.show("封面图下载失败");
            }

            @Override
            public void onProgress(int percent) {
                AppLog.d("getPreviewImages", "progress:" + percent);
            }
        });
    }

    public final void initSeekBar() {
        binding.layoutAudio.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && 0 != durationMs) {
                    // 拖动时
                    int offsetTime = (int) (progress * 1.0f / 100 * durationMs);
                    seekPlayer(offsetTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is dragged and resumes on release only if the
                // play box is checked.
                pausePlayer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (binding.layoutAudio.cbPlay.isChecked()) {
                    playAudio();
                }
            }
        });
    }

    public final void playAudio() {
        // The ticker starts before playback resumes, so the bar begins updating immediately.
        startTimer();
        resumePlayer();
    }

    public final void pauseAudio() {
        cancelTimer();
        pausePlayer();
    }

    public final void seekPlayer(long offsetTime) {
        aiPlayer.seekTo(offsetTime);
    }

    public final void startTimer() {
        // Any running ticker is cancelled first so only one exists. Every 300 ms the position is
        // converted to a percent; for example, 30 s of a 120000 ms track gives 30000 / 120000 ×
        // 100 = 25. Because the position is in whole seconds, the bar moves in steps.
        cancelTimer();
        binding.layoutAudio.cbPlay.setChecked(true);
        timerDisposable = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(aLong -> {
            int currentPositionSeconds = aiPlayer.getCurrentPositionSeconds();
            AppLog.d("startLooperDuration", "curDuration:" + currentPositionSeconds);
            int ratio = (int) (currentPositionSeconds * 1000.0f / durationMs * 100);
            binding.layoutAudio.sbProgress.setProgress(ratio);
        }, ExtractAudioActivity::logError);
    }

    public final void pausePlayer() {
        aiPlayer.pausePlayback();
    }

    public final void resumePlayer() {
        aiPlayer.resumePlayback();
    }

    public final void cancelTimer() {
        // Can be called when no ticker has started or when the ticker is already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void loadData() {
    }

    public final void initRadioGroup() {
        binding.srgExtractType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only user taps are handled here. The check() inside selectType also fires this
                // listener, and that call is skipped.
                if (!findViewById(checkedId).isPressed()) {
                    return;
                }
                selectType(checkedId);
            }
        });
    }

    /**
     * Hides the list and the link panel, checks the button, and then shows either the list (loaded
     * through MediaUtil) for the video and audio tabs or the link panel for any other id.
     */
    public final void selectType(int checkedId) {
        binding.rcvMedia.setVisibility(View.GONE);
        binding.sclLink.setVisibility(View.GONE);
        binding.srgExtractType.check(checkedId);
        if (R.id.srb_extract_video == checkedId) {
            loadVideo();
        } else if (R.id.srb_extract_audio == checkedId) {
            loadAudio();
        } else {
            binding.sclLink.setVisibility(View.VISIBLE);
        }
    }

    public final void loadVideo() {
        AppLog.d(TAG, "loadVideo");
        binding.rcvMedia.setVisibility(View.VISIBLE);
        // importType is passed on so MediaUtil can filter the listing for the current import mode.
        MediaUtil.getInstance().getVideo(this, importType, this::showMediaList);
    }

    public final void loadAudio() {
        AppLog.d(TAG, "loadAudio");
        binding.rcvMedia.setVisibility(View.VISIBLE);
        MediaUtil.getInstance().getAudio(this, importType, this::showMediaList);
    }

    public final void showMediaList(List<MediaInfo> list) {
        // The list is cleared before the branch so an empty result shows the empty view instead of
        // the previous items.
        adapter.setList(new ArrayList<>());
        if (list.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_media_empty);
        } else {
            adapter.setList(list);
        }
    }

    public final void openMedia(int position) {
        MediaInfo mediaInfo = adapter.getItem(position);
        // Video files first have their audio extracted, with isTikTok false so the source is kept;
        // other files go straight to the clip dialog.
        if (SaveUtil.INSTANCE.isVideo(mediaInfo.getPath())) {
            processAudio(mediaInfo, false);
        } else {
            openClipDialog(mediaInfo);
        }
    }

    public final void processAudio(MediaInfo mediaInfo, boolean isTikTok) {
        // 已缓存且文件仍存在的音频直接使用
        String cachedAudioPath = MMKV.mmkvWithID("APP_CACHE").getString(mediaInfo.getPath(), "");
        if (!StringUtils.isEmpty(cachedAudioPath) && FileUtils.isFileExists(cachedAudioPath)) {
            mediaInfo.setPath(cachedAudioPath);
            openClipDialog(mediaInfo);
        } else {
            MMKV.mmkvWithID("APP_CACHE").remove(mediaInfo.getPath());
            showSavingDialog(getString(R.string.extract_the_audio));
            extractAudio(mediaInfo, (String path) -> {
                dismissSaving();
                if (StringUtils.isEmpty(path)) {
                    Toaster.show(getString(R.string.audio_deal_failed));
                    return;
                }
                // For downloaded link videos, the temporary mp4 is deleted only after a successful
                // extraction.
                if (isTikTok) {
                    FileUtils.delete(mediaInfo.getPath());
                }
                // The cache entry is written under the source path before mediaInfo is switched to
                // the audio path. In the opposite order the key would be the audio path, and the
                // next lookup for this source would miss.
                MMKV.mmkvWithID("APP_CACHE").putString(mediaInfo.getPath(), path);
                mediaInfo.setPath(path);
                openClipDialog(mediaInfo);
            });
        }
    }

    public final void extractAudio(MediaInfo mediaInfo, Utils.Consumer<String> callback) {
        extractAudioTrack(mediaInfo, "", callback);
    }

    public final void openClipDialog(MediaInfo mediaInfo) {
        // TEXT sends the audio to speech recognition, AUDIO2DO returns it without trimming, and
        // every other mode lets the user trim it first.
        if (importType == ImportFrom.TEXT) {
            showSavingDialog(getString(R.string.audio_to_txt_tip));
            // Recognition is posted 200 ms after the saving dialog is shown.
            new Handler().postDelayed(() -> recognizeAudio(mediaInfo), 200);
        } else if (importType == ImportFrom.AUDIO2DO) {
            showSavingDialog(getString(R.string.audio_dealing_tip));
            finishOrConvert(mediaInfo);
        } else {
            AudioClipDialog audioClipDialog = new AudioClipDialog(this, mediaInfo, importType);
            audioClipDialog.showPopupWindow();
            // The clip dialog reports start and end time strings, which go to prepareCrop.
            audioClipDialog.setClipCallback(input -> prepareCrop(mediaInfo, input));
        }
    }

    public final void checkRecordRule() {
        // The rule dialog appears only in CUSTOM mode. When the "USER_RECORD_RULE" flag is already
        // true it is skipped, and the prepare-import dialog opens directly.
        if (importType != ImportFrom.CUSTOM) {
            return;
        }
        MMKV appCache = MMKV.mmkvWithID("APP_CACHE");
        if (appCache.getBoolean("USER_RECORD_RULE", false)) {
            showPrepareImport();
            return;
        }
        RecordRuleDialog recordRuleDialog = new RecordRuleDialog(getContext());
        recordRuleDialog.showPopupWindow();
        recordRuleDialog.confirmCallback = this::showPrepareImport;
    }

    /**
     * 呼出升级会员弹窗
     */
    public final void showUpgradeVip() {
        UpgradeVipDialog upgradeVipDialog = new UpgradeVipDialog(this);
        upgradeVipDialog.showPopupWindow();
        upgradeVipDialog.confirmAction = this::openVip;
    }

    private void openVip() {
        Intent intent = new Intent(this, VipActivity.class);
        startActivity(intent);
    }

    public final void showPrepareImport() {
        PrepareImportDialog prepareImportDialog = new PrepareImportDialog(this, importType);
        prepareImportDialog.showPopupWindow();
    }

    public final void prepareCrop(MediaInfo mediaInfo, Pair<String, String> inputTimes) {
        // The saving message follows the mode: the speech-to-text tip for TEXT and the processing
        // tip otherwise.
        showSavingDialog(getString(importType == ImportFrom.TEXT ? R.string.audio_to_txt_tip : R.string.audio_dealing_tip));
        cropAudio(mediaInfo, inputTimes);
    }

    public final void cropAudio(MediaInfo mediaInfo, Pair<String, String> inputTimes) {
        AppLog.d("audioTimeCrop", "input:" + inputTimes + ", mediaInfo:" + mediaInfo);
        // If either time is missing, the whole file is passed on uncropped.
        if (StringUtils.isEmpty(inputTimes.getFirst()) || StringUtils.isEmpty(inputTimes.getSecond())) {
            finishOrConvert(mediaInfo);
            return;
        }
        coreService.timeCrop(this, mediaInfo.getPath(), inputTimes.getFirst(), inputTimes.getSecond(), new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File newFile) {
                // The cropped output is copied into the external "audio_cache" directory under the
                // same file name, and that copy is used from here on.
                String lastFilePath = String.format("%s/%s", Utils.getApp().getExternalFilesDir("audio_cache"), newFile.getName());
                AppLog.d(TAG, "timeCrop onNewFileResult newFile:" + newFile.getPath() + ",lastFilePath:" + lastFilePath);
                FileUtils.copy(newFile.getAbsolutePath(), lastFilePath);
                mediaInfo.setPath(lastFilePath);
                finishOrConvert(mediaInfo);
            }

            @Override
            public void onFailure() {
                AppLog.d(TAG, "timeCrop onFailure:");
                Toaster.show(getString(R.string.audio_deal_failed));
                // On failure, the saving dialog is dismissed and the activity stays open.
                dismissSaving();
            }

            @Override
            public void onProgress(int percent) {
                AppLog.d(TAG, "timeCrop progress:" + percent);
            }
        });
    }

    public final void finishOrConvert(MediaInfo mediaInfo) {
        // Conversion happens only in CUSTOM mode with reprint mode 1; otherwise the file is
        // returned as it is.
        if (importType == ImportFrom.CUSTOM && ConfigUtil.getInstance().getReprintMode() == 1) {
            convertThenFinish(mediaInfo);
        } else {
            finishWithAudio(mediaInfo);
        }
    }

    public final void convertThenFinish(MediaInfo mediaInfo) {
        coreService.convertAudio(mediaInfo.getPath(), new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File newFile) {
                mediaInfo.setPath(newFile.getPath());
                finishWithAudio(mediaInfo);
            }

            @Override
            public void onFailure() {
                // A failed conversion still finishes, using the unconverted path.
                finishWithAudio(mediaInfo);
            }

            @Override
            public void onProgress(int percent) {
            }
        });
    }

    public final void finishWithAudio(MediaInfo mediaInfo) {
        // Returns the path and duration as AudioData under "AUDIO_DATA", then closes the screen.
        setResult(RESULT_OK, new Intent().putExtra("AUDIO_DATA", new AudioData(mediaInfo.getPath(), mediaInfo.getDuration())));
        finish();
    }

    public final void uploadAudio(String path) {
        showLoading(false);
        UploadUtil uploadUtil = new UploadUtil();
        if (ConfigUtil.getInstance().getReprintMode() == 0) {
            uploadUtil.fetchAuthAndUpload(this, path, url -> createSongTask(path, url), this::dismissLoading);
            return;
        }
        coreService.convertAudio(path, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File newFile) {
                uploadUtil.fetchAuthAndUpload(ExtractAudioActivity.this, newFile.getAbsolutePath(), url -> createSongTask(newFile.getAbsolutePath(), url), () -> dismissLoading());
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }

            @Override
            public void onProgress(int percent) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the progress ticker and pauses the audio preview when the screen goes into the
        // background.
        pauseAudio();
    }

    public final void initAudioPlayer() {
        aiPlayer.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        AppLog.print("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_READY:
                        // The player is able to immediately play from its current position. The player will be playing if getPlayWhenReady() is true, and paused otherwise.
                        AppLog.d(TAG, "playUtil STATE_READY");
                        // The duration comes in whole seconds and is scaled to milliseconds; for
                        // example, 95 s becomes 95000 ms.
                        durationMs = aiPlayer.getDurationSeconds() * 1000L;
                        updateDurationLabel();
                        break;
                    case Player.STATE_ENDED:
                        // The player has finished playing the media.
                        binding.layoutAudio.sbProgress.setProgress(0);
                        binding.layoutAudio.cbPlay.setChecked(false);
                    case Player.STATE_IDLE:
                        // The player is idle, ie the ExoPlayer instance is not ready to be used. This is the initial state.
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
    }

    public final void recognizeAudio(MediaInfo mediaInfo) {
        // The activity registers itself before recognition starts so the result reaches accept;
        // onDestroy unregisters it.
        FlashRecognizerManager.getInstance().registerResultListener(this);
        FlashRecognizerManager.getInstance().startRecognize(this, mediaInfo.getPath());
    }

    @Override
    public void accept(String recognizeResult) {
        // Dismisses the saving dialog in every case. Empty text gets a toast and the screen stays
        // open; otherwise the text is returned under "recognizerResult" and the activity finishes.
        AppLog.d(TAG, " recognizeResult result:" + recognizeResult);
        dismissSaving();
        if (StringUtils.isEmpty(recognizeResult)) {
            Toaster.show(getString(R.string.extracted_text_empty));
            return;
        }
        Toaster.show(getString(R.string.extracted_text_success));
        setResult(RESULT_OK, new Intent().putExtra("recognizerResult", recognizeResult));
        finish();
    }

    public final void updateTitle() {
        // The title reads text extraction in TEXT mode and audio import otherwise.
        binding.tvTitle.setText(getString(importType == ImportFrom.TEXT ? R.string.text_extraction : R.string.import_audio));
    }

    public final void showSavingDialog(String content) {
        // A single dialog instance is reused, with only its message changed on later calls.
        if (Objects.isNull(savingDialog)) {
            savingDialog = new SavingDialog(this, content);
        } else {
            savingDialog.setMessage(content);
        }
        savingDialog.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the making dialog and detaches the recognizer listener and callback so no result
        // is delivered to this destroyed activity.
        dismissCustomMaking();
        FlashRecognizerManager.getInstance().unregisterResultListener(this);
        FlashRecognizerManager.getInstance().clearCallback();
    }

    public final void dismissSaving() {
        if (savingDialog != null && savingDialog.isShowing()) {
            savingDialog.dismiss();
        }
    }

    public final void dismissCustomMaking() {
        if (customMakingDialog != null && customMakingDialog.isShowing()) {
            customMakingDialog.dismiss();
        }
    }

    public final void showCustomMakingDialog(String taskId) {
        String customMakingTip = getString(R.string.custom_making_tip);
        // Creates the dialog or reuses it with fresh content, and enables its TIMEOUT_MS timeout.
        // Finishing leads to finishWithResult, and cancelling sends cancelTask for this taskId.
        if (Objects.isNull(customMakingDialog)) {
            customMakingDialog = new CustomMakingDialog(getContext(), customMakingTip);
        } else {
            customMakingDialog.bindContent(customMakingTip);
        }
        customMakingDialog.setTimeout(CustomMakingDialog.TIMEOUT_MS).setTimeoutEnabled(true).showPopupWindow();
        customMakingDialog.setFinishCallback(this::finishWithResult);
        customMakingDialog.setCancelCallback(() -> {
            cancelTask(taskId);
        });
    }

    private void finishWithResult() {
        customMakingDialog.dismiss();
        Intent intent = new Intent();
        // "TO_WORK" set to true is returned along with RESULT_OK.
        intent.putExtra("TO_WORK", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    public final void cancelTask(String taskId) {
        // Shows a success or failure toast depending on the server's answer to the cancel request.
        ApiUtil.getInstance().cancelTask(this, taskId, success -> Toaster.show(getString(success ? R.string.cancel_success : R.string.cancel_failed)));
    }

    public final MediaInfo createMediaInfo(String path, String postfix, long duration) {
        // The display name is taken from the file name in the path.
        return new MediaInfo(path, FileUtils.getFileName(path), duration, postfix);
    }

    /**
     * Error consumer for the progress ticker subscription; it logs the throwable through ErrorLog.
     */
    public static void logError(Throwable throwable) throws Exception {
        ErrorLog.log("error:", throwable);
    }
}
