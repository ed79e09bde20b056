/*
 * Holds one task entry returned by the task queries, with nested result objects for each kind of
 * task. resolveStatus is the central path. For task_type 1009 it derives the status from the
 * reprint group and stores it back into the status field; for other types it returns the parsed
 * status. getItemType, getStatusIcon, isPending and isDone all read the status through
 * resolveStatus. Gson keys custom_kovely and kovely fill songReprint and songCover. Only a subset
 * of fields survives a Parcel round trip.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.sysaza.yinyuepai.R;
import com.sysaza.yinyuepai.data.MediaInfo;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskQueryData implements  MultiItemEntity, Parcelable {

    // 任务ID
    private String task_id;

    // 任务标题
    private String title;

    // 任务状态
    private int status;

    // 选择状态
    private boolean selected;

    // 创建时间
    private int create_time;

    // 过期时间
    private int expire_time;

    // 文本到语音转换数据
    private TextToVoice text_to_voice_transition;

    // 语音到文本转换数据
    private Audio2Text audio2_text;

    // 可打折货币
    private int can_discount_currency;

    // 语音重印数据
    private SpkReprint spk_reprint;

    // 语音重印组
    private SpkReprintGroup spk_reprint_group;

    // 重印
    @SerializedName("custom_kovely")
    private SongReprint songReprint;

    // 封面
    @SerializedName("kovely")
    private SongCover songCover;

    // IIILAB 提取数据
    private IiilabExtract iiilab_extract;

    // 图标
    private String icon;

    // 生命周期
    private int lifecycle;

    // 播放状态
    private boolean playing;

    // 任务类型
    private int task_type;

    // 上传分离任务
    private SpkSeparate upload_separate_task;

    // 媒体信息
    private MediaInfo mediaInfo;

    // 分享
    private int share;

    // 服务类型
    private int serve_type;

    @Override
    public String toString() {
        return "TaskQueryData{" +
                "task_id='" + task_id + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", selected=" + selected +
                ", create_time=" + create_time +
                ", expire_time=" + expire_time +
                ", text_to_voice_transition=" + text_to_voice_transition +
                ", spk_reprint=" + spk_reprint +
                ", iiilab_extract=" + iiilab_extract +
                ", icon='" + icon + '\'' +
                ", lifecycle=" + lifecycle +
                ", playing=" + playing +
                ", task_type=" + task_type +
                '}';
    }

    public TaskQueryData() {
    }

    public TaskQueryData(int status,MediaInfo mediaInfo) {
        this.status = status;
        this.mediaInfo = mediaInfo;
    }

    public TaskQueryData(int status) {
        this.status = status;
    }

    /**
     * Reads fields in the order writeToParcel writes them. The nested results other than
     * upload_separate_task, and mediaInfo, are not read, so they are null on a parcel copy.
     */
    public TaskQueryData(Parcel in) {
        task_id = in.readString();
        title = in.readString();
        status = in.readInt();
        selected = in.readByte() != 0;
        create_time = in.readInt();
        expire_time = in.readInt();
        icon = in.readString();
        lifecycle = in.readInt();
        playing = in.readByte() != 0;
        task_type = in.readInt();
        // Uses SpkSeparate's class loader to rebuild the object written by writeParcelable. A null
        // written there comes back as null.
        upload_separate_task = in.readParcelable(SpkSeparate.class.getClassLoader());
        share = in.readInt();
        serve_type = in.readInt();
    }

    public String getIcon() {
        return icon;
    }

    public IiilabExtract getIiilabExtract() {
        return iiilab_extract;
    }

    public int getLifecycle() {
        return lifecycle;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public int getServeType() {
        return serve_type;
    }

    public int getShare() {
        return share;
    }

    public SongCover getSongCover() {
        return songCover;
    }

    public SongReprint getSongReprint() {
        return songReprint;
    }

    public SpkReprint getSpkReprint() {
        return spk_reprint;
    }

    public SpkReprintGroup getSpkReprintGroup() {
        return spk_reprint_group;
    }

    // 任务类型 1009 的状态由重印组的状态决定
    public int resolveStatus() {
        // Only task_type 1009 takes its status from the reprint group. Every other type keeps the
        // status parsed or set at construction.
        if (task_type == 1009){
            SpkReprintGroup spkReprintGroup = getSpkReprintGroup();
            // Without a group it reports FAILED and leaves the stored status field unchanged.
            if (spkReprintGroup == null) return TaskStatus.FAILED.getType();
            // Maps the group status and overwrites the status field. For example, a group status
            // of 1 stores and returns 2 (SUCCESS), and a group status of 5 stores and returns 3
            // (FAILED).
            switch (spkReprintGroup.getStatus()){
                case 0:
                    status = TaskStatus.DOING.getType();
                    break;
                case 1:
                    status = TaskStatus.SUCCESS.getType();
                    break;
                default:
                    status = TaskStatus.FAILED.getType();
                    break;
            }
        }
        return status;
    }

    public int getStatusIcon() {
        // Resolves the status once. DOING, FAILED and ILLEGAL each get their own icon. Every other
        // status, such as SUCCESS or CANCEL, falls through to the doing icon.
        final int status = resolveStatus();
        if (status == TaskStatus.DOING.getType()) {
            return R.drawable.ic_custom_doing;
        } else if (status == TaskStatus.FAILED.getType()) {
            return R.drawable.ic_custom_failed;
        } else if (status == TaskStatus.ILLEGAL.getType()) {
            return R.drawable.ic_custom_illegal;
        }
        return R.drawable.ic_custom_doing;
    }

    public String getTaskId() {
        return task_id;
    }

    public int getTaskType() {
        return task_type;
    }

    public TextToVoice getTextToVoiceTransition() {
        return text_to_voice_transition;
    }

    public String getTitle() {
        return title;
    }

    public SpkSeparate getUploadSeparateTask() {
        return upload_separate_task;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setTaskId(String taskId) {
        task_id = taskId;
    }

    public void setTaskType(int taskType) {
        task_type = taskType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPending() {
        // Each operand calls resolveStatus again. For type 1009 each call rewrites status with the
        // same mapped value, so the result is stable.
        return resolveStatus() == TaskStatus.DOING.getType()
                || resolveStatus() == TaskStatus.FAILED.getType()
                || resolveStatus() == TaskStatus.ILLEGAL.getType();
    }

    @Override
    public int getItemType() {
        // The list adapter picks a layout from this value. A resolved SUCCESS therefore yields
        // item type 2 and a LOCAL entry yields 10000.
        return resolveStatus();
    }

    public boolean isDone() {
        // True for resolved SUCCESS, FAILED, CANCEL or LOCAL. For example, status 1 (DOING)
        // returns false.
        return resolveStatus() == TaskStatus.SUCCESS.getType()
                || resolveStatus() == TaskStatus.FAILED.getType()
                || resolveStatus() == TaskStatus.CANCEL.getType()
                || resolveStatus() == TaskStatus.LOCAL.getType();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument returns false. Equality uses only task_id, title and icon, so status,
        // selection and playing state do not affect it.
        TaskQueryData t = (TaskQueryData) obj;
        if (t == null) {
            return false;
        }
        return StringUtils.equals(task_id, t.task_id)
                && StringUtils.equals(title, t.title)
                && StringUtils.equals(icon, t.icon);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal entries in the same
        // hash bucket.
        return Objects.hash(task_id, title, icon);
    }

    public Audio2Text getAudio2Text() {
        return audio2_text;
    }

    public int getCanDiscountCurrency() {
        return can_discount_currency;
    }

    public int getCreateTime() {
        return create_time;
    }

    public int getExpireTime() {
        return expire_time;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. A mismatch shifts
        // every later read.
        dest.writeString(task_id);
        dest.writeString(title);
        dest.writeInt(status);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(create_time);
        dest.writeInt(expire_time);
        dest.writeString(icon);
        dest.writeInt(lifecycle);
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeInt(task_type);
        // Writes the class name followed by the content, which readParcelable in the constructor
        // expects.
        dest.writeParcelable(upload_separate_task, flags);
        dest.writeInt(share);
        dest.writeInt(serve_type);
    }

    public static final Creator<TaskQueryData> CREATOR = new Creator<TaskQueryData>() {
        @Override
        public TaskQueryData createFromParcel(Parcel in) {
            return new TaskQueryData(in);
        }

        @Override
        public TaskQueryData[] newArray(int size) {
            return new TaskQueryData[size];
        }
    };

}
