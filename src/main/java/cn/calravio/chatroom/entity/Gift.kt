package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

// 礼物信息
data class Gift(
    @SerializedName("animationUrl")
    val animationUrl: String?,
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("diamonds")
    val diamonds: String?,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num")
    val num: Int?,
    @SerializedName("limitDiamonds")
    val limitDiamonds: String?,
    @SerializedName("showAnimation")
    val showAnimation: Boolean?,
    @SerializedName("category")
    var category: String?,
    @SerializedName("mikeAnimationUrl")
    var mikeAnimationUrl: String?,
    @SerializedName("trackAnimationUrl")
    var trackAnimationUrl: String?,
    @SerializedName("trackDuration")
    var trackDuration: Long?,
    @SerializedName("duration")
    var duration: Long?,
    @SerializedName("charmValue")
    var charmValue: String?
)
