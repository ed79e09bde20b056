/*
 * Mutable set of audio parameters: a source path with its duration and sample rate, bgm and nearBy
 * track paths, speed and pitch factors, and a volume for each of the two extra tracks. clone()
 * returns a separate copy, so one set of settings can be changed without touching the other.
 */
package com.sysaza.yinyuepai.data;

import androidx.annotation.NonNull;

public class EffectInfo implements Cloneable {
    /**
     * Paths default to empty strings, not null, so the getters return "" until a setter runs.
     */
    private String source = "";

    private int sourceDuration;
    private int sourceSampleRateHz = 0;

    private String bgm = "";
    private String nearBy = "";

    /**
     * Speed, pitch and both volumes start at 1, while sourceDuration and sourceSampleRateHz start
     * at 0.
     */
    private float speed = 1;
    private float pitch = 1;

    private float bgmVolume = 1;
    private float nearByVolume = 1;

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies every field, and the setters then assign the same values
        // again. The fields are Strings and primitives, so the copy shares no mutable state with
        // the original.
        EffectInfo effectInfo = (EffectInfo) super.clone();
        effectInfo.setSource(this.source);
        effectInfo.setBgm(this.bgm);
        effectInfo.setNearBy(this.nearBy);
        effectInfo.setSpeed(this.speed);
        effectInfo.setPitch(this.pitch);
        effectInfo.setBgmVolume(this.bgmVolume);
        effectInfo.setNearByVolume(this.nearByVolume);
        effectInfo.setSourceDuration(this.sourceDuration);
        effectInfo.setSourceSampleRateHz(this.sourceSampleRateHz);
        return effectInfo;
    }

    public String getBgm() {
        return bgm;
    }

    public float getBgmVolume() {
        return bgmVolume;
    }

    public String getNearBy() {
        return nearBy;
    }

    public float getNearByVolume() {
        return nearByVolume;
    }

    public float getPitch() {
        return pitch;
    }

    public String getSource() {
        return source;
    }

    public int getSourceDuration() {
        return sourceDuration;
    }

    public int getSourceSampleRateHz() {
        return sourceSampleRateHz;
    }

    public float getSpeed() {
        return speed;
    }

    public void setBgm(String bgm) {
        this.bgm = bgm;
    }

    public void setBgmVolume(float bgmVolume) {
        this.bgmVolume = bgmVolume;
    }

    public void setNearBy(String nearBy) {
        this.nearBy = nearBy;
    }

    public void setNearByVolume(float nearByVolume) {
        this.nearByVolume = nearByVolume;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceDuration(int sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public void setSourceSampleRateHz(int sourceSampleRateHz) {
        this.sourceSampleRateHz = sourceSampleRateHz;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        // The sample-rate field is labelled sourceSample in this output.
        return "EffectInfo{" +
                "source='" + source + '\'' +
                ", sourceDuration=" + sourceDuration +
                ", sourceSample=" + sourceSampleRateHz +
                ", bgm='" + bgm + '\'' +
                ", nearBy='" + nearBy + '\'' +
                ", speed=" + speed +
                ", pitch=" + pitch +
                ", bgmVolume=" + bgmVolume +
                ", nearByVolume=" + nearByVolume +
                '}';
    }
}
