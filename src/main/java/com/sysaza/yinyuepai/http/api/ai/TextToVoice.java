/*
 * Holds a text-to-speech result: a file URL and request data. Only the file URL goes through a
 * Parcel, so request_data is null on instances that CREATOR rebuilds.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * TextToVoice 类表示文本到语音转换的数据模型，支持 Parcelable 接口。
 */
public class TextToVoice implements Parcelable {

    private String file_url; // 文件 URL
    private RequestData request_data; // 请求的数据

    /**
     * 构造函数
     * @param in Parcel 对象
     */
    public TextToVoice(Parcel in) {
        // Reads the single string that writeToParcel writes. Any new parceled field needs a
        // matching read and write at the same position.
        file_url = in.readString();
    }

    /**
     * 获取文件 URL
     * @return String 文件 URL
     */
    public String getFileUrl() {
        return file_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取请求的数据
     * @return RequestData 请求的数据
     */
    public RequestData getRequestData() {
        return request_data;
    }

    @Override
    public String toString() {
        return "TextToVoiceTransition{" +
                "file_url='" + file_url + '\'' +
                ", request_data=" + request_data +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only file_url is written. The Parcel constructor reads exactly this one value back.
        dest.writeString(file_url);
    }

    public static final Creator<TextToVoice> CREATOR = new Creator<TextToVoice>() {
        @Override
        public TextToVoice createFromParcel(Parcel in) {
            return new TextToVoice(in);
        }

        @Override
        public TextToVoice[] newArray(int size) {
            return new TextToVoice[size];
        }
    };
}
