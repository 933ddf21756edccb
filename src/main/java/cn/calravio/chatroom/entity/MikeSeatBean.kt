/*
 * Gson reads the seatLink JSON object into a map from String keys to SeatLinkData; the map may be
 * null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class MikeSeatBean(
    @SerializedName("seatLink")
    val seatLink: Map<String,SeatLinkData>? = null
)
