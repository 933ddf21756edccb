/*
 * Records the viewer's standing in one red packet: whether they collected, chatted, joined, sent
 * or won, plus any gift won.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * The flags are nullable Booleans, so a missing key gives null rather than false; compare with
 * true.
 */
data class PasswordRedPacketMine(
    @SerializedName("collected") val collected: Boolean? = null,
    @SerializedName("chatted") val chatted: Boolean? = null,
    @SerializedName("joined") val joined: Boolean? = null,
    @SerializedName("isSender") val isSender: Boolean? = null,
    @SerializedName("won") val won: Boolean? = null,
    @SerializedName("gift") val gift: PasswordRedPacketGift? = null
)
