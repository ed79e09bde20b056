package com.sysaza.yinyuepai.utils.record;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.io.File;
import java.util.List;
import java.util.Locale;

import log.AppLog;

public class FFmpegUtil {
    private static final String TAG = "FFmpegUtil";
    /**
     * One shared instance, so a single listener serves every caller; setting it replaces the
     * previous one.
     */
    private static final FFmpegUtil instance = new FFmpegUtil();

    public static FFmpegUtil getInstance() {
        return instance;
    }

    private OnFFmpegListener onFFmpegListener;


    /**
     * Paths that do not exist are skipped, and a failed delete is only logged.
     */
    public final void deleteFiles(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            File file = new File(list.get(i));
            AppLog.d("Pcm2Mp3","name:" + file.getName());
            if (!file.exists()) {
                continue;
            }
            boolean success = file.delete();
            AppLog.d("Pcm2Mp3","name:" + file.getName() + ", success:" + success);
        }
    }

    /**
     * Run ffmpeg in blocking mode.
     * @param inputFile         path of the file to convert
     * @param outputFile        path of the converted file
     * @param isDeleteFile      whether to delete the input file and notify the listener after conversion
     */
    public void convertPcmToMp3(String inputFile, String outputFile, boolean isDeleteFile) {
        // A missing input returns silently without calling the listener.
        File pcmFile = new File(inputFile);
        if (!pcmFile.exists()) {
            return;
        }
        int rate = AudioParam.AUDIO_SAMPLE_RATE;
        // Raw PCM has no header, so sample format, channel count and rate must come before -i. -y
        // overwrites an existing output. The output format follows the output file's extension.
        String cmd = String.format(Locale.getDefault(),
                "-y -f s16be -ac 1 -ar %d -acodec pcm_s16le -i %s %s",
                rate, inputFile, outputFile);
        AppLog.d(TAG, "makePCMFileToMp3File cmd :" + cmd);
        // Blocks the calling thread until ffmpeg exits; listener callbacks run on that same
        // thread.
        FFmpegSession session  = FFmpegKit.execute(cmd);
        ReturnCode returnCode = session.getReturnCode();
        if (ReturnCode.isSuccess(returnCode)) {
            AppLog.d(TAG, "makePCMFileToMp3File onFinish");
            // onFinish fires only when isDeleteFile is true, even if the delete failed. onError
            // fires on any non-success result, including cancellation.
            if (isDeleteFile) {
                boolean success = pcmFile.delete();
                if (onFFmpegListener != null) {
                    onFFmpegListener.onFinish(outputFile);
                }
                AppLog.d(TAG, "makePCMFileToMp3File deletePcmFile " +
                        "name:" + pcmFile.getName() +
                        ", success:" + success +
                        ",makePCMFileToMp3File:" + outputFile);
            }
        } else {
            if (onFFmpegListener != null){
                onFFmpegListener.onError();
            }
            AppLog.d(TAG, "makePCMFileToMp3File onError");
        }
    }

    /**
     * Run ffmpeg in blocking mode.
     * @param inputFile         path of the file to convert
     * @param outputFile        path of the converted file
     * @param isDeleteFile      whether to delete the input file and notify the listener after conversion
     */
    public void convertWavToMp3(String inputFile, String outputFile, boolean isDeleteFile) {
        File wavFile = new File(inputFile);
        // A missing input returns without any callback.
        if (!wavFile.exists()) {
            // The WAV file to convert does not exist
            return;
        }
        // Format and codec are forced here, so the output name's extension does not decide the
        // format.
        String cmd = String.format("-y -i %s -f mp3 -acodec libmp3lame %s",
                inputFile, outputFile);
        AppLog.d(TAG, "makeWavFileToMp3File cmd :" + cmd);
        FFmpegSession session  = FFmpegKit.execute(cmd);
        ReturnCode returnCode = session.getReturnCode();
        if (ReturnCode.isSuccess(returnCode)) {
            AppLog.d(TAG, "makeWavFileToMp3File onFinish");
            // As in the PCM path, success alone does not notify the listener.
            if (isDeleteFile) {
                boolean success = wavFile.delete();
                if (onFFmpegListener != null) {
                    onFFmpegListener.onFinish(outputFile);
                }
                AppLog.d(TAG, "makeWavFileToMp3File deletePcmFile " +
                        "name:" + wavFile.getName() +
                        ", success:" + success);
            }
        } else {
            if (onFFmpegListener != null){
                onFFmpegListener.onError();
            }
            AppLog.d(TAG, "makeWavFileToMp3File onError");
        }
    }

    /**
     * call back
     */
    public void setOnFFmpegListener(OnFFmpegListener listener){
        onFFmpegListener = listener;
    }

    /**
     * mp3Url receives the outputFile path exactly as it was passed in.
     */
    public interface OnFFmpegListener{
        /** synthesis error */
        void onError();
        /** synthesis is finished */
        void onFinish(String mp3Url);
    }

}
