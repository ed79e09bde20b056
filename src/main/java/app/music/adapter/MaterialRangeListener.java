/*
 * Turns drags on an AudioEditView range into playback control for a SongMaterialAdapter. Touching
 * the range pauses the adapter's player, and each change stores the new start in the adapter's
 * rangeStart and seeks there. Playback resumes only while the row's play CheckBox is checked.
 */
package app.music.adapter;

import android.widget.CheckBox;

import com.sysaza.yinyuepai.view.AudioEditView;

import log.AppLog;

public class MaterialRangeListener implements AudioEditView.RangeChangeListener {
    final private SongMaterialAdapter adapter;
    final private CheckBox checkBox;
    /**
     * Length of the track in seconds, as passed to the adapter's STATE_READY callback.
     */
    final private Integer duration;

    public MaterialRangeListener(SongMaterialAdapter adapter, Integer duration, CheckBox checkBox) {
        this.adapter = adapter;
        this.duration = duration;
        this.checkBox = checkBox;
    }

    @Override
    public void onRangeTouchStart(float startRange, float endRange) {
        adapter.player.pausePlayback();
    }

    @Override
    public void onRangeChanged(float startRange, float endRange) {
        AppLog.debug(SongMaterialAdapter.TAG, "onRangeChanged startRange:" + startRange + ",endRange:" + endRange);
        // Scales the range start by the duration in milliseconds: a startRange of 0.25 with a
        // duration of 200 gives 50000, which is cast to long for seekTo.
        adapter.rangeStart = startRange * duration * 1000;
        adapter.player.seekTo((long) adapter.rangeStart);
        if (checkBox.isChecked()) {
            adapter.player.resumePlayback();
        }
    }
}
