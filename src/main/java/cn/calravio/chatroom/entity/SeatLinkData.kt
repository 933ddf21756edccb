/*
 * Gson-mapped pair of optional qinYou and seatLink payloads, both defaulting to null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class SeatLinkData(
    @SerializedName("qinYou") val qinYou: QinYouData? = null,
    @SerializedName("seatLink") val seatLink: SeatLinkInfo? = null
)
