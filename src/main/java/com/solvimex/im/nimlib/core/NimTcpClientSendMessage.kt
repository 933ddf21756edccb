/*
 * Sends one queued outbound message over the client's current channel after a series of gates that
 * drop or fail it. A message is dropped when its connection generation is stale, its account no
 * longer matches, its sync token has expired, or its chat pre-task has not completed. Sync
 * requests are registered with the chat handler before the write and unregistered if the write
 * throws or its future fails. Write results arrive later in the future's listener, which hands
 * failures to onChannelWriteFailure. With no usable channel, the message is not written and a
 * connection is requested instead.
 */
package com.solvimex.im.nimlib.core

import android.os.SystemClock

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.NimPreTaskResult
import com.solvimex.im.nimlib.SyncMessageError
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTaskExitMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimBaseSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimClientAckSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimKeySendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import com.solvimex.im.nimlib.dispatcher.NimSyncMsgDispatcher
import com.solvimex.im.nimlib.utils.NimRandomUtils

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * sendQueuedAt is a timestamp on the SystemClock.elapsedRealtime clock taken at enqueue.
 * sendGeneration is the connection generation captured at enqueue and compared against
 * connectionGeneration before and after the pre-task's suspension.
 */
internal suspend fun NimTcpClient.sendMessageTask(
    message: NimBaseSendMsg,
    sendQueuedAt: Long,
    sendGeneration: Long
) {
    // Queue wait is measured only for these four message types; chat messages skip this timing.
    if (
        message is NimSyncMsgSendMsg ||
        message is NimAuthSendMsg ||
        message is NimClientAckSendMsg ||
        message is NimKeySendMsg
    ) {
        val queueWaitMillis = SystemClock.elapsedRealtime() - sendQueuedAt
        // Waits of 500 ms or more count as slow. For example, a message queued at 10000 and
        // dequeued at 10620 has waited 620 ms.
        if (queueWaitMillis >= 500L) {
            val now = SystemClock.elapsedRealtime()
            val lastReportedAt = lastSlowSendQueueReportAt.get()
            // Reports are throttled to one per 5000 ms across concurrent senders. Only one caller
            // that read the same lastReportedAt wins the compareAndSet, so a racing second caller
            // skips the report.
            if (
                now - lastReportedAt >= 5000L &&
                lastSlowSendQueueReportAt.compareAndSet(lastReportedAt, now)
            ) {
                reportTransport(
                    "im_send_queue_slow",
                    mapOf(
                        "elapsed_ms" to queueWaitMillis.toString(),
                        "message_type" to message.javaClass.simpleName,
                        "request_id" to (message.requestId.orEmpty()),
                        "sync_token" to ((message as? NimSyncMsgSendMsg)?.notifySyncToken?.toString() ?: "")
                    )
                )
            }
        }
    }
    // A changed connectionGeneration means the message belongs to an earlier session, so it is
    // failed with stale_generation and never written to the new channel.
    if (sendGeneration != connectionGeneration.get()) {
        notifySyncSendResult(message, false, sendQueuedAt, "stale_generation")
        discardStaleSessionSend(message)
        return
    }
    // An auth request for an account other than the current one is dropped, and its auth timer is
    // removed so it cannot later fire a timeout.
    if (message is NimAuthSendMsg && !isCurrentAccount(message.accountUid.toString())) {
        LogUtils.w("Nim-Login", "drop stale auth request account=${message.accountUid} desired=$desiredAccount")
        msgTimeoutTimerManager.removeAuthTimer(message.sequence)
        return
    }
    if (message is NimSyncMsgSendMsg) {
        val handlerAccount = msgProcessor.chatMsgHandler?.currentAccount.orEmpty()
        val passportAccount = PassportManager
            .getService(PassportInfoService::class)
            .getUid()
            .toString()
        // A sync is sent only when the requesting account is non-empty and equals both the chat
        // handler's account and the passport uid. Any mismatch removes the sync timer and fails
        // the pending sync operation with SYNC_MSG_ACCOUNT_CHANGED.
        if (
            message.syncAccount.isEmpty() ||
            message.syncAccount != handlerAccount ||
            message.syncAccount != passportAccount
        ) {
            LogUtils.w(
                "Nim-Message",
                "drop cross-account sync send requestAccount=${message.syncAccount} " +
                    "handlerAccount=$handlerAccount passportAccount=$passportAccount"
            )
            msgTimeoutTimerManager.removeSyncMsgTimer()
            notifySyncSendResult(message, false, sendQueuedAt, "account_changed")
            message.syncOperationId?.let {
                NimSyncMsgDispatcher.finishFail(
                    it,
                    message.syncAccount,
                    SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.code,
                    SyncMessageError.SYNC_MSG_ACCOUNT_CHANGED.msg
                )
            }
            return
        }
    }
    if (message is NimChatSendMsg) {
        if (!isCurrentAccount(message.senderAccount)) {
            rejectCrossAccountChat(message)
            return
        }
    }
    // The pre-task follows a small state machine. READY runs the task, RUNNING returns without
    // sending, and any other state, such as COMPLETE, falls through to sending.
    if (message is NimChatSendMsg && message.preTask != null) {
        LogUtils.i("Nim-Message", "send message ready state ${message.preTaskState} msg seq ${message.sequence}")
        when (message.preTaskState) {
            NimChatSendMsg.PreTaskState.READY -> {
                // The message is marked RUNNING before suspending, so a re-dispatch of the same
                // message during the IO call returns early instead of starting the task twice.
                message.preTaskState = NimChatSendMsg.PreTaskState.RUNNING
                LogUtils.i("Nim-Message", "send message with pre task")

                val state = try {
                    withContext(Dispatchers.IO) {
                        fetchPreTaskResult(message)
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (error: Exception) {
                    LogUtils.w("Nim-Message", "send pre-task failed sequence=${message.sequence}", error)
                    msgDispatcher.receivedMsg(NimTaskExitMsg(message))
                    return
                }
                // A null result or an unlisted state falls through, and the message is sent with
                // its current content.
                when(state?.state) {
                    NimPreTaskResult.TaskState.STATE_COMPLETE -> {
                        LogUtils.i("Nim-Message", "send message pre task completed")
                        message.preTaskState = NimChatSendMsg.PreTaskState.COMPLETE
                        // Content is replaced only when the pre-task produced non-null content.
                        message.mContent = state?.content ?: message.mContent
                    }
                    NimPreTaskResult.TaskState.STATE_EXIT -> {
                        msgDispatcher.receivedMsg(NimTaskExitMsg(message))
                        return
                    }
                    NimPreTaskResult.TaskState.STATE_CONTINUE -> {
                        LogUtils.i("Nim-Message", "send message pre task invoke false, so return")
                        // Resetting to READY lets a later dispatch of the same message run the
                        // pre-task again; nothing is sent now.
                        message.preTaskState = NimChatSendMsg.PreTaskState.READY
                        return
                    }
                    else ->{

                    }
                }
            }

            NimChatSendMsg.PreTaskState.RUNNING -> {
                return
            }

            else -> {

            }
        }
    }
    // The pre-task may have suspended, so the session and account are checked again before sending.
    if (sendGeneration != connectionGeneration.get()) {
        notifySyncSendResult(message, false, sendQueuedAt, "stale_generation")
        discardStaleSessionSend(message)
        return
    }
    if (message is NimChatSendMsg) {
        if (!isCurrentAccount(message.senderAccount)) {
            rejectCrossAccountChat(message)
            return
        }
    }
    // The request id must exist before the token check, registerSyncRequest and the telemetry
    // below, all of which use it.
    if (message.requestId.isEmpty()) {
        message.requestId = NimRandomUtils.createRequestId()
    }
    // The send time is wall-clock time set at send, not at enqueue.
    message.time = System.currentTimeMillis()
    if (message is NimSyncMsgSendMsg) {
        val syncToken = message.notifySyncToken
        val tokenIsActive = message.isNotifyTokenActive
        // The token check applies only when both a token and a checker are present; if either is
        // null, the request proceeds.
        if (syncToken != null && tokenIsActive != null && !tokenIsActive(syncToken)) {
            LogUtils.i(
                "Nim-Message",
                "drop expired notify sync request token=$syncToken requestId=${message.requestId}"
            )
            return
        }
    }

    val channel = mChannel
    // Writing requires a non-null, active channel and an unchanged generation; otherwise the else
    // branch defers the send.
    if (channel != null && channel.isActive && sendGeneration == connectionGeneration.get()) {
        // These fields record the request, account, generation and channel that the in-flight auth
        // belongs to, and they are set before the write.
        if (message is NimAuthSendMsg) {
            activeAuthRequestId = message.requestId
            activeAuthAccount = message.accountUid.toString()
            activeAuthGeneration = sendGeneration
            activeAuthChannelId = channel.id().toString()
        }
        LogUtils.d(
            "Nim-Message",
            "send message type=${message.javaClass.simpleName} sequence=${message.sequence} " +
                "channel=${channel.id()}"
        )
        // An encoding failure reports encode_failed and drops the message without touching the
        // channel.
        val bytes = try {
            message.generateBytes()
        } catch (error: Exception) {
            notifySyncSendResult(message, false, sendQueuedAt, "encode_failed")
            reportTransport(
                "send_exception",
                mapOf(
                    "message_type" to message.javaClass.simpleName,
                    "request_id" to message.requestId.orEmpty(),
                    "exception" to error.javaClass.simpleName
                )
            )
            return
        }
        // The token is checked again after encoding. The sync request is then registered before
        // the write and unregistered on either failure path below.
        if (message is NimSyncMsgSendMsg) {
            val syncToken = message.notifySyncToken
            val tokenIsActive = message.isNotifyTokenActive
            if (syncToken != null && tokenIsActive != null && !tokenIsActive(syncToken)) {
                LogUtils.i(
                    "Nim-Message",
                    "drop expired encoded sync request token=$syncToken requestId=${message.requestId}"
                )
                return
            }
            msgProcessor.chatMsgHandler?.registerSyncRequest(
                message.requestId,
                message.syncAccount,
                message.lastSequence,
                message.syncOperationId,
                message.notifySyncToken
            )
        }
        val writeStartedAt = SystemClock.elapsedRealtime()
        // Latency bookkeeping uses writeStartedAt, the same base the listener uses for
        // writeElapsed.
        recordPendingSendLatency(message, writeStartedAt)
        val future = try {
            channel.writeAndFlush(bytes)
        } catch (error: Exception) {
            if (message is NimSyncMsgSendMsg) {
                msgProcessor.chatMsgHandler?.unregisterSyncRequest(message.requestId)
            }
            notifySyncSendResult(message, false, sendQueuedAt, "write_exception")
            onChannelWriteFailure(channel, sendGeneration, error)
            return
        }
        // The listener runs when the write completes. It reports success or write_failed for the
        // sync result and emits telemetry for slow or failed writes.
        future.addListener {
            val writeElapsed = SystemClock.elapsedRealtime() - writeStartedAt
            notifySyncSendResult(
                message,
                it.isSuccess,
                sendQueuedAt,
                if (it.isSuccess) "" else "write_failed",
                writeStartedAt
            )
            // Telemetry is sent for failed writes or writes taking 1000 ms or more. For example, a
            // successful write finishing in 1200 ms is reported, while one finishing in 300 ms is
            // not.
            if (!it.isSuccess || writeElapsed >= 1_000L) {
                reportTransport(
                    "socket_write_complete",
                    mapOf(
                        "message_type" to message.javaClass.simpleName,
                        "sequence" to (message.sequence ?: ""),
                        "request_id" to message.requestId.orEmpty(),
                        "channel_id" to channel.id().toString(),
                        "write_success" to it.isSuccess.toString(),
                        "write_elapsed_ms" to writeElapsed.toString(),
                        "exception" to (it.cause()?.javaClass?.simpleName ?: "")
                    )
                )
            }
            if (!it.isSuccess) {
                if (message is NimSyncMsgSendMsg) {
                    msgProcessor.chatMsgHandler?.unregisterSyncRequest(message.requestId)
                }
                // Failure handling receives the same channel and enqueue-time generation that this
                // write used.
                onChannelWriteFailure(channel, sendGeneration, it.cause())
            }
        }
    } else {
        // Without a usable channel the message itself is not written here. A connection attempt is
        // requested, and the sync result is failed with no_channel.
        LogUtils.w(
            "Nim-Message",
            "send deferred, channel unavailable type=${message.javaClass.simpleName} " +
                "sequence=${message.sequence}"
        )
        reportTransport(
            "send_deferred_no_channel",
            mapOf(
                "message_type" to message.javaClass.simpleName,
                "sequence" to (message.sequence ?: ""),
                "request_id" to message.requestId.orEmpty(),
                "channel_active" to (channel?.isActive?.toString() ?: "false")
            )
        )
        ensureConnection("send_no_channel")
        notifySyncSendResult(message, false, sendQueuedAt, "no_channel")
    }
}
