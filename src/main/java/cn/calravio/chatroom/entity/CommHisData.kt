/*
 * Wraps the JSON "list" array; when the key is absent, list stays null rather than empty.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class CommHisData(
    @SerializedName("list")
    val list: List<CommHis>?
)
