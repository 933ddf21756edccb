/*
 * Gson-mapped user reference with a nullable uid and name.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomPropUseUser(
    @SerializedName("uid")
    val uid: String? = null,
    @SerializedName("name")
    val name: String? = null,
)
