/*
 * Records one prop use decoded by Gson; absent fields stay null or zero.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * prop.type selects heat or recommend card, userName backs up a blank user name, and a blank
 * roomId counts as missing.
 */
data class RoomPropUseRecord(
    @SerializedName("id") val id: String? = null,
    @SerializedName("propRecord") val propRecord: RoomPropRecord? = null,
    @SerializedName("prop") val prop: RoomProp? = null,
    @SerializedName("useUid") val useUid: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("useAt") val useAt: Long = 0L,
    @SerializedName("useNum") val useNum: Int = 0
)
