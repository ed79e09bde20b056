package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.sysaza.yinyuepai.http.api.explore.LyricSections;

import androidx.annotation.NonNull;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * SongsResult 类表示歌曲生成结果的数据模型，支持 Parcelable 和 MultiItemEntity 接口。
 */
public class SongsResult implements MultiItemEntity, Parcelable {

    private int id; // 结果 ID
    private String task_id; // 任务 ID
    private int status; // 状态
    private String title; // 标题
    private String icon; // 图标 URL
    private String url; // 歌曲 URL
    private String flac_url; // 无损格式 URL
    private String prompt; // 提示
    private String lyrics; // 歌词
    private float duration; // 时长
    private int lifecycle; // 生命周期
    private int create_time; // 创建时间
    private List<LyricSections> lyric_sections; // 歌词片段列表
    private boolean selected; // 是否被选中

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch shifts every
     * later read. lyric_sections comes back null when null was written, and selected travels as
     * one byte (1 or 0).
     */
    public SongsResult(Parcel in) {
        id = in.readInt();
        task_id = in.readString();
        status = in.readInt();
        title = in.readString();
        icon = in.readString();
        url = in.readString();
        flac_url = in.readString();
        prompt = in.readString();
        lyrics = in.readString();
        duration = in.readFloat();
        lifecycle = in.readInt();
        create_time = in.readInt();
        lyric_sections = in.createTypedArrayList(LyricSections.CREATOR);
        selected = in.readByte() != 0;
    }

    /**
     * 构造函数
     * @param status 状态
     */
    public SongsResult(int status) {
        this.status = status;
    }

    /**
     * 获取结果 ID
     * @return int 结果 ID
     */
    public int getId() {
        return id;
    }

    /**
     * 获取生命周期
     * @return int 生命周期
     */
    public int getLifecycle() {
        return lifecycle;
    }

    /**
     * 获取歌词片段列表
     * @return List<LyricSections> 歌词片段列表
     */
    public List<LyricSections> getLyricSections() {
        return lyric_sections;
    }

    /**
     * 获取歌词
     * @return String 歌词
     */
    public String getLyrics() {
        return lyrics;
    }

    /**
     * 获取提示
     * @return String 提示
     */
    public String getPrompt() {
        return prompt;
    }

    /**
     * 获取状态
     * @return int 状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取任务 ID
     * @return String 任务 ID
     */
    public String getTaskId() {
        return task_id;
    }

    /**
     * 获取标题
     * @return String 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取歌曲 URL
     * @return String 歌曲 URL
     */
    public String getUrl() {
        return url;
    }

    /**
     * 判断是否被选中
     * @return boolean 是否被选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 设置歌词片段列表
     * @param lyricSections 歌词片段列表
     */
    public void setLyricSections(List<LyricSections> lyricSections) {
        lyric_sections = lyricSections;
    }

    /**
     * 设置是否被选中
     * @param selected 是否被选中
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 判断是否已完成
     * @return boolean 是否已完成
     */
    public boolean isFinished() {
        return getStatus() == TaskStatus.SUCCESS.getType()
                || getStatus() == TaskStatus.FAILED.getType()
                || getStatus() == TaskStatus.CANCEL.getType()
                || getStatus() == TaskStatus.LOCAL.getType();
    }

    @Override
    public int getItemType() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SongsResult{" +
                "id=" + id +
                ", task_id='" + task_id + '\'' +
                ", status=" + status +
                ", title='" + title + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                ", flac_url='" + flac_url + '\'' +
                ", prompt='" + prompt + '\'' +
                ", lyrics='" + lyrics + '\'' +
                ", duration=" + duration +
                ", lifecycle=" + lifecycle +
                ", create_time=" + create_time +
                ", lyric_sections=" + lyric_sections +
                ", selected=" + selected +
                '}';
    }

    /**
     * 获取创建时间
     * @return int 创建时间
     */
    public int getCreateTime() {
        return create_time;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(task_id);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(url);
        dest.writeString(flac_url);
        dest.writeString(prompt);
        dest.writeString(lyrics);
        dest.writeFloat(duration);
        dest.writeInt(lifecycle);
        dest.writeInt(create_time);
        dest.writeTypedList(lyric_sections);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * 获取时长
     * @return float 时长
     */
    public float getDuration() {
        return duration;
    }

    /**
     * 获取无损格式 URL
     * @return String 无损格式 URL
     */
    public String getFlacUrl() {
        return flac_url;
    }

    /**
     * 获取图标 URL
     * @return String 图标 URL
     */
    public String getIcon() {
        return icon;
    }

    /**
     * SongsResult 类的 Parcelable 创建器
     */
    public static final Creator<SongsResult> CREATOR = new Creator<SongsResult>() {
        @Override
        public SongsResult createFromParcel(Parcel in) {
            return new SongsResult(in);
        }

        @Override
        public SongsResult[] newArray(int size) {
            return new SongsResult[size];
        }
    };
}
