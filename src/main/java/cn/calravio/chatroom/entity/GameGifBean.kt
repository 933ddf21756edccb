/*
 * Gson maps the JSON keys delay, desc and url onto these fields, each nullable.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GameGifBean(
    @SerializedName("delay")
    val delay: Long?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("url")
    val url: String?
)
