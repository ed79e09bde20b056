/*
 * Holds one song template entry: ids and texts, a list of LyricSections, and play and selection
 * flags. It implements MultiItemEntity so a multi-type adapter can choose a layout from
 * getItemType, and Parcelable so it can travel between Android components. The Parcel carries id,
 * title, icon, file, prompt, lyric and itemType in that order. Play, selected and lyric_sections
 * are not written, so after a round trip they come back false, false and null.
 */
package com.sysaza.yinyuepai.http.api.explore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * getItemType() returns itemType, which is 0 until setItemType is called.
 */
public class SongTmpData implements Parcelable, MultiItemEntity {
    private int id, itemType;
    private String icon, title, file, prompt, lyric;
    private boolean play, selected;
    private List<LyricSections> lyric_sections;

    /**
     * Leaves every field at its default; callers fill it in through the setters.
     */
    public SongTmpData() {
    }

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getLyric() {
        return lyric;
    }

    public List<LyricSections> getLyricSections() {
        return lyric_sections;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getTitle() {
        return title;
    }

    public boolean getPlay() {
        return play;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in SongTmpData(Parcel). Swapping two
        // writeString calls would silently put, for example, icon into title.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(file);
        dest.writeString(prompt);
        dest.writeString(lyric);
        dest.writeInt(itemType);
    }

    /**
     * Restores only the seven written fields; the two booleans and lyric_sections keep their
     * defaults.
     */
    public SongTmpData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
        file = in.readString();
        prompt = in.readString();
        lyric = in.readString();
        itemType = in.readInt();
    }

    public static final Creator<SongTmpData> CREATOR = new Creator<SongTmpData>() {
        @Override
        public SongTmpData createFromParcel(Parcel in) {
            return new SongTmpData(in);
        }

        @Override
        public SongTmpData[] newArray(int size) {
            return new SongTmpData[size];
        }
    };

    public String getFile() {
        return file;
    }
}
