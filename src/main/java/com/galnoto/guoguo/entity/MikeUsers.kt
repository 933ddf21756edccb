package com.galnoto.guoguo.entity

import androidx.annotation.Keep

/**
 * 推荐房间的麦上用户
 */
@Keep
data class MikeUsers(
    val uid: String? = null,
    val name: String? = null,
    val avatar: String? = null,
)
