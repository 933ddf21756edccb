/*
 * Wraps a parsed page of active password red packets together with a count.
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills list from itemL or from any of four alternate key names.
 */
data class PasswordRedPacketActiveList(
    @SerializedName(value = "itemL", alternate = ["l", "list", "activeL", "packetL"]) val list: List<PasswordRedPacketActive>? = null,
    @SerializedName("count") val count: Int? = null
)
