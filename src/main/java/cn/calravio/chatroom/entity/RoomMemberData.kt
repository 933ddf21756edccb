/*
 * Wraps the member list found under the JSON key "list", which may be null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomMemberData(
    @SerializedName("list")
    val list: List<RoomMember>?
)
