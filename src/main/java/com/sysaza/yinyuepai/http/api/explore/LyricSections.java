/*
 * Holds one lyric section: its type, text and duration, a selection flag, and an optional summed
 * duration that takes priority over the duration. Only section_type, text and duration are written
 * to and read from a Parcel, in that order. After a round trip, sumDuration and selected come back
 * as 0 and false.
 */
package com.sysaza.yinyuepai.http.api.explore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LyricSections implements Parcelable {
    private String section_type, text;
    private int duration, sumDuration;
    private boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves section_type null and duration 0, so getEffectiveDuration returns 0 until
     * setSumDuration is given a non-zero value.
     */
    public LyricSections(String text) {
        this.text = text;
    }

    /**
     * Must read in the same order writeToParcel writes: string, string, int. A mismatch would
     * shift the values into the wrong fields.
     */
    public LyricSections(Parcel in) {
        section_type = in.readString();
        text = in.readString();
        duration = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(section_type);
        dest.writeString(text);
        dest.writeInt(duration);
    }

    public static final Creator<LyricSections> CREATOR = new Creator<LyricSections>() {
        @Override
        public LyricSections createFromParcel(Parcel in) {
            return new LyricSections(in);
        }

        @Override
        public LyricSections[] newArray(int size) {
            return new LyricSections[size];
        }
    };

    public String getSectionType() {
        return section_type;
    }

    public String getText() {
        return text;
    }

    public int getDuration() {
        return duration;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }

    /**
     * A sumDuration of 0 counts as unset and falls back to duration. For example, duration 12 with
     * sumDuration 0 gives 12, and sumDuration 30 gives 30.
     */
    public int getEffectiveDuration() {
        return sumDuration == 0 ? duration : sumDuration;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "LyricSections{" +
                "section_type='" + section_type + '\'' +
                ", text='" + text + '\'' +
                ", duration=" + duration +
                ", sumDuration=" + sumDuration +
                ", selected=" + selected +
                '}';
    }
}
