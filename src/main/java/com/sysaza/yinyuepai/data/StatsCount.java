/*
 * Parcelable pair of a time label and a count, built empty and filled through the setters, or
 * rebuilt from a Parcel in the order time then count.
 */
package com.sysaza.yinyuepai.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class StatsCount implements Parcelable {

    public static final Creator<StatsCount> CREATOR = new Creator<StatsCount>() {
        @Override
        public StatsCount createFromParcel(Parcel in) {
            return new StatsCount(in);
        }

        @Override
        public StatsCount[] newArray(int size) {
            return new StatsCount[size];
        }
    };

    private String time;
    private int count;

    @Override
    public String toString() {
        return "StatsCount{" +
                "time='" + time + '\'' +
                ", count=" + count +
                '}';
    }

    /**
     * Leaves time null and count 0 until the setters run.
     */
    public StatsCount() {
    }

    /**
     * Reads time before count, matching writeToParcel; swapping either side would misread both
     * values.
     */
    public StatsCount(Parcel in) {
        time = in.readString();
        count = in.readInt();
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTime() {
        return time;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeInt(count);
    }

    public void setTime(String time) {
        this.time = time;
    }
}
