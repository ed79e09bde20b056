/*
 * Lets the user preview a source audio track layered with optional background music and ambient
 * sound, change its speed, pitch and track volumes, and export the result. Three AiPlayer
 * instances always sit in playersByItem, while pathsByItem holds only the tracks that currently
 * have audio; the pause, resume and seek loops walk its keys, so they touch only active tracks.
 * The public MutableLiveData fields carry speed, pitch and track paths, and the observers
 * registered in readIntentAndSetup copy them into effectInfo and restart playback. A 300 ms timer
 * moves the seek bar from the source player's position. On save, effectInfo is cloned into
 * savedEffectInfo, each needed file is taken from an MMKV cache or downloaded, and coreService
 * processes the snapshot before EffectSaveActivity opens.
 */
package com.sysaza.yinyuepai.ui.activity.ai;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.exoplayer2.Player;
import com.tencent.mmkv.MMKV;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.common.AppActivityVB;
import com.sysaza.yinyuepai.data.EffectInfo;
import com.sysaza.yinyuepai.data.PlayItem;
import com.sysaza.yinyuepai.http.api.ai.VoiceMaterialListApi;
import com.sysaza.yinyuepai.http.api.base.BaseEntity;
import com.sysaza.yinyuepai.http.model.HttpData;
import com.sysaza.yinyuepai.ui.dialog.ai.VolumeSetDialog;
import com.sysaza.yinyuepai.ui.fragment.EffectBaseFragment;
import com.sysaza.yinyuepai.ui.fragment.EffectBgFragment;
import com.sysaza.yinyuepai.ui.fragment.EffectNearbyFragment;
import com.sysaza.yinyuepai.utils.AiPlayer;
import com.sysaza.yinyuepai.utils.CenterLayoutManager;
import com.sysaza.yinyuepai.utils.CoreService;
import com.sysaza.yinyuepai.utils.CoreServiceImpl;
import com.sysaza.yinyuepai.utils.MediaUtil;
import com.sysaza.yinyuepai.utils.TimeUtil;

import request.ApiRequest;

import pager.AppPagerAdapter;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ui.adapter.EffectTabAdapter;
import aop.SingleClick;
import app.binding.ActivityEffectSetBinding;
import decoration.SpaceItemDecoration;
import io.reactivex.rxjava3.disposables.Disposable;
import listener.OnHttpListener;
import listener.DownloadListener;
import log.AppLog;
import io.reactivex.rxjava3.core.Observable;
import report.ErrorLog;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.hjq.toast.Toaster;

/**
 * Listens to both the tab strip and the pager, so choosing either one moves the other to the same
 * position.
 */
public class EffectSetActivity extends AppActivityVB<ActivityEffectSetBinding> implements
        EffectTabAdapter.OnTabSelectListener, ViewPager.OnPageChangeListener {
    public static final String TAG = "EffectSetActivity";
    /**
     * Number of tryExport calls needed before export begins. On the path where each step succeeds,
     * the preview source callback, prepareBgm and prepareNearby each call it once.
     */
    public static final int REQUIRED_READY_COUNT = 3;
    public String workTitle;
    public String workIcon;
    /**
     * Seconds, read from sourcePlayer on STATE_READY. It stays 0 until then, and the seek bar
     * ignores drags while it is 0.
     */
    public int duration; //源音频目前设定时长

    /**
     * Filled by splitMaterials with postValue, so observers get the lists on the main thread even
     * when the HTTP callback runs elsewhere.
     */
    public MutableLiveData<List<VoiceMaterialListApi.VoiceMaterial>> primaryMaterials = new MutableLiveData<>();
    public MutableLiveData<List<VoiceMaterialListApi.VoiceMaterial>> secondaryMaterials = new MutableLiveData<>();
    public MutableLiveData<Float> speedValue = new MutableLiveData<>();
    public MutableLiveData<Float> pitchValue = new MutableLiveData<>();
    public MutableLiveData<String> bgPath = new MutableLiveData<>();
    public MutableLiveData<String> nearbyPath = new MutableLiveData<>();

    public final AiPlayer sourcePlayer = new AiPlayer();
    public final AiPlayer bgPlayer = new AiPlayer();
    public final AiPlayer nearbyPlayer = new AiPlayer();
    /**
     * Always has exactly three entries, added in initPlayers. Loops that must reach only tracks in
     * use iterate pathsByItem instead.
     */
    public final Map<PlayItem, AiPlayer> playersByItem = new HashMap<>();
    /**
     * Holds only the tracks that have audio: SOURCE from the intent, plus BG and NEARBY while
     * their LiveData paths are non-empty.
     */
    public final Map<PlayItem, String> pathsByItem = new HashMap<>();

    public EffectTabAdapter adapter;
    /**
     * Follows the tab the user picks and decides which player and which volume field the volume
     * dialog changes.
     */
    public PlayItem currentItem = PlayItem.SOURCE;
    public final EffectInfo effectInfo = new EffectInfo();
    /**
     * The running 300 ms progress interval, if any. Cleared through disposeTimerInternal.
     */
    public Disposable timerDisposable;
    public final CoreService coreService = new CoreServiceImpl();
    public int bgDuration;
    public int nearbyDuration;
    // players that reported STATE_READY since playback was (re)started
    public int readyCount;
    public VolumeSetDialog volumeDialog;
    /**
     * Snapshot taken on save. Export steps replace its paths with local or processed files, and
     * effectInfo keeps the paths the user chose.
     */
    public EffectInfo savedEffectInfo = new EffectInfo();
    // finished preparation steps (source, bgm, nearby) before export
    public int preparedCount = 0;

    /**
     * Fetches the material list and splits it by type. A null response or a null data body leaves
     * both lists unset, just as a failure does.
     */
    public final void loadVoiceMaterials() {
        new ApiRequest(this)
                .api(new VoiceMaterialListApi())
                .request(new OnHttpListener<HttpData<BaseEntity<VoiceMaterialListApi.VoiceMaterial>>>() {
                    @Override
                    public void onSucceed(HttpData<BaseEntity<VoiceMaterialListApi.VoiceMaterial>> data) {
                        if (data != null && data.getData() != null) {
                            splitMaterials(data.getData().getList());
                        }
                    }

                    // Errors are logged and shown to the user; both material lists stay unset.
                    @Override
                    public void onFail(Exception e) {
                        AppLog.e(TAG, "loadVoiceMaterials fail:" + e);
                        Toaster.show("素材加载失败");
                    }
                });
    }

    /**
     * Items of type 1 go to primaryMaterials and every other type goes to secondaryMaterials,
     * keeping their order. Example: types [1, 2, 1, 0] give two primary and two secondary items.
     */
    public final void splitMaterials(List<VoiceMaterialListApi.VoiceMaterial> list) {
        ArrayList<VoiceMaterialListApi.VoiceMaterial> primary = new ArrayList<>();
        ArrayList<VoiceMaterialListApi.VoiceMaterial> secondary = new ArrayList<>();
        for (VoiceMaterialListApi.VoiceMaterial item : list) {
            if (item.getType() == 1) {
                primary.add(item);
            } else {
                secondary.add(item);
            }
        }
        primaryMaterials.postValue(primary);
        secondaryMaterials.postValue(secondary);
    }

    @Override
    public ActivityEffectSetBinding inflateBinding() {
        return ActivityEffectSetBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViewsAndData() {
        // Tabs are created before the pager, so adapter already exists when onPageSelected first
        // fires.
        initEffectTabs();
        initViewPager();
        loadVoiceMaterials();
    }

    public final void initEffectTabs() {
        adapter = new EffectTabAdapter(getApplicationContext());
        binding.effectTabs.setAdapter(adapter);
        // Tab positions must match the fragment order in initViewPager, because a position is
        // passed directly between the tab strip and the pager.
        adapter.addItem(new EffectTabAdapter.TabItem(PlayItem.SOURCE, getString(R.string.base_adjustment)));
        adapter.addItem(new EffectTabAdapter.TabItem(PlayItem.BG, getString(R.string.bgm)));
        adapter.addItem(new EffectTabAdapter.TabItem(PlayItem.NEARBY, getString(R.string.ambient_sounds)));
        adapter.selectListener = this;
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.effectTabs.setLayoutManager(layoutManager);
        binding.effectTabs.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(15.0F), SizeUtils.dp2px(10.0F)));
    }

    @Override
    public boolean onTabSelected(RecyclerView recyclerView, int position) {
        binding.effectPager.setCurrentItem(position);
        currentItem = adapter.getItem(position).getItem();
        return true;
    }

    public final void initViewPager() {
        AppPagerAdapter<androidx.fragment.app.Fragment> pagerAdapter = new AppPagerAdapter<>(this);
        pagerAdapter.addFragment(new EffectBaseFragment(), null);
        pagerAdapter.addFragment(new EffectBgFragment(), null);
        pagerAdapter.addFragment(new EffectNearbyFragment(), null);
        binding.effectPager.setAdapter(pagerAdapter);
        binding.effectPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) return;
        binding.effectTabs.smoothScrollToPosition(position);
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        adapter.setSelectedPosition(position);
    }

    @Override
    public void readIntentAndSetup() {
        // The same intent keys are written again by mergeAndExport when it opens the save screen.
        String sourcePath = getIntentString("MEDIA_URL");
        workIcon = getIntentString("WORK_ICON");
        workTitle = getIntentString("WORK_TITLE");
        initPlayers();
        sourcePlayer.playAudio(sourcePath);
        initSeekBar();
        pathsByItem.put(PlayItem.SOURCE, sourcePath);
        effectInfo.setSource(sourcePath);
        initCheckBox();
        speedValue.observe(this, this::onSpeedChanged);
        pitchValue.observe(this, this::onPitchChanged);
        bgPath.observe(this, this::applyBgPath);
        nearbyPath.observe(this, this::applyNearbyPath);
        setOnClickListeners(binding.saveEffect, binding.back);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.saveEffect) {
            // The sample rate is 0 until sourcePlayer reports it through setSampleRate, so a save
            // pressed before that point only shows a toast.
            if (effectInfo.getSourceSampleRateHz() == 0) {
                Toaster.show("音频正在处理，请稍后");
                return;
            }
            // Resets the counter before a new round, because tryExport compares the running total
            // against REQUIRED_READY_COUNT.
            preparedCount = 0;
            try {
                // If cloning throws, savedEffectInfo keeps the snapshot from the previous save, or
                // the empty EffectInfo it was created with.
                savedEffectInfo = (EffectInfo) effectInfo.clone();
            } catch (CloneNotSupportedException e) {
                AppLog.e("clone e:" + e);
            }
            // Speed and pitch are compared with 1.0 exactly, so any other stored value counts as
            // an effect.
            if (StringUtils.isEmpty(effectInfo.getBgm()) && StringUtils.isEmpty(effectInfo.getNearBy())
                    && effectInfo.getSpeed() == 1.0 && effectInfo.getPitch() == 1.0) {
                Toaster.show(getString(R.string.no_effect_added));
                return;
            }
            binding.playCheckBox.setChecked(false);
            stopPlayers();
            // With a bgm or ambient track, three steps each end in tryExport and export waits for
            // all of them. With no extra track, only the source is prepared and then passed
            // through exportEffect(false).
            if (!StringUtils.isEmpty(effectInfo.getBgm()) || !StringUtils.isEmpty(effectInfo.getNearBy())) {
                showLoading(false);
                prepareSource(this::applySourceAndPreview);
                prepareBgm();
                prepareNearby();
            } else {
                showLoading(false);
                prepareSource(this::applySourceAndExport);
            }
        } else if (v == binding.back) {
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released before the maps are cleared, because releasePlayers iterates
        // playersByItem.
        releasePlayers();
        disposeTimerInternal();
        removeObservers();
        pathsByItem.clear();
        playersByItem.clear();
    }

    public final void initPlayers() {
        // The source player's states drive the time labels, the seek bar and the checkbox. The
        // other two players only report readiness and set their repeat mode.
        sourcePlayer.initPlayer(this, new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        AppLog.e("playUtil STATE_BUFFERING");
                        break;
                    case Player.STATE_IDLE:
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                    case Player.STATE_READY:
                        // Records the source length for the labels and for effectInfo, then counts
                        // this player toward readyCount.
                        AppLog.d(TAG, "playUtil STATE_READY");
                        duration = sourcePlayer.getDurationSeconds();
                        binding.playTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        binding.startTime.setText("00:00");
                        effectInfo.setSourceDuration(duration);
                        onPlaybackReady();
                        break;
                    case Player.STATE_ENDED:
                        // At the end of the source, every active track is rewound to 0 and paused.
                        // The timer stops and the checkbox is unchecked, which its listener
                        // ignores because the change is not a press.
                        binding.playTime.setText(TimeUtil.formatSecondsCompact(duration, ":"));
                        binding.startTime.setText("00:00");
                        binding.seekBar.setProgress(0);
                        seekAllPlayers(0L);
                        pausePlayerItems();
                        disposeTimerInternal();
                        binding.playCheckBox.setChecked(false);
                        AppLog.d(TAG, "playUtil STATE_IDLE");
                        break;
                }
            }
        });
        // The reported rate becomes the gate that onClick checks before saving.
        sourcePlayer.setSampleRateConsumer(this::setSampleRate);
        playersByItem.put(PlayItem.SOURCE, sourcePlayer);
        bgPlayer.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == Player.STATE_READY) {
                    bgDuration = bgPlayer.getDurationSeconds();
                    AppLog.d(TAG, "bgPlayUtil STATE_READY,bgDuration:" + bgDuration + ",duration:" + duration);
                    // Loops the background track when it is shorter than the source. Example: a
                    // 180 s source with a 60 s bgm gives REPEAT_MODE_ONE, and a 200 s bgm gives
                    // REPEAT_MODE_OFF. If duration is still 0, repeat is off.
                    bgPlayer.setRepeatMode(duration > bgDuration ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
                    onPlaybackReady();
                }
            }
        });
        playersByItem.put(PlayItem.BG, bgPlayer);
        nearbyPlayer.initPlayer(getContext(), new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState != Player.STATE_READY) return;
                nearbyDuration = nearbyPlayer.getDurationSeconds();
                AppLog.d(TAG, "nearbyPlayUtil STATE_READY nearDuration:" + nearbyDuration);
                // Same repeat rule as the background track, based on the ambient track's length.
                nearbyPlayer.setRepeatMode(duration > nearbyDuration ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
                onPlaybackReady();
            }
        });
        playersByItem.put(PlayItem.NEARBY, nearbyPlayer);
    }

    public final void initSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Calls from updateProgress set progress with fromUser false
                // and are ignored here.
                if (fromUser) {
                    if (duration == 0) return;
                    // Treats progress as a percentage of duration. Example: progress 25 with
                    // duration 200 gives 50 s, so every active track seeks to 50000 ms.
                    int time = (int) (progress * 1.0f / 100 * duration);
                    binding.startTime.setText(TimeUtil.formatSecondsCompact(time, ":"));
                    seekAllPlayers(time * 1000L);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses every active track while dragging, so the tracks stay aligned while their
                // positions jump.
                pausePlayerItems();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Resumes after the drag only if the checkbox still shows playing.
                if (isPlaying()) {
                    startPlayers();
                }
            }
        });
    }

    /**
     * The checkbox state stands for the play state; the players themselves are not queried.
     */
    public final boolean isPlaying() {
        return binding.playCheckBox.isChecked();
    }

    public final void mergeAndExport() {
        // Processes savedEffectInfo with coreService.applyEffect. On success it opens the save
        // screen with the resulting file; on failure it shows a toast. Both paths hide the loading
        // view.
        coreService.applyEffect(savedEffectInfo, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(@NonNull File file) {
                dismissLoading();
                Intent intent = new Intent(EffectSetActivity.this, EffectSaveActivity.class);
                intent.putExtra("WORK_TITLE", workTitle);
                intent.putExtra("MEDIA_URL", file.getAbsolutePath());
                intent.putExtra("WORK_ICON", workIcon);
                startActivity(intent);
            }

            @Override
            public void onFailure() {
                Toaster.show(getString(R.string.audio_merge_failed));
                dismissLoading();
            }
        });
    }

    public final void stopPlayers() {
        // Does not uncheck the checkbox, so onResume can tell that playback was on before the
        // pause.
        disposeTimerInternal();
        pausePlayerItems();
    }

    public final void startPlayers() {
        // startTimer also checks the checkbox, so isPlaying is true afterwards.
        startTimer();
        resumePlayers();
    }

    public final void startItemPlayers() {
        // Restarts every track that has a path from the beginning. Each player that reaches
        // STATE_READY calls onPlaybackReady, which resumes them together once all of them are
        // counted. The count is reset first so earlier readiness does not count.
        readyCount = 0;
        for (PlayItem item : pathsByItem.keySet()) {
            AiPlayer player = playersByItem.get(item);
            if (player == null) continue;
            player.stopPlayback();
            String audioPath = pathsByItem.get(item);
            // An entry may hold an empty path, and such a player is stopped without being started
            // again.
            if (StringUtils.isEmpty(audioPath)) continue;
            player.playAudio(audioPath);
            AppLog.d(TAG, "bgPlayUtil playAudio,bgDuration:" + bgDuration + ",duration:" + duration);
        }
        startTimer();
    }

    public final void onRangeChanged() {
        // Called after a speed or pitch change so the change is heard at once. It resumes playback
        // and checks the checkbox.
        resumePlayers();
        startTimer();
        binding.playCheckBox.setChecked(true);
    }

    public final void pausePlayerItems() {
        for (PlayItem item : pathsByItem.keySet()) {
            AiPlayer player = playersByItem.get(item);
            if (player == null) continue;
            player.pausePlayback();
        }
    }

    public final void resumePlayers() {
        for (PlayItem item : pathsByItem.keySet()) {
            AiPlayer player = playersByItem.get(item);
            if (player == null) continue;
            player.resumePlayback();
        }
    }

    public final void releasePlayers() {
        // Releases all three players, including ones with no path, so each created player is
        // freed.
        for (AiPlayer player : playersByItem.values()) {
            if (player == null) continue;
            player.releasePlayer();
        }
    }

    public final void seekAllPlayers(long positionMs) {
        // Seeks only tracks in pathsByItem. A player with no active track keeps its old position.
        for (PlayItem item : pathsByItem.keySet()) {
            AiPlayer player = playersByItem.get(item);
            if (player == null) continue;
            player.seekTo(positionMs);
        }
    }

    public final void initCheckBox() {
        binding.playCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SingleClick
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Programmatic setChecked calls, such as those from startTimer, STATE_ENDED or
                // previewVolume, are not presses and return here, so they do not loop back into
                // starting or stopping playback.
                if (!buttonView.isPressed()) return;
                // Clearing the ready count keeps an earlier round's readiness from completing a
                // later one.
                readyCount = 0;
                if (isChecked) {
                    startPlayers();
                } else {
                    stopPlayers();
                }
            }
        });
    }

    private void updateProgress(Long aLong) throws Exception {
        // Runs every 300 ms on the main thread. It sets the label and seek bar from the source
        // position. Example: 30 s into a 120 s track gives progress 25.
        int curDuration = sourcePlayer.getCurrentPositionSeconds();
        AppLog.d("startLooperDuration", "curDuration:" + curDuration);
        binding.startTime.setText(TimeUtil.formatSecondsCompact(curDuration, ":"));
        int curSecond = (int) ((curDuration * 1.0f / duration) * 100);
        binding.seekBar.setProgress(curSecond);
    }

    public final void onSpeedChanged(float speed) {
        // Speed goes only to the source player, so the background and ambient tracks keep normal
        // speed in the preview.
        sourcePlayer.setSpeed(speed);
        effectInfo.setSpeed(speed);
        onRangeChanged();
    }

    public final void onPitchChanged(float pitch) {
        // Like speed, pitch changes only the source player and is stored in effectInfo for export.
        sourcePlayer.setPitch(pitch);
        effectInfo.setPitch(pitch);
        onRangeChanged();
    }

    public final void removeObservers() {
        // Called from onDestroy so the LiveData fields stop calling back into this activity.
        primaryMaterials.removeObservers(this);
        secondaryMaterials.removeObservers(this);
        speedValue.removeObservers(this);
        pitchValue.removeObservers(this);
        bgPath.removeObservers(this);
        nearbyPath.removeObservers(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the tracks only if the checkbox was still checked when onPause ran stopPlayers.
        if (isPlaying()) {
            startPlayers();
        }
    }

    public final void previewVolume(float volume) {
        // Stops every track and unchecks the checkbox, then resumes only the selected track's
        // player at the new volume, so that track is heard alone.
        stopPlayers();
        binding.playCheckBox.setChecked(false);
        AiPlayer player = playersByItem.get(currentItem);
        if (player == null) return;
        player.resumePlayback();
        player.setVolume(volume);
    }

    public void showVolumeDialog() {
        // Any earlier dialog is dismissed before a new one replaces the field, so only one volume
        // dialog is shown.
        if (volumeDialog != null) {
            volumeDialog.dismiss();
        }
        volumeDialog = new VolumeSetDialog(this);
        volumeDialog.setListener(new VolumeSetDialog.VolumeChangeListener() {
            @Override
            public void onVolumeChanged(float volume) {
                previewVolume(volume);
            }

            @Override
            public void onVolumeConfirmed(float volume) {
                // Only a confirmed volume is stored: BG writes the bgm volume, and every other
                // item, SOURCE included, writes the nearby volume.
                if (currentItem == PlayItem.BG) {
                    effectInfo.setBgmVolume(volume);
                } else {
                    effectInfo.setNearByVolume(volume);
                }
                previewVolume(volume);
            }
        });
        volumeDialog.showPopupWindow();
    }

    public final void startTimer() {
        // Disposes any earlier interval first, so only one timer updates the seek bar. The
        // interval runs on the main thread because it updates views, and its errors go to
        // logError.
        disposeTimerInternal();
        binding.playCheckBox.setChecked(true);
        timerDisposable = Observable.interval(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, EffectSetActivity::logError);
    }

    public final void onPlaybackReady() {
        // Starts all tracks together once each active player has reported ready. Example: with
        // source and bgm active, the second STATE_READY resumes both and starts the timer,
        // provided the checkbox is checked.
        readyCount++;
        if (readyCount == pathsByItem.size() && isPlaying()) {
            resumePlayers();
            startTimer();
        }
    }

    /**
     * Error consumer for the progress interval. It passes the throwable to ErrorLog.
     */
    public static void logError(Throwable error) throws Exception {
        ErrorLog.log("error:", error);
    }

    public final void disposeTimerInternal() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public final void prepareBgm() {
        // There are three outcomes. A value that is empty or does not start with http counts as
        // ready with no download, and savedEffectInfo keeps its value. A cached local copy is used
        // when its file still exists. Otherwise the file is downloaded, cached and used.
        if (StringUtils.isEmpty(effectInfo.getBgm()) || !effectInfo.getBgm().startsWith("http")) {
            tryExport();
            return;
        }
        // The cache is MMKV store SETTING, keyed by the remote URL and holding the local file
        // path.
        String localBgmPath = MMKV.mmkvWithID("SETTING").getString(effectInfo.getBgm(), "");
        if (!StringUtils.isEmpty(localBgmPath) && FileUtils.isFileExists(localBgmPath)) {
            savedEffectInfo.setBgm(localBgmPath);
            tryExport();
            return;
        }
        MediaUtil.getInstance().downloadVideo(EffectSetActivity.this, "bgm", effectInfo.getBgm(), new DownloadListener() {
            @Override
            public void onStart(File file) {

            }

            @Override
            public void onProgress(File file, int progress) {
                AppLog.d("download", "downloadBgm progress:" + progress);
            }

            @Override
            public void onComplete(File file) {
                AppLog.d("download", "downloadBgm onComplete");
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getBgm(), file.getAbsolutePath());
                savedEffectInfo.setBgm(file.getAbsolutePath());
                tryExport();
            }

            @Override
            public void onError(File file, Exception e) {
                // A failed download hides the loading view but does not call tryExport, so this
                // round stops before export.
                dismissLoading();
                Toaster.show(getString(R.string.audio_save_failed));
            }

            @Override
            public void onCancel(File file) {

            }
        });
    }

    public final void tryExport() {
        // Example: bgm found in the cache (1) and no ambient track (2), then the source download
        // finishes (3). With speed and pitch both 1, the files are merged directly. Otherwise the
        // source goes through exportEffect(true) first and the merge follows.
        preparedCount++;
        if (preparedCount >= REQUIRED_READY_COUNT) {
            if (effectInfo.getSpeed() == 1 && effectInfo.getPitch() == 1) {
                mergeAndExport();
            } else {
                exportEffect(true);
            }
        }
    }

    public final void prepareNearby() {
        // Unlike prepareBgm, any non-empty ambient value goes through the cache lookup or
        // download, whether or not it starts with http.
        if (StringUtils.isEmpty(effectInfo.getNearBy())) {
            tryExport();
            return;
        }
        String localNearByPath = MMKV.mmkvWithID("SETTING").getString(effectInfo.getNearBy(), "");
        if (!StringUtils.isEmpty(localNearByPath) && FileUtils.isFileExists(localNearByPath)) {
            savedEffectInfo.setNearBy(localNearByPath);
            tryExport();
            return;
        }
        MediaUtil.getInstance().downloadVideo(EffectSetActivity.this, "nearBy", effectInfo.getNearBy(), new DownloadListener() {
            @Override
            public void onStart(File file) {

            }

            @Override
            public void onProgress(File file, int progress) {
                AppLog.d("download", "downloadNearBy progress:" + progress);
            }

            @Override
            public void onComplete(File file) {
                AppLog.d("download", "downloadNearBy onComplete");
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getNearBy(), file.getAbsolutePath());
                savedEffectInfo.setNearBy(file.getAbsolutePath());
                tryExport();
            }

            @Override
            public void onError(File file, Exception e) {
                dismissLoading();
                Toaster.show(getString(R.string.audio_save_failed));
            }

            @Override
            public void onCancel(File file) {

            }
        });
    }

    public final void prepareSource(Utils.Consumer<String> callback) {
        // The cache key is the original source path from effectInfo. The callback receives the
        // local file path and decides whether export waits for the other tracks or goes straight
        // on.
        String localSourcePath = MMKV.mmkvWithID("SETTING").getString(effectInfo.getSource(), "");
        if (!StringUtils.isEmpty(localSourcePath) && FileUtils.isFileExists(localSourcePath)) {
            if (callback != null) {
                callback.accept(localSourcePath);
            }
            return;
        }
        MediaUtil.getInstance().downloadVideo(EffectSetActivity.this, "source", effectInfo.getSource(), new DownloadListener() {
            @Override
            public void onStart(File file) {

            }

            @Override
            public void onProgress(File file, int progress) {
                AppLog.d("download", "downloadSource progress:" + progress);
            }

            @Override
            public void onCancel(File file) {

            }

            @Override
            public void onComplete(File file) {
                AppLog.d("download", "downloadSource onComplete");
                MMKV.mmkvWithID("SETTING").putString(effectInfo.getSource(), file.getAbsolutePath());
                if (callback != null) {
                    callback.accept(file.getAbsolutePath());
                }
            }

            @Override
            public void onError(File file, Exception e) {
                // When the source download fails, the callback never runs, so no export follows.
                dismissLoading();
                Toaster.show(getString(R.string.audio_save_failed));
            }
        });
    }

    /**
     * Stored in effectInfo, where a non-zero value allows saving to begin.
     */
    private void setSampleRate(Integer sampleRateHz) {
        effectInfo.setSourceSampleRateHz(sampleRateHz);
        AppLog.d(TAG, "sampleRateHz:" + sampleRateHz);
    }

    private void applyBgPath(String path) {
        // An empty path removes the track. It is stopped before its map entry goes, because
        // stopItemPlayer looks up the path in pathsByItem. Every remaining track then restarts
        // from the beginning.
        if (StringUtils.isEmpty(path)) {
            stopItemPlayer(PlayItem.BG);
            pathsByItem.remove(PlayItem.BG);
            effectInfo.setBgm("");
        } else {
            pathsByItem.put(PlayItem.BG, path);
            effectInfo.setBgm(path);
        }
        startItemPlayers();
    }

    private void applyNearbyPath(String path) {
        // Same rule as applyBgPath for the ambient track.
        if (StringUtils.isEmpty(path)) {
            stopItemPlayer(PlayItem.NEARBY);
            pathsByItem.remove(PlayItem.NEARBY);
            effectInfo.setNearBy("");
        } else {
            pathsByItem.put(PlayItem.NEARBY, path);
            effectInfo.setNearBy(path);
        }
        startItemPlayers();
    }

    public final void stopItemPlayer(PlayItem item) {
        // Does nothing for a track that has no path, so a player that was never started is not
        // stopped.
        String path = pathsByItem.get(item);
        AiPlayer player = playersByItem.get(item);
        if (player == null || StringUtils.isEmpty(path)) {
            return;
        }
        player.stopPlayback();
    }

    public final boolean hasEdits() {
        // True in exactly the cases where onClick does not show its no-effect toast.
        return !StringUtils.isEmpty(effectInfo.getBgm())
                || !StringUtils.isEmpty(effectInfo.getNearBy())
                || effectInfo.getSpeed() != 1 || effectInfo.getPitch() != 1;
    }

    private void applySourceAndExport(String path) {
        // With no extra tracks, the source goes straight through exportEffect(false).
        savedEffectInfo.setSource(path);
        exportEffect(false);
    }

    private void applySourceAndPreview(String path) {
        // The source is the third step counted by tryExport when extra tracks exist.
        savedEffectInfo.setSource(path);
        tryExport();
    }

    public final void exportEffect(boolean preview) {
        // Processes savedEffectInfo with coreService.removeEffect. On success it replaces the
        // source with the result, so a later merge uses the processed file.
        coreService.removeEffect(savedEffectInfo, new CoreServiceImpl.OnFFmpegExecuteListener() {
            @Override
            public void onSuccess(@NonNull File file) {
                savedEffectInfo.setSource(file.getAbsolutePath());
                // preview is true when extra tracks must still be merged in. Otherwise the
                // processed file opens the save screen directly.
                if (preview) {
                    mergeAndExport();
                } else {
                    dismissLoading();
                    EffectSaveActivity.start(EffectSetActivity.this,
                            workTitle, file.getAbsolutePath(), workIcon);
                }
            }

            @Override
            public void onFailure() {
                Toaster.show(getString(R.string.audio_clip_failed));
                dismissLoading();
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }
}
