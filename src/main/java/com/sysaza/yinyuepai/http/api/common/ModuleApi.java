/*
 * Describes the common/plate request and the shapes of its result: ModuleEntity wraps a list of
 * ModuleData, each an item with type, title, subtitle, cover and a hot flag. ModuleEntity parcels
 * its list as a typed list using ModuleData.CREATOR, so each nested item goes through ModuleData's
 * own Parcel constructor and writeToParcel. ModuleData also implements MultiItemEntity, so a
 * multi-type adapter can pick its layout from getItemType, which depends only on whether cover is
 * empty.
 */
package com.sysaza.yinyuepai.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;

import androidx.annotation.NonNull;

import java.util.List;

import request.ApiSpec;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ModuleApi implements ApiSpec {

    @Override
    public String getApiPath() {
        return "common/plate";
    }

    public static class ModuleEntity implements Parcelable {

        public static final Creator<ModuleEntity> CREATOR = new Creator<ModuleEntity>() {
            @Override
            public ModuleEntity createFromParcel(Parcel source) {
                return new ModuleEntity(source);
            }

            @Override
            public ModuleEntity[] newArray(int size) {
                return new ModuleEntity[size];
            }
        };
        private List<ModuleData> list;

        public ModuleEntity(Parcel source) {
            // createTypedArrayList pairs with writeTypedList below and uses ModuleData.CREATOR to
            // rebuild each element.
            this.list = source.createTypedArrayList(ModuleData.CREATOR);
        }

        public List<ModuleData> getList() {
            return list;
        }

        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeTypedList(this.list);
        }
    }

    public static class ModuleData implements Parcelable, MultiItemEntity {

        public static final Creator<ModuleData> CREATOR = new Creator<ModuleData>() {
            @Override
            public ModuleData createFromParcel(Parcel source) {
                return new ModuleData(source);
            }

            @Override
            public ModuleData[] newArray(int size) {
                return new ModuleData[size];
            }
        };
        /**
         * id and is_hot arrive only through the Parcel constructor; the other constructors leave
         * them at 0.
         */
        private int id, type, is_hot, moduleType;
        private String title, sub_title, cover;

        /**
         * An empty constructor for callers that fill the item through the setters; every int
         * starts at 0.
         */
        public ModuleData() {
        }

        /**
         * Leaves cover null, so getItemType follows whatever StringUtils.isEmpty returns for null.
         */
        public ModuleData(int type, String title, String sub_title) {
            this.type = type;
            this.title = title;
            this.sub_title = sub_title;
        }

        /**
         * A non-empty cover makes this item report item type 1; for example cover "a.png" gives 1,
         * while cover "" gives 0.
         */
        public ModuleData(int type, String cover, String title, String sub_title) {
            this.type = type;
            this.cover = cover;
            this.title = title;
            this.sub_title = sub_title;
        }

        /**
         * Reads id, type, cover, title, sub_title and is_hot in the order writeToParcel writes
         * them.
         */
        public ModuleData(Parcel in) {
            this.id = in.readInt();
            this.type = in.readInt();
            this.cover = in.readString();
            this.title = in.readString();
            this.sub_title = in.readString();
            this.is_hot = in.readInt();
        }

        public int getType() {
            return type;
        }

        /**
         * Setting cover is what switches getItemType between 0 and 1.
         */
        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setModuleType(int moduleType) {
            this.moduleType = moduleType;
        }

        public void setSubTitle(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns an int, not a boolean: 1 when StringUtils.isEmpty(cover) is false, otherwise 0.
         */
        @Override
        public int getItemType() {
            return !StringUtils.isEmpty(cover) ? 1 : 0;
        }

        public int describeContents() {
            return 0;
        }

        public String getCover() {
            return cover;
        }

        /**
         * The order here must match the Parcel constructor; ModuleEntity's writeTypedList also
         * calls this method for each element.
         */
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.cover);
            dest.writeString(this.title);
            dest.writeString(this.sub_title);
            dest.writeInt(this.is_hot);
        }

        public int getIsHot() {
            return is_hot;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }
    }
}
