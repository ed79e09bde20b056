/*
 * Holds a reprint result: a model id, request data and a sample URL. Only the model id and the
 * sample URL are parceled, so request_data is null on instances that CREATOR rebuilds from a
 * Parcel. Reading and writing both follow the order int then string.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * SpkReprint 类表示 SPK 重印的数据模型，支持 Parcelable 接口。
 */
public class SpkReprint implements Parcelable {

    private int model_id; // 模型 ID
    private RequestData request_data; // 请求数据
    private String sample_url; // 示例 URL

    /**
     * Reads model_id and then sample_url in the order writeToParcel writes them. Request_data is
     * left null.
     */
    public SpkReprint(Parcel in) {
        model_id = in.readInt();
        sample_url = in.readString();
    }

    /**
     * 获取模型 ID
     * @return int 模型 ID
     */
    public int getModelId() {
        return model_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取请求数据
     * @return RequestData 请求数据
     */
    public RequestData getRequestData() {
        return request_data;
    }

    @Override
    public String toString() {
        return "SpkReprint{" +
                "model_id=" + model_id +
                ", request_data=" + request_data +
                '}';
    }

    /**
     * 获取示例 URL
     * @return String 示例 URL
     */
    public String getSampleUrl() {
        return sample_url;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: int first, then string.
        dest.writeInt(model_id);
        dest.writeString(sample_url);
    }

    public static final Creator<SpkReprint> CREATOR = new Creator<SpkReprint>() {
        @Override
        public SpkReprint createFromParcel(Parcel in) {
            return new SpkReprint(in);
        }

        @Override
        public SpkReprint[] newArray(int size) {
            return new SpkReprint[size];
        }
    };
}
