/*
 * Holds the submitted parameters of an AI task and carries them between Android components as a
 * Parcelable. There is no plain constructor, so instances come either from a Parcel or from a
 * deserializer filling the snake_case fields. Getters expose every field, and no setter changes
 * them afterwards.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * des  ：  任务的提交参数
 */
public class RequestData implements Parcelable {

    private int tmp_id;//模版ID
    private String text;//文章文字
    private String icon;//封面
    private String title;//标题
    private int sub_type;//	歌曲语言
    private int size;//生成几个版本
    private String file_url;     //参考语音
    private String emo;//情感
    private String spk_language;//语言
    private String task_id;//原生任务id
    private float speed;//语速

    /**
     * Reads in write order, not declaration order: speed comes before task_id here even though
     * task_id is declared first. Swapping these two reads would misread every value from speed
     * onward.
     */
    public RequestData(Parcel in) {
        tmp_id = in.readInt();
        text = in.readString();
        icon = in.readString();
        title = in.readString();
        sub_type = in.readInt();
        size = in.readInt();
        file_url = in.readString();
        emo = in.readString();
        spk_language = in.readString();
        speed = in.readFloat();
        task_id = in.readString();
    }

    /**
     * Lists every field except task_id and speed.
     */
    @Override
    public String toString() {
        return "RequestData{" +
                "tmp_id=" + tmp_id +
                ", text='" + text + '\'' +
                ", icon='" + icon + '\'' +
                ", title='" + title + '\'' +
                ", sub_type=" + sub_type +
                ", size=" + size +
                ", file_url='" + file_url + '\'' +
                ", emo='" + emo + '\'' +
                ", spk_language='" + spk_language + '\'' +
                '}';
    }

    public int getSubType() {
        return sub_type;
    }

    public String getTaskId() {
        return task_id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getTmpId() {
        return tmp_id;
    }

    public String getEmo() {
        return emo;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFileUrl() {
        return file_url;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The order must stay tmp_id, text, icon, title, sub_type, size, file_url, emo, spk_language,
     * speed, task_id, the same as in the Parcel constructor. A new field goes at the same position
     * in both methods.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(tmp_id);
        dest.writeString(text);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeInt(sub_type);
        dest.writeInt(size);
        dest.writeString(file_url);
        dest.writeString(emo);
        dest.writeString(spk_language);
        dest.writeFloat(speed);
        dest.writeString(task_id);
    }

    public int getSize() {
        return size;
    }

    public float getSpeed() {
        return speed;
    }

    public String getSpkLanguage() {
        return spk_language;
    }

    // 实现 Parcelable 接口
    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        // Delegates to the Parcel constructor; newArray returns an array of nulls.
        @Override
        public RequestData createFromParcel(Parcel in) {
            return new RequestData(in);
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
}
