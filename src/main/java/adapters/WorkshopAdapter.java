/*
 * Lists workshop templates and plays the audio of any row flagged as playing, using one lazily
 * created AiPlayer shared by the whole list. Binding a flagged row calls play, which skips the URL
 * already playing, so rebinding the same row does not restart it. When playback ends, every flag
 * is cleared and the list is rebound. resetPlayState, stopPlaying and release let the owning page
 * stop playback or free the player.
 */
package adapters;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.ai.WorkshopTmpApi;
import com.sysaza.yinyuepai.utils.AiPlayer;

import app.binding.ItemWorkshopTmpBinding;

import base.BaseItemAdapter;

/**
 * 配音工坊的模板列表：文案、VIP 标记、收藏状态和分享按钮。标记为播放（setPlay(true)）的条目
 * 在绑定时播放它的配音，同一时间只播放一条。
 */
public class WorkshopAdapter extends BaseItemAdapter<WorkshopTmpApi.WorkshopTmpData, BaseViewHolder> {

    /** 列表共用的播放器，第一次播放时创建 */
    private AiPlayer player;

    /** 正在播放的配音地址 */
    private String playingUrl;

    public WorkshopAdapter() {
        super(R.layout.item_workshop_tmp);
        // Registers the child views whose clicks reach the adapter's child-click listener. What
        // each click does is decided wherever that listener is set.
        addChildClickViewIds(R.id.tvShareQQ, R.id.tvShareWx, R.id.ivStartPlay, R.id.tvTitle, R.id.ivFavorite, R.id.ivShare);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorkshopTmpApi.WorkshopTmpData item) {
        ItemWorkshopTmpBinding binding = ItemWorkshopTmpBinding.bind(holder.itemView);
        binding.titleText.setText(item.getText());
        binding.vipLabelIcon.setVisibility(item.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        binding.favoriteIcon.setSelected(item.getIsCollect() == 1);
        binding.playIcon.setSelected(item.isPlay());
        // 播放中的条目显示分享栏
        binding.shareLayout.setVisibility(item.isPlay() ? View.VISIBLE : View.GONE);
        if (item.isPlay()) {
            // Playback starts during bind, so it follows the data flag rather than a click
            // directly.
            play(item);
        }
    }

    private void play(WorkshopTmpApi.WorkshopTmpData item) {
        String url = item.getSpkVideo();
        // A null URL means there is nothing to play. A URL equal to playingUrl means it is already
        // playing, so repeated binds are ignored.
        if (url == null || url.equals(playingUrl)) {
            return;
        }
        if (player == null) {
            player = new AiPlayer();
            // The listener is attached once, when the player is created, and every later play
            // reuses it.
            player.initPlayer(getContext(), new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // 播放完成后条目回到未播放状态
                    if (playbackState == Player.STATE_ENDED) {
                        // resetPlayState also calls stopPlaying, which clears playingUrl so the
                        // same template can play again. notifyDataSetChanged then redraws every
                        // play icon and share bar.
                        resetPlayState();
                        notifyDataSetChanged();
                    }
                }
            });
        }
        playingUrl = url;
        player.playAudio(url);
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 正在播放的配音时长（秒），没有播放时为 0
     */
    public int getTotalDuration() {
        return player == null ? 0 : player.getDurationSeconds();
    }

    /**
     * 停止播放，条目不变
     */
    public void stopPlaying() {
        if (player != null) {
            player.pausePlayback();
        }
        // Clearing playingUrl lets the same URL start again on its next bind.
        playingUrl = null;
    }

    /**
     * 清除所有条目的播放标记并停止播放
     */
    public void resetPlayState() {
        for (WorkshopTmpApi.WorkshopTmpData data : getData()) {
            data.setPlay(false);
        }
        stopPlaying();
    }

    /**
     * 释放播放器
     */
    public void release() {
        if (player != null) {
            // After release, the next play creates a fresh player.
            player.releasePlayer();
            player = null;
        }
        playingUrl = null;
    }
}
