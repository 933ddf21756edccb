/*
 * Plain data holder that Gson fills from a JSON payload naming a room, a user, a password red
 * packet and its remaining seconds.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so missing JSON keys leave nulls or zeros.
 */
data class PasswordRedPacketJoinedIm(
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("packetId")
    val packetId: String? = null,
    @SerializedName("remainSeconds")
    val remainSeconds: Long = 0,
    val sendTs: Long = 0
)
