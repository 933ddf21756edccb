/*
 * Completes the local write that comes before sending an outgoing message.
 * persistOutgoingBeforeSendFinish posts a PersistOutgoingFinishTask through kit.postMain. The task
 * claims the shared completed flag and cancels the pending timeout. It rejects the send if the
 * account context changed or the write did not succeed; otherwise it reports the write time and
 * calls performSendMessage.
 */
package com.solvimex.im.nim.core

import android.os.SystemClock

import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.listener.RequestCallback
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class PersistOutgoingFinishTask(
    private val completed: AtomicBoolean,
    private val kit: IMCoreKit,
    private val timeout: Runnable,
    private val account: String,
    private val generation: Long,
    private val manager: IMDataManager,
    private val message: IMKitMessage,
    private val callback: WeakReference<RequestCallback<IMKitMessage>>,
    private val result: IMDataManager.MessageConversationWriteResult,
    private val startedAt: Long,
    private val conversation: IMConversation,
    private val notify: Boolean
) : () -> Unit {
    override fun invoke() {
        // If the timeout or an earlier invocation already claimed the flag, the send is already
        // settled and nothing more happens.
        if (!completed.compareAndSet(false, true)) return
        // Removing the timeout from the main handler keeps it from running later; it would return
        // at once on the flag anyway.
        kit.mainHandler.removeCallbacks(timeout)
        // The account check comes before the result check, so an account switch is reported as one
        // even when the write also failed.
        if (!kit.isAccountContextCurrent(account, generation, manager)) {
            kit.rejectAccountChangedSend(message, callback.get())
            return
        }
        // Every non-SUCCESS result fails the send, with the result name in the exception message.
        if (result != IMDataManager.MessageConversationWriteResult.SUCCESS) {
            kit.rejectSendBeforeDispatch(
                message,
                callback.get(),
                IllegalStateException("local message write failed: $result")
            )
            return
        }
        // Unlike the write callback's measure, this value is not clamped at zero.
        val elapsedMs = SystemClock.elapsedRealtime() - startedAt
        IMAccountDataDiagnostics.reportTransport(
            "p2p_outgoing_persisted",
            mapOf(
                "account" to account,
                "conversation_id" to message.conversationId,
                "message_id" to message.messageId,
                "elapsed_ms" to elapsedMs.toString()
            )
        )
        // Use the cached conversation only if it is a P2P one whose self id matches the receiver
        val conv = manager.getConversationByCache(message.conversationId)?.takeIf {
            it.type == ConversationType.P2P && it.sessionId.selfImId == message.receiver
        } ?: conversation
        // The weak callback is passed on as it is, not dereferenced, together with the captured
        // account, generation and manager.
        kit.performSendMessage(conv, message, false, notify, callback, account, generation, manager)
    }
}

internal fun persistOutgoingBeforeSendFinish(
    completed: AtomicBoolean,
    kit: IMCoreKit,
    timeout: Runnable,
    account: String,
    generation: Long,
    manager: IMDataManager,
    message: IMKitMessage,
    callback: WeakReference<RequestCallback<IMKitMessage>>,
    startedAt: Long,
    conversation: IMConversation,
    notify: Boolean,
    result: IMDataManager.MessageConversationWriteResult
) {
    // Only wraps the arguments and posts them; result moves ahead of startedAt to match the task's
    // constructor order.
    kit.postMain(
        PersistOutgoingFinishTask(
            completed,
            kit,
            timeout,
            account,
            generation,
            manager,
            message,
            callback,
            result,
            startedAt,
            conversation,
            notify
        )
    )
}
