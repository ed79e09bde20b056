/*
 * Holds an IP lookup result, an address string and a city_ids string, and can be passed through a
 * Parcel. CREATOR rebuilds it through the Parcel constructor, which reads addr and then city_ids,
 * the same order writeToParcel writes them.
 */
package com.sysaza.yinyuepai.http.api.common;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class IpQueryResult implements Parcelable {

    public static final Creator<IpQueryResult> CREATOR = new Creator<IpQueryResult>() {
        @Override
        public IpQueryResult createFromParcel(Parcel source) {
            return new IpQueryResult(source);
        }

        @Override
        public IpQueryResult[] newArray(int size) {
            return new IpQueryResult[size];
        }
    };
    private String addr, city_ids;

    @Override
    public String toString() {
        return "IpQueryResult{" +
                "addr='" + addr + '\'' +
                ", city_ids='" + city_ids + '\'' +
                '}';
    }

    /**
     * Reads addr before city_ids; swapping the order on either side alone would swap the two
     * values.
     */
    public IpQueryResult(Parcel in) {
        this.addr = in.readString();
        this.city_ids = in.readString();
    }

    public String getAddr() {
        return addr;
    }

    public int describeContents() {
        return 0;
    }

    public String getCityIds() {
        return city_ids;
    }

    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(addr);
        dest.writeString(city_ids);
    }
}
