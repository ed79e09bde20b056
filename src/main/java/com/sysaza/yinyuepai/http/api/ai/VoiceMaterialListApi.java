/*
 * Names the ai/getVoiceMaterialList endpoint through ApiSpec and defines VoiceMaterial, one item
 * of its result. A VoiceMaterial carries server fields plus two view-state flags, selected and
 * playing, and all of them travel with it when it is passed through a Parcel. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import request.ApiSpec;

public class VoiceMaterialListApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "ai/getVoiceMaterialList";
    }

    public static class VoiceMaterial implements Parcelable {

        /**
         * CREATOR lets Android rebuild VoiceMaterial objects and arrays from a Parcel, and
         * createFromParcel hands the work to the Parcel constructor.
         */
        public static final Creator<VoiceMaterial> CREATOR = new Creator<VoiceMaterial>() {
            @Override
            public VoiceMaterial createFromParcel(Parcel source) {
                return new VoiceMaterial(source);
            }

            @Override
            public VoiceMaterial[] newArray(int size) {
                return new VoiceMaterial[size];
            }
        };
        private int id, type, is_vip;
        private String icon, title, file_url;
        private boolean selected, playing;

        /**
         * Builds an item locally from id, title and file URL only; type and is_vip stay 0, icon
         * stays null and both flags start false.
         */
        public VoiceMaterial(int id, String title, String file_url) {
            this.id = id;
            this.title = title;
            this.file_url = file_url;
        }

        /**
         * Reading order must mirror writeToParcel: id, type, title, icon, file_url, is_vip, then
         * selected and playing as bytes. Moving any one read shifts every later field onto the
         * wrong value.
         */
        public VoiceMaterial(Parcel source) {
            id = source.readInt();
            type = source.readInt();
            title = source.readString();
            icon = source.readString();
            file_url = source.readString();
            is_vip = source.readInt();
            // Booleans are stored as bytes, so any nonzero byte reads back as true.
            selected = source.readByte() != 0;
            playing = source.readByte() != 0;
        }

        public boolean isPlaying() {
            return playing;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getFileUrl() {
            return file_url;
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public String toString() {
            return "VoiceMaterial{" +
                    "id=" + id +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", file_url='" + file_url + '\'' +
                    ", is_vip=" + is_vip +
                    ", selected=" + selected +
                    ", playing=" + playing +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeString(file_url);
            dest.writeInt(is_vip);
            // Each boolean is written as byte 1 for true and 0 for false, which the != 0 test in
            // the Parcel constructor turns back into the same value.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeByte((byte) (playing ? 1 : 0));
        }

        public int getIsVip() {
            return is_vip;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
