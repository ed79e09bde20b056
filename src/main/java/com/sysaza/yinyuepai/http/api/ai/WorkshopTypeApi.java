/*
 * Names the ai/voicePlantType endpoint and defines WorkshopTypeData, one category entry of its
 * result. Each entry holds an id, title and icon plus a selected flag for the view. It can be sent
 * through a Parcel, whose constructor reads id, title and icon back in the order writeToParcel
 * writes them.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.ApiSpec;

public class WorkshopTypeApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "ai/voicePlantType";
    }

    public static class WorkshopTypeData implements Parcelable {
        private int id;
        private String title, icon;
        private boolean selected;

        @Override
        public String toString() {
            // The printed label is AiVoiceWriterTypeData rather than the class name, and only id
            // and title appear.
            return "AiVoiceWriterTypeData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    '}';
        }

        public WorkshopTypeData() {
        }

        /**
         * Fields are read as id, title, icon, matching writeToParcel; changing one side alone
         * scrambles the values that follow.
         */
        public WorkshopTypeData(Parcel in) {
            id = in.readInt();
            title = in.readString();
            icon = in.readString();
        }

        public static final Creator<WorkshopTypeData> CREATOR = new Creator<WorkshopTypeData>() {
            @Override
            public WorkshopTypeData createFromParcel(Parcel in) {
                return new WorkshopTypeData(in);
            }

            @Override
            public WorkshopTypeData[] newArray(int size) {
                return new WorkshopTypeData[size];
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

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(icon);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
