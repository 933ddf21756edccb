/*
 * Describes one gift as Gson reads it, with its diamond price, quantity, cover image URL and type.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers must handle absent keys.
 */
data class PasswordRedPacketGift(
    @SerializedName("giftId") val giftId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("diamonds") val diamonds: Long? = null,
    @SerializedName("num") val num: Int? = null,
    @SerializedName("coverUrl") val coverUrl: String? = null,
    @SerializedName("type") val type: String? = null
)
