/*
 * Parcelable channel option carrying a key, display text, several currency amounts, a min and max
 * time and the two int flags is_reprint and is_spk, plus a selected state. Apart from selected,
 * the fields have no setters, and the only constructor reads them from a Parcel. Their order in
 * writeToParcel and in the Parcel constructor must stay identical.
 */
package com.sysaza.yinyuepai.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Channel implements Parcelable {
    private int key;
    private String text;
    private int reprint_currency;
    private int reprint_org_currency;
    private int spk_currency;
    private int min_time;
    private int max_time;
    private int is_reprint;
    private int is_spk;
    private int reprint_discount_currency;
    private boolean selected;

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them; selected travels as
     * a byte, and any non-zero value reads as true.
     */
    public Channel(Parcel in) {
        key = in.readInt();
        text = in.readString();
        reprint_currency = in.readInt();
        reprint_org_currency = in.readInt();
        spk_currency = in.readInt();
        min_time = in.readInt();
        max_time = in.readInt();
        is_reprint = in.readInt();
        is_spk = in.readInt();
        reprint_discount_currency = in.readInt();
        selected = in.readByte() != 0;
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    public int getReprintDiscountCurrency() {
        return reprint_discount_currency;
    }

    public int getReprintOrgCurrency() {
        return reprint_org_currency;
    }

    public int getSpkCurrency() {
        return spk_currency;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIsReprint() {
        return is_reprint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsSpk() {
        return is_spk;
    }

    public int getKey() {
        return key;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(text);
        dest.writeInt(reprint_currency);
        dest.writeInt(reprint_org_currency);
        dest.writeInt(spk_currency);
        dest.writeInt(min_time);
        dest.writeInt(max_time);
        dest.writeInt(is_reprint);
        dest.writeInt(is_spk);
        dest.writeInt(reprint_discount_currency);
        // Writes 1 for true and 0 for false, matching the != 0 test on read.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * min_time and max_time are returned unchanged; this class sets no unit or range for them.
     */
    public int getMaxTime() {
        return max_time;
    }

    public int getMinTime() {
        return min_time;
    }

    public int getReprintCurrency() {
        return reprint_currency;
    }
}
