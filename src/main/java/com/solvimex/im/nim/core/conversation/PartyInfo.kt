package com.solvimex.im.nim.core.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The room a conversation's user is in, if any ("partyInfo" of ConvTagAndTimeBean); status 0 when
 * the user is in none.
 */
@Parcelize
data class PartyInfo(
    @SerializedName("roomId")
    var roomId: String? = null,
    @SerializedName("status")
    var status: Int = 0
) : Parcelable
