/*
 * Holds the state of one password red packet as Gson parses it: the packet itself, the viewer's
 * own part, winners and remaining seconds.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * winnerNames is read from the JSON key winnerNameL; absent keys leave fields null.
 */
data class PasswordRedPacketActive(
    @SerializedName("status") val status: String? = null,
    @SerializedName("packet") val packet: PasswordRedPacket? = null,
    @SerializedName("mine") val mine: PasswordRedPacketMine? = null,
    @SerializedName("winnerNameL") val winnerNames: List<String>? = null,
    @SerializedName("remainSeconds") val remainSeconds: Long? = null
)
