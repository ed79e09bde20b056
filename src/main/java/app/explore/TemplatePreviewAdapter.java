/*
 * Binds song template items into a list where each item shows a cover and two lyric lines, and
 * plays its audio through its own ExoPlayer keyed by layout position. convert fills the views and
 * records each position's lyric sections and holder. Attaching a view builds a fresh player for
 * its file, and detaching pauses it. Resuming starts a 100 ms RxJava timer that reads the playback
 * position and moves the lyric lines forward. The timer and currentIndex are single fields shared
 * by every position, so each new start or reset stops whichever timer ran before.
 */
package app.explore;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.http.api.explore.LyricSections;
import com.sysaza.yinyuepai.http.api.explore.SongTmpData;
import com.sysaza.yinyuepai.utils.GlideUtils;
import com.sysaza.yinyuepai.utils.MediaCacheFactory;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import aop.SingleClick;

import io.reactivex.rxjava3.core.Observable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import log.AppLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.Disposable;

public class TemplatePreviewAdapter extends BaseQuickAdapter<SongTmpData, BaseViewHolder> {
    public static final int MAX_PLAYERS = 100;

    /**
     * One player per layout position, put here by createPlayer; pause, resume, isPlayingAt and
     * startTimer return early for a position with no entry.
     */
    public final Map<Integer, ExoPlayer> players = new ConcurrentHashMap<>();

    /**
     * Lyric sections with text for each layout position, as prepareSections returned them during
     * convert; read by resetSectionViews and updateCurrentParagraph.
     */
    public final Map<Integer, List<LyricSections>> sectionsByPosition = new ConcurrentHashMap<>();
    /**
     * Holder last bound at each layout position, used to reach the play icon and lyric views
     * outside convert.
     */
    public final Map<Integer, BaseViewHolder> holders = new ConcurrentHashMap<>();

    /**
     * True until the first attach, which then skips autoplay if it is not at position 0.
     */
    public boolean awaitingFirstAttach = true;

    /**
     * Index into the playing position's section list where updateCurrentParagraph starts
     * searching; set to 0 by resetSectionViews and when playback ends.
     */
    public int currentIndex = 1;

    /**
     * The one live lyric polling subscription; startTimer replaces it and disposeTimer stops it.
     */
    public Disposable timer;

    public TemplatePreviewAdapter() {
        super(R.layout.item_explore_tmp);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SongTmpData item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        GlideUtils.loadCornerImage(getContext(), item.getIcon(), ivCover, 50);

        // Captured at bind time, so both click listeners below act on this position even if the
        // holder is later shown elsewhere.
        int position = holder.getLayoutPosition();

        // The play icon can only resume, while a tap on the whole item toggles between pause and
        // resume.
        holder.getView(R.id.ivPlayVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                resumePlayer(position);
            }
        });

        holder.getView(R.id.parentView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                if (isPlayingAt(position)) {
                    pausePlayer(position);
                } else {
                    resumePlayer(position);
                }
            }
        });
        // An item without sections gets its whole lyric as one section, added to the item's own
        // list so a later bind finds it non-empty.
        if (item.getLyricSections().isEmpty()) {
            item.getLyricSections().add(new LyricSections(item.getLyric()));
        }
        List<LyricSections> lyricSections = prepareSections(item);
        TextView tvSongSections = holder.getView(R.id.tvSongSections);
        TextView tvNextSongSections = holder.getView(R.id.tvNextSongSections);
        // With fewer than one or two sections, these guards leave whatever text the recycled views
        // already hold.
        if (lyricSections.size() > 0) {
            tvSongSections.setText(lyricSections.get(0).getText());
        }

        if (lyricSections.size() > 1) {
            tvNextSongSections.setText(lyricSections.get(1).getText());
        }
        // Both maps use the same layout-position key that onViewAttachedToWindow uses for the
        // player.
        sectionsByPosition.put(position, lyricSections);
        holders.put(position, holder);
    }

    public final void createPlayer(int position, String downloadUrl) {
        // A view attached again gets a new player, so the one it had is released first.
        releasePlayer(position);
        // 创建播放器
        ExoPlayer player = new ExoPlayer.Builder(getContext().getApplicationContext())
                .setRenderersFactory(new DefaultRenderersFactory(getContext().getApplicationContext()).setEnableDecoderFallback(true))
                .build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                switch (playbackState) {
                    case Player.STATE_READY:
                        AppLog.d("TemplatePreviewAdapter", "STATE_READY position:" + position);
                        break;
                    // STATE_ENDED resets the lyric index, stops the shared timer and redraws this
                    // item's first two sections.
                    case Player.STATE_ENDED:
                        // 回到开头并重置歌词
                        player.seekTo(0L);
                        currentIndex = 0;
                        disposeTimer();
                        resetSectionViews(position);
                        break;
                    case Player.STATE_BUFFERING:
                        AppLog.d("TemplatePreviewAdapter", "STATE_BUFFERING position:" + position);
                        break;
                }
            }
        });
        // The file is loaded from its URL through a progressive source built on the data source
        // factory that MediaCacheFactory supplies.
        player.setMediaSource(new ProgressiveMediaSource.Factory(MediaCacheFactory.INSTANCE.getCacheFactory(getContext().getApplicationContext()))
                .createMediaSource(MediaItem.fromUri(Uri.parse(downloadUrl))));
        // prepare starts loading, but sound starts only once resumePlayer sets playWhenReady.
        player.prepare();
        AppLog.d("TemplatePreviewAdapter", "createPlayer position:" + position);
        // Replaces any entry for this position, including the player released at the top of this
        // method.
        players.put(position, player);
    }

    /**
     * For each section after the first, sets its sum duration to the previous section's effective
     * duration plus its own duration, then drops sections whose text is empty. The sums are
     * written into the item's own section objects.
     */
    public final List<LyricSections> prepareSections(SongTmpData item) {
        List<LyricSections> lyricSections = item.getLyricSections();
        // With zero or one section no sum is set and the list is only filtered.
        if (lyricSections.size() > 1) {
            for (int i = 1; i < lyricSections.size(); i++) {
                LyricSections preSection = lyricSections.get(i - 1);
                LyricSections lyricSection = lyricSections.get(i);
                int preDuration = preSection.getEffectiveDuration();
                int duration = lyricSection.getDuration();
                lyricSection.setSumDuration(preDuration + duration);
            }
        }

        // Filtering after the chaining lets empty-text sections still pass their duration on to
        // the next section; the result is a new list, so the item's own list keeps them.
        lyricSections = lyricSections.stream()
                .filter(section -> !StringUtils.isEmpty(section.getText()))
                .collect(Collectors.toList());
        return lyricSections;
    }

    /**
     * The field still points at the disposed subscription afterwards; disposing it again has no
     * effect.
     */
    public final void disposeTimer() {
        if (timer != null) {
            timer.dispose();
        }
    }

    /**
     * Clears the shared index, stops the timer and seeks every player, not just this position's,
     * to 0. It then shows the first section and, when there are at least two, the second in the
     * next-line view, which is hidden otherwise.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void resetSectionViews(int position) {
        currentIndex = 0;
        disposeTimer();
        for (ExoPlayer player : players.values()) {
            player.seekTo(0L);
        }
        List<LyricSections> lyricSections = sectionsByPosition.get(position);
        if (lyricSections == null) {
            return;
        }
        BaseViewHolder holder = holders.get(position);
        if (holder == null) {
            return;
        }
        TextView tvSongSections = holder.getView(R.id.tvSongSections);
        TextView tvNextSongSections = holder.getView(R.id.tvNextSongSections);
        if (lyricSections.size() > 0) {
            tvSongSections.setText(lyricSections.get(0).getText());
        }
        // Hiding first means a one-section list shows no next line; the branch below makes the
        // view visible again after updateCurrentParagraph hid it at the last section.
        tvNextSongSections.setVisibility(View.GONE);

        if (lyricSections.size() > 1) {
            tvNextSongSections.setVisibility(View.VISIBLE);
            tvNextSongSections.setText(lyricSections.get(1).getText());
        }
    }

    /**
     * False when this position has no player yet; otherwise ExoPlayer's isPlaying, which needs the
     * player actually playing, not merely playWhenReady set.
     */
    public boolean isPlayingAt(int position) {
        ExoPlayer player = players.get(position);
        if (player == null) {
            return false;
        }
        AppLog.d("TemplatePreviewAdapter", "resumePlay position:" + position);
        return player.isPlaying();
    }

    /**
     * Stops and then releases this position's player; the map entry is replaced the next time
     * createPlayer runs for this position.
     */
    public void releasePlayer(int position) {
        ExoPlayer player = players.get(position);
        if (player == null) {
            return;
        }
        AppLog.d("TemplatePreviewAdapter", "onDestroy position:" + position);
        player.stop();
        player.release();
    }

    /**
     * Shows the play icon even when no player exists, then clears playWhenReady, which pauses but
     * keeps the playback position for a later resume.
     */
    public void pausePlayer(int position) {
        BaseViewHolder baseViewHolder = holders.get(position);
        if (baseViewHolder != null) {
            baseViewHolder.setVisible(R.id.ivPlayVideo, true);
        }
        ExoPlayer player = players.get(position);
        if (player == null) {
            return;
        }
        AppLog.d("TemplatePreviewAdapter", "pause position:" + position);
        player.setPlayWhenReady(false);

    }

    /**
     * Hides the play icon, sets playWhenReady so playback starts once the player is ready, and
     * restarts the shared lyric timer for this position.
     */
    public void resumePlayer(int position) {
        BaseViewHolder baseViewHolder = holders.get(position);
        if (baseViewHolder != null) {
            baseViewHolder.setVisible(R.id.ivPlayVideo, false);
        }
        ExoPlayer player = players.get(position);
        if (player == null) {
            return;
        }
        AppLog.d("TemplatePreviewAdapter", "resumePlay position:" + position);
        player.setPlayWhenReady(true);
        startTimer(position);
    }

    /**
     * Each attach builds a new player for the item's file. Autoplay is skipped only on the very
     * first attach at a position other than 0. For example, a list that first attaches at position
     * 3 stays paused there, while a first attach at 0, and every later attach, resumes at once.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        int position = holder.getLayoutPosition();
        AppLog.d("TemplatePreviewAdapter", String.format(Locale.getDefault(), "View 加入屏幕 第%d页", position));
        createPlayer(position, getItem(position).getFile());
        AppLog.d("TemplatePreviewAdapter", "onPause onViewAttachedToWindow position:" + position + ",awaitingFirstAttach：" + awaitingFirstAttach);
        if (position != 0 && awaitingFirstAttach) {
            awaitingFirstAttach = false;
        } else {
            awaitingFirstAttach = false;
            resumePlayer(position);
        }
    }

    /**
     * Only pauses; the player is kept until createPlayer releases it the next time this position
     * attaches.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        pausePlayer(position);
        AppLog.d("TemplatePreviewAdapter", String.format(Locale.getDefault(), "View 离屏 第%d页", position));
    }

    /**
     * Does nothing without a player. Disposing first keeps one timer alive, so starting this
     * position stops lyric updates for any other position.
     */
    public final void startTimer(int position) {
        ExoPlayer player = players.get(position);
        if (player == null) {
            return;
        }
        disposeTimer();
        // Emits every 100 ms, and ticks are delivered on the main thread, where the player is read
        // and the text views change; the tick count itself is not used.
        timer = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> onTimerTick(player, position, time));
    }

    private void onTimerTick(ExoPlayer player, int position, Long time) throws Exception {
        long currentPosition = player.getCurrentPosition();
        // The millisecond position is narrowed to int, which holds about 24 days of milliseconds.
        updateCurrentParagraph(position, (int) currentPosition);
    }

    /**
     * Finds the section that the playback time falls in. When that section differs from the one
     * shown, it goes in the main view and the section after it goes in the next-line view.
     */
    public void updateCurrentParagraph(int position, int currentPosition) {
        List<LyricSections> lyricSections = sectionsByPosition.get(position);
        if (lyricSections == null) {
            return;
        }
        int contentIndex = -1;
        // Scans forward from currentIndex, clearing each section's selected flag. A section
        // matches when the time lies between the previous section's effective duration and its
        // own, and the last match wins. Example: effective durations 3000 and 5000 for sections 0
        // and 1, currentIndex 0, time 4000. Section 0 would need exactly 3000, while section 1
        // spans 3000 to 5000, so contentIndex becomes 1.
        for (int i = currentIndex; i < lyricSections.size(); i++) {
            LyricSections curContent = lyricSections.get(i);
            curContent.setSelected(false);
            // For i of 0 and 1 the previous section is section 0, so section 0 is compared against
            // itself.
            LyricSections preContent = lyricSections.get(i > 1 ? i - 1 : 0);
            int preSumDuration = preContent.getEffectiveDuration();
            int sumDuration = curContent.getEffectiveDuration();
            if (currentPosition >= preContent.getEffectiveDuration() && currentPosition <= sumDuration) {
                AppLog.d("syncCurrentParagraph", "preSumDuration:" + preSumDuration + ",sumDuration:" + sumDuration + ",time:" + currentPosition);
                contentIndex = i;
            }
        }

        // Stops when nothing matched, or when the match is the section already shown; at index 0
        // the views are written again on every tick.
        if (contentIndex == -1 || (currentIndex != 0 && currentIndex == contentIndex)) {
            return;
        }
        currentIndex = contentIndex;
        BaseViewHolder baseViewHolder = holders.get(position);
        if (baseViewHolder == null) {
            return;
        }
        TextView tvSongSections = baseViewHolder.getView(R.id.tvSongSections);
        TextView tvNextSongSections = baseViewHolder.getView(R.id.tvNextSongSections);
        tvSongSections.setText(lyricSections.get(currentIndex).getText());

        // At the last section the next-line view is hidden, and resetSectionViews shows it again.
        if (currentIndex < lyricSections.size() - 1) {
            tvNextSongSections.setText(lyricSections.get(currentIndex + 1).getText());
        } else {
            tvNextSongSections.setVisibility(View.GONE);
        }

    }

}
