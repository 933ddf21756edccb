/*
 * Parcelable push payload passed to onEventPushMessageReceive. @Parcelize generates its parceling
 * from the four constructor properties.
 */
package com.solvimex.im.nimlib

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NimPushNotifyMessage (
    val mTitle:String,
    val mType:Int,
    val mDesc:String,
    val mExtra:String
) :Parcelable{

    override fun toString(): String {
        return "NimPushNotifyMessage(mTitle=$mTitle, mType=$mType, mDesc=$mDesc, mExtra=$mExtra)"
    }
}
