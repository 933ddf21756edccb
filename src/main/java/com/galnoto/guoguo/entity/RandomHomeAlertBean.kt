package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * 首页随机弹出的推荐房间：房间与房主
 */
@Keep
data class RandomHomeAlertBean(
    val room: RoomInfo? = null,
    val hostUser: HostUser? = null,
)
