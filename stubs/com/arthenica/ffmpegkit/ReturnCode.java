/*
 * Stand-in for FFmpegKit's ReturnCode: the exit status of the ffmpeg run (0 = success, 255 =
 * cancelled, as in FFmpegKit).
 */
package com.arthenica.ffmpegkit;

public final class ReturnCode {

    static final int SUCCESS = 0;
    static final int FAILURE = 1;
    static final int CANCEL = 255;

    private final int mValue;

    ReturnCode(int value) {
        mValue = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.mValue == SUCCESS;
    }

    @Override
    public String toString() {
        return String.valueOf(mValue);
    }
}
