/*
 * Holds one prop grant decoded by Gson; fields absent from the JSON stay null or zero.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * value is read as heat value or recommendation hours, and expireAt as an expiry in epoch seconds
 * or millis.
 */
data class RoomPropRecord(
    @SerializedName("id") val id: String? = null,
    @SerializedName("propId") val propId: String? = null,
    @SerializedName("num") val num: Int = 0,
    @SerializedName("value") val value: Long = 0L,
    @SerializedName("opUid") val opUid: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("ownerId") val ownerId: String? = null,
    @SerializedName("expireAt") val expireAt: Long = 0L,
    @SerializedName("grantAt") val grantAt: Long = 0L
)
