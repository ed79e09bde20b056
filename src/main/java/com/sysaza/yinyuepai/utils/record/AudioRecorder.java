/*
 * Records microphone audio in segments and turns them into one mp3. The singleton moves through a
 * status machine: createAudio makes it READY, startRecord moves to START, pauseRecord to PAUSE,
 * and stopRecord to STOP. Each start opens a fresh PCM segment file filled by its own thread,
 * which loops while the volatile status stays START. Stopping snapshots the segment list, stops
 * and joins the reader, and releases the AudioRecord. Saving then runs on a background thread:
 * segments are appended in recording order, deleted, and the merged PCM goes to FFmpegUtil. Status
 * changes and audio chunks go to an optional RecordStreamListener.
 */
package com.sysaza.yinyuepai.utils.record;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import log.AppLog;

/**
 * 录音：用 AudioRecord 录 16 位单声道 PCM（采样率 {@link AudioParam#AUDIO_SAMPLE_RATE}）。
 * 每次开始/继续录音写一个 PCM 分段文件，停止保存时把分段合并，再由 {@link FFmpegUtil} 转成 mp3，
 * 结果通过 {@link FFmpegUtil.OnFFmpegListener} 回调。
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private static final AudioRecorder instance = new AudioRecorder();

    /**
     * 录音状态
     */
    public enum AudioStatus {
        /** 未就绪 */
        STATUS_NO_READY,
        /** 已就绪 */
        STATUS_READY,
        /** 录音中 */
        STATUS_START,
        /** 已暂停 */
        STATUS_PAUSE,
        /** 已停止 */
        STATUS_STOP
    }

    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private final List<String> pcmFiles = new ArrayList<>();
    /**
     * Volatile because the recording thread polls it to know when to stop, while other threads
     * change it.
     */
    private volatile AudioStatus status = AudioStatus.STATUS_NO_READY;
    private Thread recordThread;
    private RecordStreamListener recordStreamListener;
    private FFmpegUtil.OnFFmpegListener onFFmpegListener;

    public static AudioRecorder getInstance() {
        return instance;
    }

    /**
     * 创建录音对象，fileName 为录音文件名（不含扩展名）
     *
     * @return 是否创建成功（例如没有录音权限时失败）
     */
    @SuppressLint("MissingPermission")
    public boolean createAudio(Context context, String fileName) {
        // Any earlier AudioRecord is freed first, so calling createAudio again never leaks the
        // microphone.
        release();
        try {
            bufferSize = AudioRecord.getMinBufferSize(AudioParam.AUDIO_SAMPLE_RATE, CHANNEL, ENCODING);
            if (bufferSize <= 0) {
                // getMinBufferSize returns a negative error code for unsupported settings. The
                // fallback is a tenth of a second of 16-bit mono, for example 8820 bytes at 44100
                // Hz.
                bufferSize = AudioParam.AUDIO_SAMPLE_RATE * 2 / 10;
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioParam.AUDIO_SAMPLE_RATE,
                    CHANNEL, ENCODING, bufferSize);
            // Without permission the constructor can succeed yet leave the recorder uninitialized,
            // so the state check is what catches it.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                AppLog.e(TAG, "createAudio err: state " + audioRecord.getState());
                release();
                return false;
            }
        } catch (RuntimeException e) {
            AppLog.e(TAG, "createAudio err:" + e);
            audioRecord = null;
            return false;
        }
        this.fileName = fileName;
        // A new recording starts with no segments, so any old list is dropped here.
        pcmFiles.clear();
        setStatus(AudioStatus.STATUS_READY);
        return true;
    }

    /**
     * 开始或继续录音（新写一个 PCM 分段）
     */
    public synchronized void startRecord() {
        // Starting is allowed only from READY or PAUSE. A STOPPED recorder needs a fresh
        // createAudio.
        if (audioRecord == null || status == AudioStatus.STATUS_START
                || status == AudioStatus.STATUS_NO_READY || status == AudioStatus.STATUS_STOP) {
            AppLog.e(TAG, "startRecord in status:" + status);
            return;
        }
        // The segment index is the list size, so the first start writes name_0 and a resume after
        // one pause writes name_1.
        String pcmPath = AudioFileUtils.getPcmFilePath(fileName + "_" + pcmFiles.size());
        // The path is added before recording starts. If startRecording then throws, the path stays
        // listed with no file behind it, and saveAsMp3 skips it through its exists check.
        pcmFiles.add(pcmPath);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            AppLog.e(TAG, "startRecording err:" + e);
            return;
        }
        // Status must be START before the thread runs, because writePcm's loop exits at once on
        // any other status.
        setStatus(AudioStatus.STATUS_START);
        // The thread keeps its own reference, so it goes on reading the recorder it started even
        // after release clears the field.
        AudioRecord record = audioRecord;
        recordThread = new Thread(() -> writePcm(record, pcmPath), "AudioRecorder");
        recordThread.start();
    }

    /**
     * 暂停录音
     */
    public synchronized void pauseRecord() {
        if (status != AudioStatus.STATUS_START) {
            return;
        }
        // PAUSE is set first so the read loop ends, and stopReading then waits for the segment
        // file to close.
        setStatus(AudioStatus.STATUS_PAUSE);
        stopReading();
    }

    /**
     * 停止录音
     *
     * @param save true 合并分段并转成 mp3（结果回调 OnFFmpegListener），false 丢弃本次录音
     */
    public synchronized void stopRecord(boolean save) {
        if (status == AudioStatus.STATUS_NO_READY || status == AudioStatus.STATUS_STOP) {
            return;
        }
        // Order matters: STOP ends the loop, stopReading waits up to a second for the segment to
        // be written, and only then is the recorder released.
        setStatus(AudioStatus.STATUS_STOP);
        stopReading();
        release();
        // A snapshot is handed on so the save thread keeps its file list after pcmFiles is cleared
        // for the next recording.
        List<String> files = new ArrayList<>(pcmFiles);
        pcmFiles.clear();
        if (!save) {
            FFmpegUtil.getInstance().deleteFiles(files);
            return;
        }
        // Captured now because a later createAudio may replace fileName before the save thread
        // runs.
        String name = fileName;
        new Thread(() -> saveAsMp3(files, name), "AudioRecorderSave").start();
    }

    public void setRecordStreamListener(RecordStreamListener listener) {
        recordStreamListener = listener;
    }

    /**
     * 保存结果回调（转成 mp3 后回调 onFinish，失败回调 onError）
     */
    public void setOnFFmpegListener(FFmpegUtil.OnFFmpegListener listener) {
        onFFmpegListener = listener;
        // Handed to FFmpegUtil as well, since that class reports the conversion result. This field
        // is used only for merge failures.
        FFmpegUtil.getInstance().setOnFFmpegListener(listener);
    }

    private void setStatus(AudioStatus newStatus) {
        status = newStatus;
        RecordStreamListener listener = recordStreamListener;
        if (listener != null) {
            // Called on whichever thread changed the status, which may be the caller's thread.
            listener.onStatusChanged(newStatus);
        }
    }

    /**
     * 录音线程：读取 PCM 写入分段文件，并把每块数据和音量交给 RecordStreamListener
     */
    private void writePcm(AudioRecord record, String pcmPath) {
        byte[] buffer = new byte[bufferSize];
        try (OutputStream out = new FileOutputStream(pcmPath)) {
            while (status == AudioStatus.STATUS_START) {
                int read = record.read(buffer, 0, buffer.length);
                // A read of 0 means no data yet, so the thread sleeps 10 ms and tries again. A
                // negative value is an error code and ends the segment.
                if (read <= 0) {
                    if (read < 0) {
                        AppLog.e(TAG, "read err:" + read);
                        break;
                    }
                    // 暂无数据：稍等再读
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                    continue;
                }
                out.write(buffer, 0, read);
                RecordStreamListener listener = recordStreamListener;
                if (listener != null) {
                    // A copy is handed over because buffer is reused on the next read.
                    byte[] data = new byte[read];
                    System.arraycopy(buffer, 0, data, 0, read);
                    listener.onAudioData(data, read, volumeOf(data, read));
                }
            }
        } catch (IOException e) {
            AppLog.e(TAG, "write pcm err:" + e);
        }
    }

    /**
     * 停止读取并等录音线程写完
     */
    private void stopReading() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                AppLog.e(TAG, "stop err:" + e);
            }
        }
        Thread thread = recordThread;
        recordThread = null;
        // Never joins itself. The join is capped at one second so a stuck read cannot block the
        // caller forever.
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * 合并 PCM 分段后转成 mp3；转换成功后删除 PCM 文件
     */
    private void saveAsMp3(List<String> files, String name) {
        // The merged file uses the plain name, for example "song", next to segments "song_0",
        // "song_1".
        String pcmPath = AudioFileUtils.getPcmFilePath(name);
        try (OutputStream out = new FileOutputStream(pcmPath)) {
            byte[] buffer = new byte[8192];
            // Segments are appended in list order, which is recording order, so pauses simply join
            // up in the merged audio.
            for (String path : files) {
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(file)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        } catch (IOException e) {
            AppLog.e(TAG, "merge pcm err:" + e);
            FFmpegUtil.getInstance().deleteFiles(files);
            FFmpegUtil.OnFFmpegListener listener = onFFmpegListener;
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // The segment files are no longer needed once merged; the merged PCM is passed on to be
        // converted into the mp3 path.
        FFmpegUtil.getInstance().deleteFiles(files);
        FFmpegUtil.getInstance().convertPcmToMp3(pcmPath, AudioFileUtils.getMp3FilePath(name), true);
    }

    /**
     * 音量（分贝）：按 16 位小端采样的均方值计算
     */
    private static int volumeOf(byte[] data, int size) {
        // The mean square of the samples turned into decibels. Bytes 0x00, 0x01 make the sample
        // 256, whose square is 65536, and 10·log10(65536) is about 48.
        long sum = 0;
        int samples = size / 2;
        for (int i = 0; i + 1 < size; i += 2) {
            // The low byte is masked and the high byte keeps its sign through the shift, so
            // casting to short yields the signed little-endian sample.
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (long) sample * sample;
        }
        // An odd trailing byte is ignored. A silent or empty buffer returns 0, so log10 is never
        // given 0.
        if (samples == 0 || sum == 0) {
            return 0;
        }
        double mean = (double) sum / samples;
        return (int) (10 * Math.log10(mean));
    }
}
