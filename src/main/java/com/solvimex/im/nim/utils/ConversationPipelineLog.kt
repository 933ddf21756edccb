/*
 * Formats conversation and message pipeline events as single-line logcat entries under one tag.
 * event and warn log at info and warning level. message and conversation pull ids and state out of
 * an IMKitMessage or IMConversation and hand them to event, and every line is built by format.
 * Each public method first checks enabled, which is false here, so no call builds a string or
 * writes a log.
 */
package com.solvimex.im.nim.utils

import android.util.Log
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ConversationPipelineLog {
    const val TAG = "ConversationPipeline"
    /**
     * Every entry point reads this constant, and while it is false nothing after those checks
     * runs.
     */
    @JvmField
    val enabled = false

    @JvmStatic
    fun event(
        stage: String,
        conversationId: String? = null,
        messageId: String? = null,
        messageType: String? = null,
        detail: String = ""
    ) {
        if (!enabled) return
        Log.i(TAG, format(stage, conversationId, messageId, messageType, detail))
    }

    @JvmStatic
    fun warn(
        stage: String,
        conversationId: String? = null,
        messageId: String? = null,
        messageType: String? = null,
        detail: String = ""
    ) {
        if (!enabled) return
        Log.w(TAG, format(stage, conversationId, messageId, messageType, detail))
    }

    @JvmStatic
    fun message(stage: String, message: IMKitMessage, detail: String = "") {
        // This check is repeated here, not left to event alone, so the detail string with sender,
        // receiver and flags is never built when logging is off.
        if (!enabled) return
        event(
            stage = stage,
            conversationId = message.conversationId,
            messageId = message.messageId,
            messageType = message.type,
            detail = "class=${message.javaClass.simpleName} chatType=${message.chatType} " +
                "self=${message.isSelfSend()} transient=${message.transient} " +
                "sender=${message.sender} receiver=${message.receiver} $detail"
        )
    }

    @JvmStatic
    fun conversation(stage: String, conversation: IMConversation, detail: String = "") {
        if (!enabled) return
        event(
            stage = stage,
            conversationId = conversation.conversationId,
            messageId = conversation.lastMessage?.messageId.orEmpty(),
            messageType = conversation.lastMessage?.type.orEmpty(),
            detail = "unread=${conversation.unReadCount} readId=${conversation.readMsgId.orEmpty()} " +
                "previewEmpty=${conversation.previewContent.isNullOrBlank()} " +
                "previewId=${conversation.previewMessage?.messageId.orEmpty()} " +
                "peer=${conversation.sessionId.selfImId} update=${conversation.updateTime} $detail"
        )
    }

    private fun format(
        stage: String,
        conversationId: String?,
        messageId: String?,
        messageType: String?,
        detail: String
    ): String = buildString {
        append("stage=").append(stage)
        append(" cid=").append(conversationId.orEmpty())
        append(" mid=").append(messageId.orEmpty())
        append(" type=").append(messageType.orEmpty())
        append(" thread=").append(Thread.currentThread().name)
        // Line breaks in detail become spaces so each call stays one log line. For example, stage
        // send with cid c1 on a thread named main gives stage=send cid=c1 mid= type= thread=main.
        if (detail.isNotBlank()) append(' ').append(detail.replace('\n', ' ').replace('\r', ' '))
    }
}
