/*
 * Gson model of one user's profile and ranking record, where each property is filled from the JSON
 * key named in its SerializedName annotation.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. The false default for isBan applies only to Kotlin callers that omit
 * it; Gson finds no no-argument constructor here and can leave the field null.
 */
data class GuiZhuInfo(
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("giftValue")
    val giftValue: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rank")
    val rank: Int?,
    @SerializedName("roomId")
    val roomId: String?,
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("identity")
    val identity:String?,
    @SerializedName("wealth")
    val wealth:String?,
    @SerializedName("charm")
    val charm:String?,
    @SerializedName("vipLabel")
    val vipLabel:String?,
    @SerializedName("isBan")
    val isBan:Boolean? = false
)
