/*
 * Links an AudioEditView range to a SongLibraryAdapter's player. A touch pauses playback, and each
 * range change writes the adapter's rangeStart, seeks to it and resumes only if the row's play
 * CheckBox is checked.
 */
package app.music.adapter;

import android.widget.CheckBox;

import com.sysaza.yinyuepai.view.AudioEditView;

import log.AppLog;

public class PlayRangeListener implements AudioEditView.RangeChangeListener {
    final private SongLibraryAdapter adapter;
    final private CheckBox checkBox;
    /**
     * Holds the constructor's duration argument, the track length in seconds.
     */
    final private Integer seconds;

    public PlayRangeListener(SongLibraryAdapter adapter, Integer duration, CheckBox checkBox) {
        this.adapter = adapter;
        this.seconds = duration;
        this.checkBox = checkBox;
    }

    @Override
    public void onRangeTouchStart(float startRange, float endRange) {
        adapter.player.pausePlayback();
    }

    @Override
    public void onRangeChanged(float startRange, float endRange) {
        AppLog.debug(SongLibraryAdapter.TAG, "onRangeChanged startRange:" + startRange + ",endRange:" + endRange);
        // For example, a startRange of 0.5 on a 120-second song gives 0.5 * 120 * 1000 = 60000 as
        // the seek position.
        adapter.rangeStart = startRange * seconds * 1000;
        adapter.player.seekTo((long) adapter.rangeStart);
        if (checkBox.isChecked()) {
            adapter.player.resumePlayback();
        }
    }
}
