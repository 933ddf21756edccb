/*
 * Gson model of a user with uid, name, avatar, charm, identity and wealth, every field a nullable
 * string that stays null when the JSON omits it.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftUserInfo(
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("charm") val charm: String?,
    @SerializedName("identity") val identity: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("wealth") val wealth: String?
)
