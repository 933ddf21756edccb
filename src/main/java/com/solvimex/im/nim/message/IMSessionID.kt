/*
 * Parcelable pair of neteaseImId and selfImId. writeToParcel and the Parcel constructor must keep
 * the same order, neteaseImId then selfImId. Strings read from the parcel pass through
 * defaultValue before use.
 */
package com.solvimex.im.nim.message

import android.os.Parcel
import android.os.Parcelable
import com.solvimex.im.nim.utils.defaultValue

data class IMSessionID(val neteaseImId: String, val selfImId: String) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString().defaultValue(),
        parcel.readString().defaultValue()
    )

    /**
     * Only selfImId is checked; an empty selfImId gives false whatever neteaseImId holds.
     */
    fun isAvailable(): Boolean {
        return selfImId.length > 0
    }

    /**
     * Applies the same selfImId length check as isAvailable.
     */
    fun isAnyAvailable(): Boolean {
        return selfImId.length > 0
    }

    companion object CREATOR : Parcelable.Creator<IMSessionID> {
        override fun createFromParcel(parcel: Parcel): IMSessionID = IMSessionID(parcel)
        override fun newArray(size: Int): Array<IMSessionID?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(neteaseImId)
        dest.writeString(selfImId)
    }

    override fun toString(): String {
        return "IMSessionID(neteaseImId='$neteaseImId', selfImId='$selfImId')"
    }
}
