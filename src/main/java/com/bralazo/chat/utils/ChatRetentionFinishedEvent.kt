package com.bralazo.chat.utils

/**
 * 内容:消息留存完成事件
 */
data class ChatRetentionFinishedEvent(
    val accountUid: String
)
