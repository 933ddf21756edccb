/*
 * Turns an incoming chat-room message about a password red packet, parsed by Gson (accepting
 * alternate keys for avatar, dynamic-avatar flag and participant count), into a
 * PasswordRedPacketActive. toActive fills each packet field from the nested packet first and the
 * top-level field second, except status and remainSeconds, where the top-level value comes first.
 */
package cn.calravio.chatroom.entity

import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacket
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGift
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketMine

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable so partial messages still parse; sendTs has no annotation, and a value
 * of 0 or less is treated as absent when filling createAt.
 */
data class PasswordRedPacketCreatedIm(
    @SerializedName("packetId") val packetId: String? = null,
    @SerializedName("remainSeconds") val remainSeconds: Long? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("packet") val packet: PasswordRedPacket? = null,
    @SerializedName("mine") val mine: PasswordRedPacketMine? = null,
    @SerializedName("winnerNameL") val winnerNames: List<String>? = null,
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("uid") val senderUid: String? = null,
    @SerializedName("userName") val senderName: String? = null,
    @SerializedName(value = "userAvatar", alternate = ["avatar", "avatarUrl"]) val senderAvatar: String? = null,
    @SerializedName(value = "isDynamicAvatar", alternate = ["dynamicAvatar"]) val isDynamicAvatar: Boolean? = null,
    @SerializedName("num") val num: Int? = null,
    @SerializedName("drawAt") val drawAt: Long? = null,
    @SerializedName("joinMode") val joinMode: String? = null,
    @SerializedName("chatContent") val chatContent: String? = null,
    @SerializedName("gifts") val gifts: List<PasswordRedPacketGift>? = null,
    @SerializedName("totalDiamonds") val totalDiamonds: Long? = null,
    @SerializedName(value = "participantCount", alternate = ["participateCount", "joinedCount"]) val participantCount: Int? = null,
    val sendTs: Long = 0L
) {
    // Merges the nested packet with the top-level fields; values from the nested packet win.
    fun toActive(defaultRoomId: String): PasswordRedPacketActive? {
        // Without an id from either the nested packet or the top level, toActive returns null
        // instead of a half-built packet.
        val packetId = packet?.packetId ?: this.packetId
        if (packetId.isNullOrBlank()) return null
        // The top-level status overrides the packet's, defaulting to "create", and the same value
        // goes into both the wrapper and the copied packet so they agree.
        val status = this.status ?: packet?.status ?: "create"
        // The wrapper gets 0 when both values are missing, while the copied packet keeps null;
        // with top-level null and packet 30, both get 30.
        val remainSeconds = this.remainSeconds ?: packet?.remainSeconds ?: 0L
        // With no nested packet, an empty one is used so every field falls back to the top-level
        // values.
        val pkt = packet ?: PasswordRedPacket()
        // roomId falls back finally to defaultRoomId, so it is never null; mine and winnerNames
        // pass through unchanged.
        return PasswordRedPacketActive(
            status = status,
            packet = pkt.copy(
                packetId = packetId,
                roomId = pkt.roomId ?: roomId ?: defaultRoomId,
                senderUid = pkt.senderUid ?: senderUid,
                senderName = pkt.senderName ?: senderName,
                senderAvatar = pkt.senderAvatar ?: senderAvatar,
                isDynamicAvatar = pkt.isDynamicAvatar ?: isDynamicAvatar,
                num = pkt.num ?: num,
                drawAt = pkt.drawAt ?: drawAt,
                joinMode = pkt.joinMode ?: joinMode,
                chatContent = pkt.chatContent ?: chatContent,
                gifts = pkt.gifts ?: gifts,
                totalDiamonds = pkt.totalDiamonds ?: totalDiamonds,
                status = status,
                participantCount = pkt.participantCount ?: participantCount,
                remainSeconds = this.remainSeconds ?: pkt.remainSeconds,
                createAt = pkt.createAt ?: sendTs.takeIf { it > 0L }
            ),
            mine = mine,
            winnerNames = winnerNames,
            remainSeconds = remainSeconds
        )
    }
}
