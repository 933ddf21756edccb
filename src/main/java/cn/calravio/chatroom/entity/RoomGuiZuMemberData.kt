/*
 * Wraps the UserInfo list that Gson reads from the "list" key, and is Serializable so it can pass
 * through a Bundle.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RoomGuiZuMemberData(
    @SerializedName("list")
    val list: List<UserInfo>?
): Serializable
