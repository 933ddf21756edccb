/*
 * Carries a token parsed by Gson; the transient RTC fields are left out of Gson's JSON mapping.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

data class RoomToken(
    @SerializedName("token") val token: String?,
    @Transient val rtcOwnerId: Long = 0L,
    @Transient val rtcRoomId: String = "",
    @Transient val rtcRequestId: Long = 0L
)
