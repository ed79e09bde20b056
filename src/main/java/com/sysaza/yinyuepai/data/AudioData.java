/*
 * Parcelable holder for one audio item: a path and a duration, plus UI state (selected, fileName,
 * emoName and its edit flag). Only path and duration pass through a Parcel, so an instance rebuilt
 * through CREATOR has selected false and the other fields null or zero.
 */
package com.sysaza.yinyuepai.data;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioData implements Parcelable {
    private boolean selected;
    private String fileName;
    private String path;
    private long time;
    private long duration;
    private String emoName;

    private boolean emoNameEdit;

    public AudioData() {

    }

    public AudioData(String path) {
        this.path = path;
    }

    public AudioData(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * Reads in the same order writeToParcel writes, path then duration; changing one order without
     * the other misaligns the fields.
     */
    public AudioData(Parcel in) {
        path = in.readString();
        duration = in.readLong();
    }

    public void setEmoName(String emoName) {
        this.emoName = emoName;
    }

    public void setEmoNameEdit(boolean emoNameEdit) {
        this.emoNameEdit = emoNameEdit;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmoName() {
        return emoName;
    }

    @Override
    public String toString() {
        return "AudioData{" +
                "path='" + path + '\'' +
                ", selected=" + selected +
                ", time=" + time +
                ", duration=" + duration +
                ", emoName='" + emoName + '\'' +
                ", emoNameEdit=" + emoNameEdit +
                '}';
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this list and its order in step with AudioData(Parcel).
        dest.writeString(path);
        dest.writeLong(duration);
    }

    public String getPath() {
        return path;
    }

    public boolean isEmoNameEdit() {
        return emoNameEdit;
    }

    public boolean isSelected() {
        return selected;
    }

    public static final Creator<AudioData> CREATOR = new Creator<AudioData>() {
        @Override
        public AudioData createFromParcel(Parcel in) {
            return new AudioData(in);
        }

        @Override
        public AudioData[] newArray(int size) {
            return new AudioData[size];
        }
    };
}
