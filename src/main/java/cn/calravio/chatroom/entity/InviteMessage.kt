/*
 * Holds one invite parsed from JSON by Gson, each field read from the key in its annotation; all
 * fields are nullable.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class InviteMessage(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("inviteId")
    val inviteId: String?,
    @SerializedName("inviter")
    val inviter: String?,
    @SerializedName("mikePos")
    val mikePos: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("isDynamicAvatar")
    var isDynamicAvatar: Boolean? = false
)
