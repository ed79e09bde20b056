/*
 * Parcelable menu entry of id, title and icon address, shaped like the list sample below;
 * instances come from the three-argument constructor or are rebuilt from a Parcel.
 */
package com.sysaza.yinyuepai.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 "list": [
 {"id":1,"title":"工作统计","icon":"https://picsum.photos/id/1062/100/100"},
 {"id":2,"title":"排行榜","icon":"https://picsum.photos/id/1027/100/100"},
 {"id":3,"title":"作品统计","icon":"https://picsum.photos/id/109/100/100"},
 {"id":4,"title":"交流社区","icon":"https://picsum.photos/id/154/100/100"},
 {"id":5,"title":"话题榜","icon":"https://picsum.photos/id/1084/100/100"},
 {"id":6,"title":"逻辑分析","icon":"https://picsum.photos/id/122/100/66"},
 {"id":7,"title":"唱的","icon":"https://picsum.photos/id/115/100/18"},
 {"id":8,"title":"对词","icon":"https://picsum.photos/id/171/100/100"}
 ]
 */
public class ReportData implements Parcelable {

    private int id;
    private String title;
    private String icon;

    public ReportData(int id, String title, String icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    /**
     * Reads id, title, then icon, matching writeToParcel; a different order would load the title
     * into icon or fail on the int.
     */
    public ReportData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
    }

    /**
     * Required by Parcelable; each entry is rebuilt through the Parcel constructor.
     */
    public static final Creator<ReportData> CREATOR = new Creator<ReportData>() {
        @Override
        public ReportData createFromParcel(Parcel in) {
            return new ReportData(in);
        }

        @Override
        public ReportData[] newArray(int size) {
            return new ReportData[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes the int id first and then the two strings; the Parcel constructor depends on this
     * exact order.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
    }
}
