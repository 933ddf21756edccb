/*
 * Gson-mapped gift or emote entry with cover and animation URLs, nested GameGifBean animation
 * objects, sort and type.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Because select sits in the body, not the constructor, it is left out of equals, hashCode, copy
 * and toString.
 */
data class GiftEmoteBean (

    @SerializedName("animationObj")
    var animationObj: List<GameGifBean>?,

    @SerializedName("animationUrl")
    val animationUrl: String?,

    @SerializedName("coverUrl")
    val coverUrl: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,


    @SerializedName("sort")
    val sort: String?,

    @SerializedName("type")
    var type: String?

){
    // 自定义字段
    var select: Boolean = false
}
