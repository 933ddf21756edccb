/*
 * Holds one chest entry read from JSON by Gson, with each field's key set by @SerializedName;
 * every field is nullable, so keys missing from the payload come back as null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * giftBean has no annotation, so Gson maps it by its own field name; being a var, it can also be
 * set after parsing.
 */
data class ChestBean(
    @SerializedName("animationUrl")
    val animationUrl: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("diamonds")
    val diamonds: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("limitDiamonds")
    val limitDiamonds: Long?,
    @SerializedName("mikeAnimationUrl")
    val mikeAnimationUrl: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num")
    val num: Int?,
    @SerializedName("showAnimation")
    val showAnimation: Boolean?,
    @SerializedName("trackAnimationUrl")
    val trackAnimationUrl: String?,
    @SerializedName("trackDuration")
    val trackDuration: Long?,

    var giftBean: Gift? = null
)
