/*
 * Holds one song library entry: id, creation time, display strings, separate uuid strings named
 * mureka_uuid and suno_uuid, and a mutable play flag. It is Parcelable and writes all nine fields,
 * so a round trip through a Parcel keeps every value.
 */
package com.sysaza.yinyuepai.http.api.song;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class SongLibrary implements Parcelable {
    private int id, create_time;
    private String icon, file, prompt, title, mureka_uuid, suno_uuid;
    private boolean play;

    /**
     * Leaves every field at its default, for callers that build an entry without a Parcel.
     */
    public SongLibrary() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, four strings, a byte, two strings
     * and an int. Reading out of order would shift every later value.
     */
    public SongLibrary(Parcel in) {
        id = in.readInt();
        title = in.readString();
        icon = in.readString();
        file = in.readString();
        prompt = in.readString();
        // The boolean travels as a byte, and any non-zero byte reads as true, which matches the 1
        // or 0 written below.
        play = in.readByte() != 0;
        mureka_uuid = in.readString();
        suno_uuid = in.readString();
        create_time = in.readInt();
    }

    public static final Creator<SongLibrary> CREATOR = new Creator<SongLibrary>() {
        @Override
        public SongLibrary createFromParcel(Parcel in) {
            return new SongLibrary(in);
        }

        @Override
        public SongLibrary[] newArray(int size) {
            return new SongLibrary[size];
        }
    };

    public String getSunoUuid() {
        return suno_uuid;
    }

    public String getTitle() {
        return title;
    }

    public boolean getPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public int getCreateTime() {
        return create_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFile() {
        return file;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(file);
        dest.writeString(prompt);
        dest.writeByte((byte) (play ? 1 : 0));
        dest.writeString(mureka_uuid);
        dest.writeString(suno_uuid);
        dest.writeInt(create_time);
    }

    public int getId() {
        return id;
    }

    public String getMurekaUuid() {
        return mureka_uuid;
    }

    public String getPrompt() {
        return prompt;
    }
}
