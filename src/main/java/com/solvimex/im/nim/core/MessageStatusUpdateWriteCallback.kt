/*
 * Runs when a message's conversation write finishes. It reports P2P write diagnostics and decides
 * whether to dispatch a conversation change. It measures the time since writeStartedAt and checks
 * that the account captured at dispatch time is still the kit's current one. Failed or slow P2P
 * writes are reported. Then thisApply is dispatched only if the shared
 * needDispatchConversationChange flag is set and that account check passed.
 */
package com.solvimex.im.nim.core

import android.os.SystemClock

import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.data.IMDataManager
import com.solvimex.im.nim.message.IMConversation
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.message.utils.ConversationType

import kotlin.jvm.internal.Ref

internal class MessageStatusUpdateWriteCallback(
    private val writeStartedAt: Long,
    private val dispatchAccount: String,
    private val dispatchGeneration: Long,
    private val kit: IMCoreKit,
    private val dm: IMDataManager,
    private val message: IMKitMessage,
    private val needDispatchConversationChange: Ref.BooleanRef,
    private val thisApply: IMConversation
) : (IMDataManager.MessageConversationWriteResult) -> Unit {

    override fun invoke(result: IMDataManager.MessageConversationWriteResult) {
        // Clamped at zero, so a writeStartedAt later than the current elapsedRealtime never gives
        // a negative duration.
        val elapsedMs = (SystemClock.elapsedRealtime() - writeStartedAt).coerceAtLeast(0L)
        // All four must hold: a non-empty account, an unchanged generation counter, the same
        // account on the kit context and an available account in the data manager. A change to any
        // of them during the write makes this false and stops the dispatch.
        val dispatchCurrent = dispatchAccount.isNotEmpty() &&
            dispatchGeneration == kit.accountGeneration.get() &&
            kit.imContext?.account == dispatchAccount &&
            dm.checkAccountAvailable(dispatchAccount, false)
        // Non-P2P chats report nothing here; a failed P2P write is reported with its result name,
        // however long it took.
        if (result != IMDataManager.MessageConversationWriteResult.SUCCESS &&
            message.chatType == ConversationType.P2P.value
        ) {
            IMAccountDataDiagnostics.reportTransport(
                "p2p_conversation_write_failed",
                mapOf(
                    "account" to dispatchAccount,
                    "conversation_id" to message.conversationId,
                    "message_id" to message.messageId,
                    "reason" to result.name,
                    "elapsed_ms" to elapsedMs.toString()
                )
            )
        } else if (
            result == IMDataManager.MessageConversationWriteResult.SUCCESS &&
            message.chatType == ConversationType.P2P.value &&
            elapsedMs >= 300L
        ) {
            // Only successful P2P writes of 300 ms or more are reported: 450 ms counts as slow,
            // 299 ms does not.
            IMAccountDataDiagnostics.reportTransport(
                "p2p_conversation_write_slow",
                mapOf(
                    "account" to dispatchAccount,
                    "conversation_id" to message.conversationId,
                    "message_id" to message.messageId,
                    "elapsed_ms" to elapsedMs.toString()
                )
            )
        }
        // The flag is read from the shared Ref only when the write completes, so a value the
        // caller sets after scheduling the write still counts.
        if (needDispatchConversationChange.element && dispatchCurrent) {
            // The three database failure results listed dispatch the change just as SUCCESS does;
            // any other result does nothing.
            when (result) {
                IMDataManager.MessageConversationWriteResult.SUCCESS,
                IMDataManager.MessageConversationWriteResult.DB_EXCEPTION,
                IMDataManager.MessageConversationWriteResult.TABLE_UNAVAILABLE,
                IMDataManager.MessageConversationWriteResult.DB_UNAVAILABLE -> {
                    kit.eventDispatcher.dispatchConversationChange(thisApply)
                }

                else -> {}
            }
        }
    }
}
