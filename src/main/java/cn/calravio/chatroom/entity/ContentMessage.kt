/*
 * Holds one chat message; only text has an explicit JSON key, the other fields are vars, and
 * remindUser is held as a fastjson JSONObject.
 */
package cn.calravio.chatroom.entity

import com.alibaba.fastjson.JSONObject
import com.google.gson.annotations.SerializedName

data class ContentMessage(
    @SerializedName("text")
    val text: String? = null,
    var user: RoomUserInfo? = null,
    var messageStatus: String? = null,
    var messageId: String? = null,
    var remindUser: JSONObject? = null,
    var level: Int? = 0,
    var logo: String? = "",
)
