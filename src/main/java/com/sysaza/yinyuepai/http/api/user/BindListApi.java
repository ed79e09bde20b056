/*
 * Request spec for user/bindList with no parameters, plus BindInfo, a Parcelable record for one
 * list entry. BindInfo is rebuilt from a Parcel by reading its fields in exactly the order
 * writeToParcel writes them, so the two methods must always change together.
 */
package com.sysaza.yinyuepai.http.api.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import request.ApiSpec;

/**
 * 绑定列表
 */
public class BindListApi implements ApiSpec {
    @Override
    public String getApiPath() {
        return "user/bindList";
    }

    /**
     * Its only constructor takes a Parcel, and it has no setters, so its fields are only ever
     * assigned in that constructor.
     */
    public static class BindInfo implements Parcelable {
        private int id;
        private String nickname;
        private int type;
        private String unionid;
        private int is_pwd;

        /**
         * Reads id, nickname, type, unionid and is_pwd in that order. A mismatch with
         * writeToParcel shifts every later field, for example reading an int where a string was
         * written.
         */
        public BindInfo(Parcel in) {
            id = in.readInt();
            nickname = in.readString();
            type = in.readInt();
            unionid = in.readString();
            is_pwd = in.readInt();
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(nickname);
            dest.writeInt(type);
            dest.writeString(unionid);
            dest.writeInt(is_pwd);
        }

        @Override
        public int describeContents() {
            // 0 means no file descriptors are among the written contents.
            return 0;
        }

        /**
         * Parcelable requires this exact name CREATOR; newArray only allocates an array of the
         * given size filled with null.
         */
        public static final Creator<BindInfo> CREATOR = new Creator<BindInfo>() {
            @Override
            public BindInfo createFromParcel(Parcel in) {
                return new BindInfo(in);
            }

            @Override
            public BindInfo[] newArray(int size) {
                return new BindInfo[size];
            }
        };

        public int getId() {
            return id;
        }

        public int getIsPwd() {
            return is_pwd;
        }

        public String getNickname() {
            return nickname;
        }

        public int getType() {
            return type;
        }

        public String getUnionid() {
            return unionid;
        }
    }

}
