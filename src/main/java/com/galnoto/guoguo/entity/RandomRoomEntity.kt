package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * 首页随机房间入口列表
 */
@Keep
data class RandomRoomEntity(
    val list: List<RoomInfo>? = null,
)
