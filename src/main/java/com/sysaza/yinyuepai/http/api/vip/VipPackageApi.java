/*
 * Request spec for order/meal, with meal_id defaulting to 1, plus the package records a response
 * is mapped into. VipPackageEntity holds a titled package and its list of VipItemData under the
 * key item. Both classes are Parcelable and rebuild themselves by reading fields in exactly the
 * order their writeToParcel writes them; the entity delegates its list elements to
 * VipItemData.CREATOR. VipItemData also carries an isSelected flag with a setter and supports a
 * shallow clone.
 */
package com.sysaza.yinyuepai.http.api.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import java.util.List;

import request.ApiSpec;

/**
 * 套餐列表
 */
public class VipPackageApi implements ApiSpec {
    private int meal_id = 1;

    @Override
    public String getApiPath() {
        return "order/meal";
    }

    public VipPackageApi setMealId(int meal_id) {
        this.meal_id = meal_id;
        return this;
    }

    public static class VipPackageEntity implements Parcelable {

        private String title;
        private int id;
        private String img;
        private String describe;
        private String sub_describe;

        /**
         * Under Gson, this field is read from and written to the key item instead of its Java
         * name; unannotated fields use their own names.
         */
        @SerializedName("item")
        private List<VipItemData> vipItemDataList;


        /**
         * Reads title, id, img, describe and sub_describe, then the item list through
         * VipItemData.CREATOR. createTypedArrayList returns null when writeTypedList was given
         * null, so a null list and an empty list stay distinct across the round trip.
         */
        public VipPackageEntity(Parcel in) {
            title = in.readString();
            id = in.readInt();
            img = in.readString();
            describe = in.readString();
            sub_describe = in.readString();
            vipItemDataList = in.createTypedArrayList(VipItemData.CREATOR);
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(id);
            dest.writeString(img);
            dest.writeString(describe);
            dest.writeString(sub_describe);
            // Each element is written by its own writeToParcel, so a change to VipItemData's
            // layout also changes this payload.
            dest.writeTypedList(vipItemDataList);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this exact name; newArray returns an array filled with null.
         */
        public static final Creator<VipPackageEntity> CREATOR = new Creator<VipPackageEntity>() {
            @Override
            public VipPackageEntity createFromParcel(Parcel in) {
                return new VipPackageEntity(in);
            }

            @Override
            public VipPackageEntity[] newArray(int size) {
                return new VipPackageEntity[size];
            }
        };

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getSubDescribe() {
            return sub_describe;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by callers show in this
         * entity; it may be null.
         */
        public List<VipItemData> getVipItemDataList() {
            return vipItemDataList;
        }
    }

    public static class VipItemData implements Cloneable, Parcelable {

        private int id;
        private int is_hot;
        private int is_subscribe;
        /**
         * The three prices are floats, so decimal amounts are approximate.
         */
        private float org_price;
        private float price;
        private float subscribe_price;
        private String title;
        private String describe;
        private int type;
        private String sub_title;
        private int vip_time;
        private int currency;
        private int pay_type;
        private int subscribe_trial;
        private String  agreement_content;
        private List<String> agreement_step_arr;
        private boolean isSelected;

        /**
         * Object.clone makes a shallow copy: primitives and string references are copied, but
         * agreement_step_arr is the same List object in both copies, so editing it through one
         * shows in the other. The catch cannot be reached while the class implements Cloneable.
         */
        @Override
        public VipItemData clone() {
            try {
                return (VipItemData) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        /**
         * Lets callers build an item and fill it through the setters; fields start at 0, null and
         * false.
         */
        public VipItemData(){

        }
        /**
         * Reads id, type, title, sub_title, describe, price, org_price, vip_time, is_hot,
         * is_subscribe, subscribe_price, pay_type, subscribe_trial, agreement_content,
         * agreement_step_arr, isSelected, then currency. This differs from the declaration order
         * but must equal writeToParcel's order; swapping price and org_price in only one method
         * would swap the two prices after a round trip.
         */
        public VipItemData(Parcel in) {
            id = in.readInt();
            type = in.readInt();
            title = in.readString();
            sub_title = in.readString();
            describe = in.readString();
            price = in.readFloat();
            org_price = in.readFloat();
            vip_time = in.readInt();
            is_hot = in.readInt();
            is_subscribe = in.readInt();
            subscribe_price = in.readFloat();
            pay_type = in.readInt();
            subscribe_trial = in.readInt();
            agreement_content = in.readString();
            // A null list written by writeStringList comes back as null, not as an empty list.
            agreement_step_arr = in.createStringArrayList();
            // Any nonzero byte counts as true; writeToParcel writes only 1 or 0.
            isSelected = in.readByte() != 0;
            currency = in.readInt();
        }
        /**
         * Must stay in step with the Parcel constructor: a new field goes at the same position in
         * both methods, or every later read picks up the wrong bytes.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeString(describe);
            dest.writeFloat(price);
            dest.writeFloat(org_price);
            dest.writeInt(vip_time);
            dest.writeInt(is_hot);
            dest.writeInt(is_subscribe);
            dest.writeFloat(subscribe_price);
            dest.writeInt(pay_type);
            dest.writeInt(subscribe_trial);
            dest.writeString(agreement_content);
            dest.writeStringList(agreement_step_arr);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeInt(currency);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * VipPackageEntity also passes this CREATOR to createTypedArrayList to rebuild its item
         * list.
         */
        public static final Creator<VipItemData> CREATOR = new Creator<VipItemData>() {
            @Override
            public VipItemData createFromParcel(Parcel in) {
                return new VipItemData(in);
            }

            @Override
            public VipItemData[] newArray(int size) {
                return new VipItemData[size];
            }
        };

        public String getAgreementContent() {
            return agreement_content;
        }

        /**
         * Returns the stored list, which any clone shares; it may be null.
         */
        public List<String> getAgreementStepArr() {
            return agreement_step_arr;
        }

        public int getIsHot() {
            return is_hot;
        }

        public int getIsSubscribe() {
            return is_subscribe;
        }

        public float getOrgPrice() {
            return org_price;
        }

        public int getPayType() {
            return pay_type;
        }

        public float getPrice() {
            return price;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public float getSubscribePrice() {
            return subscribe_price;
        }

        public int getSubscribeTrial() {
            return subscribe_trial;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVipTime() {
            return vip_time;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int is_hot) {
            this.is_hot = is_hot;
        }

        public void setOrgPrice(float org_price) {
            this.org_price = org_price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        /**
         * Affects only this object; a clone taken earlier keeps its own flag, because clone copies
         * the boolean.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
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

        public void setVipTime(int vip_time) {
            this.vip_time = vip_time;
        }

        public int getCurrency() {
            return currency;
        }

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }
    }
}
