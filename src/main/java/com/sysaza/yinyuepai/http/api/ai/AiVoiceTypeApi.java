/*
 * Requests the list of template types from ai/aiVoiceType, narrowed by three 0/1 flags set through
 * chainable setters. Each returned AiVoiceTypeData holds an id, a title and a selected flag, and
 * is Parcelable with all three fields carried across.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import request.ApiSpec;

/**
 * des  ：  获取AI模板类型(音转：配音/转歌)
 */
public class AiVoiceTypeApi implements ApiSpec {

    /**
     * All three flags default to 0, meaning no narrowing, until their setters are called.
     */
    private int is_text;//是否仅返回文章转配音模板，默认为0全部显示，传1为只显示文章转模板
    private int is_audio;//是否仅返回原生转配音模板，默认为0全部显示，传1为只显示原生转模板
    private int is_song;//是否仅返回音转歌(AI翻唱)模板，默认为0全部显示，传1为只显示音转歌(AI翻唱)模板

    @Override
    public String getApiPath() {
        return "ai/aiVoiceType";
    }

    public AiVoiceTypeApi setIsAudio(int is_audio) {
        this.is_audio = is_audio;
        return this;
    }

    public AiVoiceTypeApi setIsSong(int is_song) {
        this.is_song = is_song;
        return this;
    }

    public AiVoiceTypeApi setIsText(int is_text) {
        this.is_text = is_text;
        return this;
    }

    public static class AiVoiceTypeData implements Parcelable {
        private int id;//	类型ID
        private String title;//类型名称
        private boolean selected;

        /**
         * Creates an empty entry whose fields stay 0, null and false until filled.
         */
        public AiVoiceTypeData() {
        }

        /**
         * Builds an entry directly with its selection state, without going through the response.
         */
        public AiVoiceTypeData(int id, String title, boolean selected) {
            this.id = id;
            this.title = title;
            this.selected = selected;
        }

        /**
         * Reads id, title and then the selected byte, the same order writeToParcel uses; any
         * nonzero byte means selected.
         */
        public AiVoiceTypeData(Parcel in) {
            id = in.readInt();
            title = in.readString();
            selected = in.readByte() != 0;
        }

        public static final Creator<AiVoiceTypeData> CREATOR = new Creator<AiVoiceTypeData>() {
            @Override
            public AiVoiceTypeData createFromParcel(Parcel in) {
                return new AiVoiceTypeData(in);
            }

            @Override
            public AiVoiceTypeData[] newArray(int size) {
                return new AiVoiceTypeData[size];
            }
        };

        /**
         * Prints id and title only; selected is left out.
         */
        @Override
        public String toString() {
            return "AiVoiceTypeData{" +
                    "id=" + id +
                    ", title='" + title + '\'' +
                    '}';
        }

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
         * Must keep the order id, title, selected byte to match the Parcel constructor; for
         * example, selected true goes out as byte 1.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
