/*
 * Nested heat payload; RoomHeatMessage reads these fields before its own top-level copies.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomHeatData(
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("heat") val heat: Long? = null,
    @SerializedName("heatStr") val heatStr: String? = null
)
