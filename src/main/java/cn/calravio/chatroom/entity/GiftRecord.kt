/*
 * One gift record read by Gson, each property filled from the JSON key named in its SerializedName
 * annotation.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle absent values; only isDynamicAvatar has a
 * Kotlin default, so callers pass all other arguments.
 */
data class GiftRecord constructor(
    @SerializedName("avatar")
    val avatar: String?,
    /**
     * Cover URL
     */
    @SerializedName("coverUrl")
    val coverUrl: String?,
    /**
     * Gift ID
     */
    @SerializedName("giftId")
    val giftId: String?,
    /**
     * Gift name
     */
    @SerializedName("giftName")
    val giftName: String?,
    /**
     * Name
     */
    @SerializedName("name")
    val name: String?,
    /**
     * Is dynamic avatar
     */
    @SerializedName("isDynamicAvatar")
    val isDynamicAvatar: Boolean? = false,
    /**
     * Number
     */
    @SerializedName("num")
    val num: Int?,
    @SerializedName("to")
    val to: String?,
    /**
     * To name
     */
    @SerializedName("toName")
    val toName: String?,
    /**
     * UID
     */
    @SerializedName("uid")
    val uid: String?,
    /**
     * Update time
     */
    @SerializedName("updateTime")
    val updateTime: Long?
)
