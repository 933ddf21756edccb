package com.solvimex.im.nim.core.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The tag the server shows beside a conversation's user ("tagInfo" of ConvTagAndTimeBean).
 */
@Parcelize
data class TagInfo(
    @SerializedName("name")
    var name: String? = null
) : Parcelable
