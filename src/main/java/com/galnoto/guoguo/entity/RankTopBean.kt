package com.galnoto.guoguo.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * 排行榜
 */
@Keep
data class RankTopBean(
    @SerializedName("type") val type: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("regal") val regal: RegalBean?,
    @SerializedName("charm") val charm: CharmBean?,//魅力排行
    @SerializedName("room") val room: RoomBean?,//房间排行
    @SerializedName("webUrl") val webUrl: String,//跳转网页
)
