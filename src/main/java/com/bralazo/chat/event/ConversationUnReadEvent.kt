package com.bralazo.chat.event

/**
 * 会话未读数变化（已读）。accountUid 是发出事件时的账号，订阅方只处理本账号的事件。
 */
data class ConversationUnReadEvent(
    val conversatioId: String,
    val unReadCount: Int = 0,
    val accountUid: String = "",
)
