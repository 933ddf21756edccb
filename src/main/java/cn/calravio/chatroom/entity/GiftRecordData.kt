/*
 * One page of gift records plus a pageToken string; either may be null.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

data class GiftRecordData constructor(
    @SerializedName("list")
    val list: List<GiftRecord>?,
    @SerializedName("pageToken")
    val pageToken: String?
)
