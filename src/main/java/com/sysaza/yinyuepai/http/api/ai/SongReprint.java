/*
 * Holds a song reprint result: a voice id, request parameters and a sample URL. Only the voice id
 * and the sample URL travel through a Parcel, so condition is null on any instance that CREATOR
 * rebuilds. The Parcel constructor and writeToParcel must handle the same two values in the same
 * order.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * SongReprint 类表示歌曲再生成的数据模型，支持 Parcelable 接口。
 */
public class SongReprint implements Parcelable {

    private int voice_id; // 模型 ID
    private RequestData condition; // 请求的参数
    private String sample_url; // 示例 URL

    /**
     * Reads the int first and then the string, matching writeToParcel. Changing the order on one
     * side only would misread the parcel. Condition is not read here.
     */
    public SongReprint(Parcel in) {
        voice_id = in.readInt();
        sample_url = in.readString();
    }

    /**
     * 获取请求的参数
     * @return RequestData 请求的参数
     */
    public RequestData getCondition() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取示例 URL
     * @return String 示例 URL
     */
    public String getSampleUrl() {
        return sample_url;
    }

    @Override
    public String toString() {
        return "SpkReprint{" +
                "model_id=" + voice_id +
                ", request_data=" + condition +
                '}';
    }

    /**
     * 获取模型 ID
     * @return int 模型 ID
     */
    public int getVoiceId() {
        return voice_id;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Write order is voice_id then sample_url, mirrored by the Parcel constructor above.
        dest.writeInt(voice_id);
        dest.writeString(sample_url);
    }

    public static final Creator<SongReprint> CREATOR = new Creator<SongReprint>() {
        @Override
        public SongReprint createFromParcel(Parcel in) {
            return new SongReprint(in);
        }

        @Override
        public SongReprint[] newArray(int size) {
            return new SongReprint[size];
        }
    };
}
