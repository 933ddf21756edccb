/*
 * Gson-mapped PK invitation carrying the pk id, room id and room name.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class PkInviteMessage (
    @SerializedName("pkId")
    val pkId: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("roomName")
    val roomName: String?,
)
