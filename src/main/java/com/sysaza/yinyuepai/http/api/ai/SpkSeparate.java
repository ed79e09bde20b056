/*
 * Holds the two URLs of a separation result, the vocal track and the background track. Both are
 * parceled as strings in a fixed order. TaskQueryData carries one of these as upload_separate_task
 * through writeParcelable and readParcelable.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * SpkSeparate 类表示 SPK 分离的数据模型，支持 Parcelable 接口。
 */
public class SpkSeparate implements Parcelable {

    private String vocal_url; // 人声 URL
    private String bg_url; // 背景 URL

    /**
     * Reads vocal_url and then bg_url, the order writeToParcel uses. Swapping either side would
     * exchange the two URLs.
     */
    public SpkSeparate(Parcel in) {
        vocal_url = in.readString();
        bg_url = in.readString();
    }

    /**
     * 获取背景 URL
     * @return String 背景 URL
     */
    public String getBgUrl() {
        return bg_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取人声 URL
     * @return String 人声 URL
     */
    public String getVocalUrl() {
        return vocal_url;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(vocal_url);
        dest.writeString(bg_url);
    }

    public static final Creator<SpkSeparate> CREATOR = new Creator<SpkSeparate>() {
        @Override
        public SpkSeparate createFromParcel(Parcel in) {
            return new SpkSeparate(in);
        }

        @Override
        public SpkSeparate[] newArray(int size) {
            return new SpkSeparate[size];
        }
    };
}
