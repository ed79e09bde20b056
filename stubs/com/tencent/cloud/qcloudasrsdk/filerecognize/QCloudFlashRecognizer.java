/*
 * Stand-in for Tencent Cloud ASR's flash recognizer. The recognition service is remote and no
 * served package does speech recognition, so no speech is recognised. It answers the service's
 * success shape (code 0, flash_result[0].text and its sentence_list) with a plain text computed from
 * the file itself: Debian's ffmpeg (silencedetect) finds the stretches of sound in it, and each
 * becomes one line naming its start and end. A file without sound answers code 0 with an empty
 * text; a file ffmpeg can't read answers an exception. The answer comes on the main thread.
 */
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QCloudFlashRecognizer {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern SILENCE = Pattern.compile("silence_(start|end): (-?[\\d.]+)");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile QCloudFlashRecognizerListener mCallback;

    public QCloudFlashRecognizer(String appId, String secretId, String secretKey, String token) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        mCallback = callback;
    }

    public void recognize(QCloudFlashRecognitionParams params) {
        new Thread(() -> {
            String result = null;
            Exception error = null;
            try {
                result = recognize(params.getPath());
            } catch (Exception e) {
                error = e;
            }
            String answer = result;
            Exception failure = error;
            mHandler.post(() -> {
                QCloudFlashRecognizerListener callback = mCallback;
                if (callback != null) {
                    callback.recognizeResult(this, answer, failure);
                }
            });
        }, "flash-recognizer").start();
    }

    /** The answer for one file: a line per stretch of sound between the silences ffmpeg reports. */
    private static String recognize(String path) throws Exception {
        Process process = new ProcessBuilder("/usr/bin/ffmpeg", "-hide_banner", "-nostats", "-i", path,
                "-af", "silencedetect=noise=-40dB:d=0.3", "-f", "null", "-")
                .redirectInput(new File("/dev/null")).redirectErrorStream(true).start();
        String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher duration = DURATION.matcher(log);
        if (process.waitFor() != 0 || !duration.find()) {
            throw new Exception("speech recognition failed: " + path);
        }
        double total = Integer.parseInt(duration.group(1)) * 3600 + Integer.parseInt(duration.group(2)) * 60
                + Double.parseDouble(duration.group(3));
        StringBuilder text = new StringBuilder();
        JSONArray sentences = new JSONArray();
        double soundFrom = 0;
        Matcher silence = SILENCE.matcher(log);
        while (true) {
            boolean found = silence.find();
            if (!found || silence.group(1).equals("start")) {
                double soundTo = found ? Math.max(0, Double.parseDouble(silence.group(2))) : total;
                if (soundFrom >= 0 && soundTo - soundFrom >= 0.05) {
                    String line = String.format(Locale.ROOT, "第%d段声音：%.1f秒至%.1f秒",
                            sentences.length() + 1, soundFrom, soundTo);
                    text.append(text.length() > 0 ? "\n" : "").append(line);
                    sentences.put(new JSONObject().put("text", line).put("start_time", Math.round(soundFrom * 1000))
                            .put("end_time", Math.round(soundTo * 1000)).put("speaker_id", 0));
                }
                soundFrom = -1; // in a silence until its end
            } else {
                soundFrom = Double.parseDouble(silence.group(2));
            }
            if (!found) {
                break;
            }
        }
        return new JSONObject().put("request_id", String.valueOf(System.currentTimeMillis() / 1000)).put("code", 0)
                .put("message", "success").put("audio_duration", Math.round(total * 1000))
                .put("flash_result", new JSONArray().put(new JSONObject().put("text", text.toString())
                        .put("channel_id", 0).put("sentence_list", sentences)))
                .toString();
    }
}
