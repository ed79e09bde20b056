/*
 * Request spec with no parameters for ai/aiVoiceWriterType, plus the Parcelable type entry it
 * returns, which holds an id, a title and a selected flag.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.ApiSpec;

/**
 * des  ：  获取AI文案随机生成类型(广告随机文案/文案随机生成)
 */
public class AiVoiceWriterTypeApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "ai/aiVoiceWriterType";
    }

    /**
     * Only id and title cross a Parcel; selected is neither written nor read, so a copy rebuilt
     * through CREATOR is always unselected.
     */
    public static class AiVoiceWriterTypeData implements Parcelable {

        private int id; //类型ID
        private String title; //类型名称
        private boolean selected;

        /**
         * Prints id and title; selected is left out.
         */
        @Override
        public String toString() {
            return "AiVoiceWriterTypeData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    '}';
        }

        public AiVoiceWriterTypeData() {
        }

        /**
         * Reads id then title, matching writeToParcel; selected keeps its default false.
         */
        public AiVoiceWriterTypeData(Parcel in) {
            id = in.readInt();
            title = in.readString();
        }

        public static final Creator<AiVoiceWriterTypeData> CREATOR = new Creator<AiVoiceWriterTypeData>() {
            @Override
            public AiVoiceWriterTypeData createFromParcel(Parcel in) {
                return new AiVoiceWriterTypeData(in);
            }

            @Override
            public AiVoiceWriterTypeData[] newArray(int size) {
                return new AiVoiceWriterTypeData[size];
            }
        };

        public int getId() {
            return id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Writes id then title. Adding a field means adding its write here and its read in the
         * Parcel constructor at the same position.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
