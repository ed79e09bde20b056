/*
 * Stand-in for FFmpegKit's FFmpegSession: the outcome of one FFmpegKit.execute run (see
 * FFmpegKit, which runs the system's ffmpeg).
 */
package com.arthenica.ffmpegkit;

public final class FFmpegSession {

    private final ReturnCode mReturnCode;

    FFmpegSession(ReturnCode returnCode) {
        mReturnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return mReturnCode;
    }
}
