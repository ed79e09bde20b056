/*
 * Callback for recorded audio chunks with their volume, and for recorder status changes.
 */
package com.sysaza.yinyuepai.utils.record;

public interface RecordStreamListener {
    void onAudioData(byte[] datas, int size, int volume);
    void onStatusChanged(AudioRecorder.AudioStatus audioStatus);
}
