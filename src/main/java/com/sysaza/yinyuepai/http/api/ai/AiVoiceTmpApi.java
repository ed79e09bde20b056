/*
 * Describes a paged template-list request for ai/aiVoiceTmp and the template items it returns.
 * AiVoiceTmpApi holds filter flags set through chainable setters, while page and page_size have no
 * setters and always go out as 1 and 9999. Each AiVoiceTmpData item embeds a list of EmoEntity.
 * Both types implement Parcelable so items can be passed between Android components, and each
 * writeToParcel must write fields in exactly the order its Parcel constructor reads them.
 */
package com.sysaza.yinyuepai.http.api.ai;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import request.ApiSpec;

/**
 * des  ：  AI模板请求接口
 */
public class AiVoiceTmpApi implements ApiSpec {

    private int page = 1;//页码
    /**
     * A page size of 9999 with page 1 asks for the whole list in one response, so no further pages
     * are requested from this class.
     */
    private int page_size = 9999;//默认返回所有数据

    /**
     * Left at 0 unless setType is called.
     */
    private int type;//模板类型
    private int is_text;//是否仅返回文章转配音模板，默认为0全部显示，传1为只显示文章转模板
    private int is_audio;//是否仅返回原声转配音模板，默认为0全部显示，传1为只显示原生转模板
    private int is_collect;//是否仅已收藏模板，默认为0全部显示，传1为只显示已收藏模板
    private int is_song;//是否仅返回音转歌(AI翻唱)模板，默认为0全部显示，传1为只显示音转歌(AI翻唱)模板
    /**
     * Null unless setKeyword is called.
     */
    private String keyword;//关键词搜索


    @Override
    public String getApiPath() {
        return "ai/aiVoiceTmp";
    }


    /**
     * Each flag setter assigns its field and returns this; per the field comments, 1 narrows the
     * list and 0 keeps everything.
     */
    public AiVoiceTmpApi setIsAudio(int is_audio) {
        this.is_audio = is_audio;
        return this;
    }

    public AiVoiceTmpApi setIsCollect(int is_collect) {
        this.is_collect = is_collect;
        return this;
    }

    public AiVoiceTmpApi setIsSong(int is_song) {
        this.is_song = is_song;
        return this;
    }

    public AiVoiceTmpApi setIsText(int is_text) {
        this.is_text = is_text;
        return this;
    }

    public AiVoiceTmpApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public AiVoiceTmpApi setType(int type) {
        this.type = type;
        return this;
    }


    /**
     * One template from the list response. Playing is the only field never written to or read from
     * a Parcel, so a parcelled copy always has playing false.
     */
    public static class AiVoiceTmpData implements Parcelable {

        private int id; //模版ID，模版数据包中包含此ID字段，传给服务端
        private int type;
        private String title; //模版标题
        private String icon; //模版图标
        private int is_vip;
        private boolean selected;
        private String sample;
        private int is_collect;
        /**
         * Parcelled through EmoEntity.CREATOR; a null list is written as a marker and read back as
         * null.
         */
        private List<EmoEntity> emo_list;
        private int is_speed;//是否支持语速切换,1=支持|
        private boolean playing;
        private int is_new;//是否新模板
        private int is_text;//是否支持文章转配音
        private int is_audio;//是否支持原生转配音
        private int is_song;//是否支持音转歌(AI翻唱)
        private String share_task_id;//分享数据包编码
        private int share_user_id;
        private String share_nickname;
        private String share_avatar;
        private int use_num;
        private String emo_title;
        private int is_free;//是否免费

        /**
         * The empty constructor lets an item be created with default values and filled later
         * through setters or reflection.
         */
        public AiVoiceTmpData() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them. For example, selected comes
         * right after is_vip as a single byte, where 1 gives true and 0 gives false; moving any
         * read out of step shifts every later value.
         */
        public AiVoiceTmpData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            title = in.readString();
            icon = in.readString();
            is_vip = in.readInt();
            selected = in.readByte() != 0;
            sample = in.readString();
            is_collect = in.readInt();
            // Rebuilds each EmoEntity through its Parcel constructor, so their selected flags come
            // back false.
            emo_list = in.createTypedArrayList(EmoEntity.CREATOR);
            is_speed = in.readInt();
            is_new = in.readInt();
            is_text = in.readInt();
            is_audio = in.readInt();
            is_song = in.readInt();
            share_task_id = in.readString();
            share_user_id = in.readInt();
            share_nickname = in.readString();
            share_avatar = in.readString();
            use_num = in.readInt();
            emo_title = in.readString();
            is_free = in.readInt();
        }

        /**
         * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
         * newArray returns an array of nulls.
         */
        public static final Creator<AiVoiceTmpData> CREATOR = new Creator<AiVoiceTmpData>() {
            @Override
            public AiVoiceTmpData createFromParcel(Parcel in) {
                return new AiVoiceTmpData(in);
            }

            @Override
            public AiVoiceTmpData[] newArray(int size) {
                return new AiVoiceTmpData[size];
            }
        };

        /**
         * Lists every field except is_free, and prints playing after sample rather than in
         * declaration order.
         */
        @Override
        public String toString() {
            return "AiVoiceTmpData{" +
                    "id=" + id +
                    ", type=" + type +
                    ", title='" + title + '\'' +
                    ", icon='" + icon + '\'' +
                    ", is_vip=" + is_vip +
                    ", selected=" + selected +
                    ", sample='" + sample + '\'' +
                    ", playing=" + playing +
                    ", is_collect=" + is_collect +
                    ", emo_list=" + emo_list +
                    ", is_speed=" + is_speed +
                    ", is_new=" + is_new +
                    ", is_text=" + is_text +
                    ", is_audio=" + is_audio +
                    ", is_song=" + is_song +
                    ", share_task_id='" + share_task_id + '\'' +
                    ", share_user_id=" + share_user_id +
                    ", share_nickname='" + share_nickname + '\'' +
                    ", share_avatar='" + share_avatar + '\'' +
                    ", use_num=" + use_num +
                    ", emo_title='" + emo_title + '\'' +
                    '}';
        }

        public int getIsFree() {
            return is_free;
        }

        public int getIsNew() {
            return is_new;
        }

        public int getIsSong() {
            return is_song;
        }

        public int getIsSpeed() {
            return is_speed;
        }

        public int getIsText() {
            return is_text;
        }

        public int getIsVip() {
            return is_vip;
        }

        public String getSample() {
            return sample;
        }

        public String getShareAvatar() {
            return share_avatar;
        }

        public String getShareNickname() {
            return share_nickname;
        }

        public String getShareTaskId() {
            return share_task_id;
        }

        public int getShareUserId() {
            return share_user_id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUseNum() {
            return use_num;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCollect(int is_collect) {
            this.is_collect = is_collect;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<EmoEntity> getEmoList() {
            return emo_list;
        }


        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getEmoTitle() {
            return emo_title;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Write order mirrors the Parcel constructor field for field, and playing is skipped on
         * both sides. Any new field must be added at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(icon);
            dest.writeInt(is_vip);
            // Booleans go out as one byte, 1 for true and 0 for false, matching readByte() != 0 on
            // the way back.
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(sample);
            dest.writeInt(is_collect);
            // A null emo_list is written as the length -1 and read back as null by
            // createTypedArrayList.
            dest.writeTypedList(emo_list);
            dest.writeInt(is_speed);
            dest.writeInt(is_new);
            dest.writeInt(is_text);
            dest.writeInt(is_audio);
            dest.writeInt(is_song);
            dest.writeString(share_task_id);
            dest.writeInt(share_user_id);
            dest.writeString(share_nickname);
            dest.writeString(share_avatar);
            dest.writeInt(use_num);
            dest.writeString(emo_title);
            dest.writeInt(is_free);
        }


        public int getId() {
            return id;
        }

        public int getIsAudio() {
            return is_audio;
        }

        public int getIsCollect() {
            return is_collect;
        }
    }

    /**
     * One emotion option inside a template; only name, emo and sample cross a Parcel, so selected
     * reads back false.
     */
    public static class EmoEntity implements Parcelable {
        private String name;
        private String emo;
        private String sample;

        private boolean selected;

        /**
         * Builds an entry directly from name, sample and selection; emo is left null.
         */
        public EmoEntity(String name, String sample, boolean selected) {
            this.name = name;
            this.sample = sample;
            this.selected = selected;
        }


        /**
         * Reads name, emo and sample in the same order writeToParcel writes them.
         */
        public EmoEntity(Parcel in) {
            name = in.readString();
            emo = in.readString();
            sample = in.readString();
        }

        /**
         * Parcelable factory used by createTypedArrayList when AiVoiceTmpData rebuilds its
         * emo_list.
         */
        public static final Creator<EmoEntity> CREATOR = new Creator<EmoEntity>() {
            @Override
            public EmoEntity createFromParcel(Parcel in) {
                return new EmoEntity(in);
            }

            @Override
            public EmoEntity[] newArray(int size) {
                return new EmoEntity[size];
            }
        };

        public String getEmo() {
            return emo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getSample() {
            return sample;
        }

        /**
         * Writes three strings in the order the Parcel constructor reads them; selected is left
         * out.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(emo);
            dest.writeString(sample);
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes selection on this instance only; the value is lost when the entry passes through
         * a Parcel.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
