/*
 * Holds the shared sample rate of 44100 Hz, used for audio conversion.
 */
package com.sysaza.yinyuepai.utils.record;

public class AudioParam {

    //采样率
    public static final int AUDIO_SAMPLE_RATE = 44100;

}
