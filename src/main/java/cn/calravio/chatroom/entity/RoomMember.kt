/*
 * Holds one chat room member as read by Gson from JSON, with every value nullable.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GuiZuBean
import com.google.gson.annotations.SerializedName

/**
 * Only isDynamicAvatar is a var, defaulting to false; the other seven fields are read-only and
 * must be passed to the constructor.
 */
data class RoomMember(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("isInvited")
    val isInvited: Boolean?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("updateTime")
    val updateTime: Long?,
    @SerializedName("guiZu")
    val guiZu: GuiZuBean?,
    @SerializedName("isDynamicAvatar")
    var isDynamicAvatar: Boolean? = false
)
