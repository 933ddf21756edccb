/*
 * Logs a conversation event, then deletes every message in the conversation through the IM
 * client's message service.
 */
package com.bralazo.chat.presenter

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import com.solvimex.im.nim.IMClientManager

/**
 * 删除指定会话的全部消息
 */
internal fun delMessageByConversationIdJob(conversationId: String) {
    // 埋点：记录删除会话全部消息
    AliLogService2.addCustomDataLog(
        LogCodes.CONVERSION,
        hashMapOf(
            "deleteAllMessages" to "DelOrdersMessage",
            "conversationId" to conversationId
        )
    )
    // Logging runs first, so the event is recorded even if this deletion fails.
    IMClientManager.instance.messageService.deleteAllMessages(conversationId)
}
