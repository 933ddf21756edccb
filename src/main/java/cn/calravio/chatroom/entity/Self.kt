/*
 * Gson reads each JSON key into the matching nullable field; giftValue arrives as a string while
 * rank is an Int.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class Self(
    @SerializedName("cover") val cover: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("giftValue") val giftValue: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("roomId") val roomId: String?
)
