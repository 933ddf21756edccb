package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * 人气，小时榜等信息
 */
data class RoomValueMessage(
    @SerializedName("cabin")
    val cabin: List<Cabin>?,
    @SerializedName("hotValue")
    val hotValue: String?,
    @SerializedName("hotValueStr")
    val hotValueStr: String?,
    @SerializedName("hourRank")
    val hourRank: String?
)
