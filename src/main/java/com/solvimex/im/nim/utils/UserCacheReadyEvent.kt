package com.solvimex.im.nim.utils

/** 当前账户的用户缓存已确认完成刷新。 */
data class UserCacheReadyEvent(
    val accountUid: String,
    val generation: Long,
)
