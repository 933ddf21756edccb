/*
 * Parcelable message carrying an id, text content and timestamp, with parceling generated by
 * @Parcelize.
 */
package com.solvimex.im.nimlib

import androidx.annotation.Keep
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class NimBcMessage(
    val mMsgId: Long, val mContent: String, val mTimeStamp: Long
) : Parcelable
