package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * 新手接待（参与语音匹配）的房间：position 为列表位置，hot 为热度
 */
@Keep
data class RandomDispatchRoomBean(
    val position: Int = 0,
    val hot: Long = 0,
    val room: RoomInfo? = null,
)
