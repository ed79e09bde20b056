/*
 * Describes the ai/voicePlant request with paging and filter fields and defines WorkshopTmpData,
 * one template item of its result. The request fields start at type 1, page 1, page_size 100 and
 * is_collect 0, and setType and setIsCollect change them in chained calls. WorkshopTmpData carries
 * server fields plus play and selected flags and can be passed through a Parcel, whose constructor
 * reads in the order writeToParcel writes.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.ApiSpec;

public class WorkshopTmpApi implements ApiSpec {

    /**
     * These defaults apply to any request left unchanged by a setter: the first page, up to 100
     * items, type 1 and is_collect 0.
     */
    private int type = 1, page = 1, page_size = 100, is_collect;

    @Override
    public String getApiPath() {
        return "ai/voicePlant";
    }

    public WorkshopTmpApi setIsCollect(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }

    public WorkshopTmpApi setType(int type) {
        this.type = type;
        return this;
    }

    public static class WorkshopTmpData implements Parcelable {
        private int id, type, is_vip, is_collect;
        private String text, spk_video;
        private boolean selected, play;

        @Override
        public String toString() {
            return "WorkshopTmpData{" +
                    "id=" + id +
                    ", type=" + type +
                    ", text='" + text + '\'' +
                    ", spk_video='" + spk_video + '\'' +
                    ", is_vip=" + is_vip +
                    ", is_collect=" + is_collect +
                    '}';
        }

        /**
         * The no-arg constructor leaves every int at 0, both strings null and both flags false.
         */
        public WorkshopTmpData() {
        }

        /**
         * Read order must match writeToParcel: id, type, text, spk_video, is_vip, is_collect, then
         * play as a byte where any nonzero value means true.
         */
        public WorkshopTmpData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            text = in.readString();
            spk_video = in.readString();
            is_vip = in.readInt();
            is_collect = in.readInt();
            play = in.readByte() != 0;
        }

        public static final Creator<WorkshopTmpData> CREATOR = new Creator<WorkshopTmpData>() {
            @Override
            public WorkshopTmpData createFromParcel(Parcel in) {
                return new WorkshopTmpData(in);
            }

            @Override
            public WorkshopTmpData[] newArray(int size) {
                return new WorkshopTmpData[size];
            }
        };

        public boolean isPlay() {
            return play;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this object's is_collect value.
         */
        public void setIsCollect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getIsCollect() {
            return is_collect;
        }

        public int getIsVip() {
            return is_vip;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(text);
            dest.writeString(spk_video);
            dest.writeInt(is_vip);
            dest.writeInt(is_collect);
            // play is written as byte 1 or 0 and read back with the != 0 test.
            dest.writeByte((byte) (play ? 1 : 0));
        }

        public String getSpkVideo() {
            return spk_video;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }
}
