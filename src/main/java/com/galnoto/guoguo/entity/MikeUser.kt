package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * 麦上用户（房间列表里展示头像）
 */
@Keep
data class MikeUser(
    val uid: String? = null,
    val name: String? = null,
    val avatar: String? = null,
)
