/*
 * Gson model of one hourly chart row, holding a user's profile, rank and gift value, with each
 * property read from its annotated JSON key.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * giftValue and giftValueStr are separate string keys. The false defaults on isBan and
 * isDynamicAvatar cover Kotlin construction only, so a Gson parse with the key absent may still
 * yield null.
 */
data class HourChart(
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("avatar")
    val avatar: String?, 
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("giftValue")
    val giftValue: String?,
    @SerializedName("giftValueStr")
    val giftValueStr: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("identity")
    val identity: String?,
    @SerializedName("wealth")
    val wealth: String?,
    @SerializedName("charm")
    val charm: String?,
    @SerializedName("vipLabel")
    val vipLabel: String?,
    @SerializedName("isBan")
    val isBan: Boolean? = false,
       @SerializedName("isDynamicAvatar")
val isDynamicAvatar: Boolean? = false
)
