/*
 * Request parameters for an AI voice cover: a model id, the address of the song to cover, and a
 * RequestData condition. Only model_id and file_url cross a Parcel, so condition is null in any
 * copy rebuilt through CREATOR, even though RequestData is itself Parcelable.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * des  ：  AI音色翻唱请求参数
 */
public class SongCover implements Parcelable {
    private int model_id;    //模型ID
    private String file_url;     //要翻唱的歌曲完整链接
    /**
     * No constructor or setter here assigns it.
     */
    private RequestData condition;//任务请求参数

    public SongCover(Parcel in) {
        model_id = in.readInt();
        file_url = in.readString();
    }

    public static final Creator<SongCover> CREATOR = new Creator<SongCover>() {
        @Override
        public SongCover createFromParcel(Parcel in) {
            return new SongCover(in);
        }

        @Override
        public SongCover[] newArray(int size) {
            return new SongCover[size];
        }
    };

    public RequestData getCondition() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFileUrl() {
        return file_url;
    }

    @Override
    public String toString() {
        return "SpkReprint{" +
                "model_id=" + model_id +
                ", request_data=" + condition +
                '}';
    }

    public int getModelId() {
        return model_id;
    }

    /**
     * Writes model_id then file_url, the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(model_id);
        dest.writeString(file_url);
    }

}
