/*
 * Callbacks that a sync handler uses to report lifecycle changes, incoming notifications, message
 * chunks and notify-sync request progress to its owner.
 */
package com.solvimex.im.nimlib.processor.handler

import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg

interface SyncMsgEventObserver{

    fun isNotifySyncTokenActive(token: Long): Boolean

    fun onEventSyncHandlerInit()

    fun onEventSyncHandlerSuspend()

    fun onEventMsgNotifyReceive(notify: NimNotifyReplyMsg)

    /**
     * 获取分片消息块的回调
     */
    fun onEventMsgChunkReceive(
        more: Boolean,
        success: Boolean,
        notifySyncToken: Long?
    )

    fun onNotifySyncRequestQueued(token: Long, requestId: String)

    /**
     * Reports the send outcome for a token and request id, with the elapsed queue time in
     * milliseconds and a reason string.
     */
    fun onNotifySyncSendResult(
        token: Long,
        requestId: String,
        success: Boolean,
        queueElapsedMs: Long,
        reason: String
    )

}
