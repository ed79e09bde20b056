/*
 * Parcelable record of one user's profile, VIP state, counters and settings. It is written to a
 * Parcel and rebuilt from one field by field, so the constructor's read order must match
 * writeToParcel's write order exactly. Fields are read through getters, and vip_status is the only
 * one with a setter.
 */
package com.sysaza.yinyuepai.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    /**
     * Although declared first, it is parceled last; where a field sits in the class has no effect,
     * only its place in the two parcel methods.
     */
    private int currency;

    private int user_id;
    private String nickname;
    private String avatar;
    private int vip_status;
    private int vip_end_time;
    private int login_time;
    private int login_type;
    private int tmp_avatar_num;
    private int tmp_collect_num;
    private int tmp_works_num;
    private int is_screen_shot_white;
    private int sex;

    /**
     * Reads user_id, nickname and avatar, then ten ints ending with currency, the same order
     * writeToParcel uses. Inserting a field into only one of the two methods misaligns every value
     * after it.
     */
    public UserInfo(Parcel in) {
        user_id = in.readInt();
        nickname = in.readString();
        avatar = in.readString();
        vip_status = in.readInt();
        vip_end_time = in.readInt();
        login_time = in.readInt();
        login_type = in.readInt();
        tmp_avatar_num = in.readInt();
        tmp_collect_num = in.readInt();
        tmp_works_num = in.readInt();
        is_screen_shot_white = in.readInt();
        sex = in.readInt();
        currency = in.readInt();
    }

    /**
     * Parcel and Intent extras rebuild UserInfo through this exact name; each call delegates to
     * the Parcel constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public int getSex() {
        return sex;
    }

    public int getTmpAvatarNum() {
        return tmp_avatar_num;
    }

    public int getTmpCollectNum() {
        return tmp_collect_num;
    }

    public int getTmpWorksNum() {
        return tmp_works_num;
    }

    public int getUserId() {
        return user_id;
    }

    public int getVipEndTime() {
        return vip_end_time;
    }

    public int getVipStatus() {
        return vip_status;
    }

    /**
     * This is the only mutator. It changes this in-memory copy, so only parcels written afterwards
     * carry the new value.
     */
    public void setVipStatus(int vip_status) {
        this.vip_status = vip_status;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    public int getCurrency() {
        return currency;
    }

    public int getIsScreenShotWhite() {
        return is_screen_shot_white;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(user_id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(vip_status);
        dest.writeInt(vip_end_time);
        dest.writeInt(login_time);
        dest.writeInt(login_type);
        dest.writeInt(tmp_avatar_num);
        dest.writeInt(tmp_collect_num);
        dest.writeInt(tmp_works_num);
        dest.writeInt(is_screen_shot_white);
        dest.writeInt(sex);
        dest.writeInt(currency);
    }

    public int getLoginTime() {
        return login_time;
    }

    public int getLoginType() {
        return login_type;
    }

    public String getNickname() {
        return nickname;
    }


    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id=" + user_id +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", vip_status=" + vip_status +
                ", vip_end_time=" + vip_end_time +
                ", login_time=" + login_time +
                ", login_type=" + login_type +
                ", tmp_avatar_num=" + tmp_avatar_num +
                ", tmp_collect_num=" + tmp_collect_num +
                ", tmp_works_num=" + tmp_works_num +
                ", is_screen_shot_white=" + is_screen_shot_white +
                ", sex=" + sex +
                '}';
    }
}
