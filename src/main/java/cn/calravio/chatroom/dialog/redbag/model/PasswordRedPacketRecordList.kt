/*
 * Gson wrapper whose record list is read from the key "l".
 */
package cn.calravio.chatroom.dialog.redbag.model

import com.google.gson.annotations.SerializedName

data class PasswordRedPacketRecordList(
    @SerializedName("l")
    val list: List<PasswordRedPacketRecord>? = null
)
