/*
 * Gson model of a room tip: rich text parts plus an optional background colour.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class RoomTipNoticeIm(
    @SerializedName("content")
    val content: List<RoomNoticeTextPart>? = null,
    @SerializedName("bgColor")
    val bgColor: String? = null
)
