/*
 * Holds a group of reprint tasks with counters, a status and a list of sub-items. The outer class
 * parcels its four ints and then the list. It writes the list with writeTypedList and reads it
 * back through the nested class's CREATOR. Each sub-item carries a task id, title, icon, sample
 * URL, serve type and a selected flag. Sub-items compare equal and hash alike on task id and title
 * alone, so selection and URLs do not affect list or set lookups.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * SpkReprintGroup 类表示 SPK 重印组的数据模型，支持 Parcelable 接口。
 */
public class SpkReprintGroup implements Parcelable {

    private int sum; // 组中的总数
    private int can_discount_currency; // 可用的优惠货币
    private int finish_sum; // 完成的数量
    private int status; // 状态
    private List<SpkReprintGroupSub> list; // 子组的列表

    /**
     * 构造函数
     * @param in Parcel 对象
     */
    public SpkReprintGroup(Parcel in) {
        // The fields are read in exactly the order writeToParcel writes them: sum,
        // can_discount_currency, finish_sum, status, then the list. The list comes last.
        sum = in.readInt();
        can_discount_currency = in.readInt();
        finish_sum = in.readInt();
        status = in.readInt();
        // Uses SpkReprintGroupSub.CREATOR to rebuild each element written by writeTypedList. A
        // list written as null comes back as null.
        list = in.createTypedArrayList(SpkReprintGroupSub.CREATOR);
    }

    /**
     * 获取可用的优惠货币
     * @return int 可用的优惠货币
     */
    public int getCanDiscountCurrency() {
        return can_discount_currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取完成的数量
     * @return int 完成的数量
     */
    public int getFinishSum() {
        return finish_sum;
    }

    /**
     * 获取子组的列表
     * @return List<SpkReprintGroupSub> 子组的列表
     */
    public List<SpkReprintGroupSub> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sum);
        dest.writeInt(can_discount_currency);
        dest.writeInt(finish_sum);
        dest.writeInt(status);
        // Each element is written through its own writeToParcel after a count. The Parcel
        // constructor's createTypedArrayList relies on this layout.
        dest.writeTypedList(list);
    }

    /**
     * 获取状态
     * @return int 状态
     */
    public int getStatus() {
        // TaskQueryData.resolveStatus maps this value for task type 1009. 0 becomes DOING, 1
        // becomes SUCCESS, and any other value becomes FAILED.
        return status;
    }

    /**
     * 获取组中的总数
     * @return int 组中的总数
     */
    public int getSum() {
        return sum;
    }

    public static final Creator<SpkReprintGroup> CREATOR = new Creator<SpkReprintGroup>() {
        @Override
        public SpkReprintGroup createFromParcel(Parcel in) {
            return new SpkReprintGroup(in);
        }

        @Override
        public SpkReprintGroup[] newArray(int size) {
            return new SpkReprintGroup[size];
        }
    };

    /**
     * SpkReprintGroupSub 类表示 SPK 重印组的子数据模型，支持 Parcelable 接口。
     */
    public static class SpkReprintGroupSub implements Parcelable {

        private String task_id; // 任务 ID
        private String title; // 标题
        private String icon; // 图标 URL
        private String sample_url; // 示例 URL
        private int serve_type; // 服务类型
        /**
         * Selected is neither parceled nor part of equals or hashCode, so it resets to false on a
         * parcel copy.
         */
        private boolean selected; // 是否被选中

        /**
         * 构造函数
         * @param in Parcel 对象
         */
        public SpkReprintGroupSub(Parcel in) {
            // Reads task_id, title, icon, sample_url, then serve_type, mirroring writeToParcel.
            // Selected is not read, so it starts false.
            task_id = in.readString();
            title = in.readString();
            icon = in.readString();
            sample_url = in.readString();
            serve_type = in.readInt();
        }

        @Override
        public String toString() {
            return "SpkReprintGroupSub{" +
                    "task_id='" + task_id + '\'' +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", sample_url='" + sample_url + '\'' +
                    '}';
        }

        /**
         * 设置图标 URL
         * @param icon 图标 URL
         */
        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 设置示例 URL
         * @param sampleUrl 示例 URL
         */
        public void setSampleUrl(String sampleUrl) {
            sample_url = sampleUrl;
        }

        /**
         * 设置是否被选中
         * @param selected 是否被选中
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * 设置任务 ID
         * @param taskId 任务 ID
         */
        public void setTaskId(String taskId) {
            task_id = taskId;
        }

        /**
         * 设置标题
         * @param title 标题
         */
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // A null argument returns false. Otherwise only task_id and title are compared, and
            // StringUtils.equals treats two nulls as equal.
            SpkReprintGroupSub t = (SpkReprintGroupSub) obj;
            if (t == null) {
                return false;
            }
            return StringUtils.equals(task_id, t.task_id)
                    && StringUtils.equals(title, t.title);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal sub-items land in the same
            // hash bucket. Objects.hash accepts null fields.
            return Objects.hash(task_id, title);
        }

        /**
         * 获取示例 URL
         * @return String 示例 URL
         */
        public String getSampleUrl() {
            return sample_url;
        }

        /**
         * 获取服务类型
         * @return int 服务类型
         */
        public int getServeType() {
            return serve_type;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            // Field order here must match the Parcel constructor exactly. Adding a field means
            // inserting it at the same position in both places.
            dest.writeString(task_id);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(sample_url);
            dest.writeInt(serve_type);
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
         * 判断是否被选中
         * @return boolean 是否被选中
         */
        public boolean isSelected() {
            return selected;
        }

        /**
         * 构造函数
         */
        public SpkReprintGroupSub() {
        }

        /**
         * The outer class's createTypedArrayList calls this creator to rebuild each list element.
         */
        public static final Creator<SpkReprintGroupSub> CREATOR = new Creator<SpkReprintGroupSub>() {
            @Override
            public SpkReprintGroupSub createFromParcel(Parcel in) {
                return new SpkReprintGroupSub(in);
            }

            @Override
            public SpkReprintGroupSub[] newArray(int size) {
                return new SpkReprintGroupSub[size];
            }
        };
    }
}
