/*
 * Plain data holder that Gson fills from a JSON payload naming a room, a user, a password red
 * packet and the gift tied to it.
 */
package cn.calravio.chatroom.entity

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGift
import com.google.gson.annotations.SerializedName

/**
 * With no "gift" key in the JSON, gift stays null and sendTs stays zero unless present.
 */
data class PasswordRedPacketWonIm(
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("packetId")
    val packetId: String? = null,
    @SerializedName("gift")
    val gift: PasswordRedPacketGift? = null,
    val sendTs: Long = 0
)
