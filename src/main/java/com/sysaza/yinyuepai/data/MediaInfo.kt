/*
 * Holds one media file's path, name, size, time, duration and extension, plus three flags for
 * playing, new and selected, and is Parcelable so it can be passed in an Intent or Bundle. Each
 * constructor fills a different subset of fields, and the rest keep their defaults of empty
 * string, 0 or false. writeToParcel and the Parcel constructor must use the same field order, or
 * fields get mixed up on reading.
 */
package com.sysaza.yinyuepai.data

import android.os.Parcel
import android.os.Parcelable

class MediaInfo : Parcelable {
    var path = ""
    var name = ""
    var size: Long = 0
    var time: Long = 0
    var duration: Long = 0
    var isPlay = false

    var fileExtension: String = ""
    var isNewFile = false
    var isSelected = false

    /**
     * Each string read goes through String.valueOf, so a null from the parcel becomes the text
     * "null" rather than breaking the non-null parameter.
     */
    constructor(parcel: Parcel) : this(
        java.lang.String.valueOf(parcel.readString()),
        java.lang.String.valueOf(parcel.readString()),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        java.lang.String.valueOf(parcel.readString()),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * size and time stay 0 here.
     */
    constructor(path: String, name: String, duration: Long, fileExtension: String) {
        this.path = path
        this.name = name
        this.duration = duration
        this.fileExtension = fileExtension
    }

    /**
     * fileExtension stays empty here.
     */
    constructor(path: String, name: String, size: Long, time: Long, duration: Long) {
        this.path = path
        this.name = name
        this.size = size
        this.time = time
        this.duration = duration
    }

    constructor(path: String, name: String, size: Long, time: Long, duration: Long, fileExtension: String) {
        this.path = path
        this.name = name
        this.size = size
        this.time = time
        this.duration = duration
        this.fileExtension = fileExtension
    }

    constructor(
        path: String,
        name: String,
        size: Long,
        time: Long,
        duration: Long,
        fileExtension: String,
        isPlay: Boolean,
        isNewFile: Boolean,
        isSelected: Boolean
    ) {
        this.path = path
        this.name = name
        this.size = size
        this.time = time
        this.duration = duration
        this.fileExtension = fileExtension
        this.isPlay = isPlay
        this.isNewFile = isNewFile
        this.isSelected = isSelected
    }

    /**
     * isSelected is not part of this text.
     */
    override fun toString(): String {
        return "MediaInfo(path='$path', name='$name', size=$size, time=$time, duration=$duration, play=$isPlay, fileExtension='$fileExtension', newFile=$isNewFile)"
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as one byte each, 1 or 0. The reader treats any non-zero byte as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeLong(time)
        parcel.writeLong(duration)
        parcel.writeString(fileExtension)
        parcel.writeByte(if (isPlay) 1 else 0)
        parcel.writeByte(if (isNewFile) 1 else 0)
        parcel.writeByte(if (isSelected) 1 else 0)
    }
}
