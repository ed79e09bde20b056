/*
 * A generic wrapper whose getList returns a list of T. It is declared Parcelable, with a raw-typed
 * CREATOR that builds instances through the Parcel constructor.
 */
package com.sysaza.yinyuepai.http.api.base;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class BaseEntity<T> implements Parcelable {

    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
    private List<T> list;

    public BaseEntity(Parcel source) {
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "BaseEntity{" +
                "list=" + list +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }
}
