package com.bralazo.chat.friend

/**
 * 好友待处理好友申请数量事件
 */
data class FriendPendingApplyCountEvent(
    val count: Int,
    val receivedAt: Long? = null,
    val accountUid: String = ""
)
