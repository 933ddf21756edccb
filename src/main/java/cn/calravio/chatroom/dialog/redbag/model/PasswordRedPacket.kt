/*
 * Describes a password red packet as read through Gson: sender, room, gifts, draw timing, status
 * and participant count, with every field nullable so missing JSON keys stay null.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor that Gson can
 * call. The keys uid and userName fill senderUid and senderName. Alternate names are accepted only
 * when reading, and if several are present the last one read wins.
 */
data class PasswordRedPacket(
    @SerializedName("packetId") val packetId: String? = null,
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("uid") val senderUid: String? = null,
    @SerializedName("userName") val senderName: String? = null,
    @SerializedName(value = "avatar", alternate = ["avatarUrl", "userAvatar", "headImg", "userImg"]) val senderAvatar: String? = null,
    @SerializedName(value = "isDynamicAvatar", alternate = ["dynamicAvatar"]) val isDynamicAvatar: Boolean? = null,
    @SerializedName("num") val num: Int? = null,
    @SerializedName("drawAt") val drawAt: Long? = null,
    @SerializedName("joinMode") val joinMode: String? = null,
    @SerializedName("chatContent") val chatContent: String? = null,
    @SerializedName("gifts") val gifts: List<PasswordRedPacketGift>? = null,
    @SerializedName("totalDiamonds") val totalDiamonds: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName(value = "participantCount", alternate = ["participateCount", "joinedCount"]) val participantCount: Int? = null,
    @SerializedName("remainSeconds") val remainSeconds: Long? = null,
    @SerializedName("drawnAt") val drawnAt: Long? = null,
    @SerializedName(value = "createAt", alternate = ["createdAt", "sendAt"]) val createAt: Long? = null
)
