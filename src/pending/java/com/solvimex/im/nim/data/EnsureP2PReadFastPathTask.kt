/*
 * Runs the read step that checks whether a P2P conversation is already stored for the expected
 * peer and account. It records how long the task waited after submission and how long the check
 * took. The Ref.LongRef fields are timing cells that it passes unchanged to
 * completeP2PConversation or queueP2PConversationRepair, so each phase fills its own cell. A
 * positive check completes immediately with true. Any other result hands the work on to the repair
 * path.
 */
package com.solvimex.im.nim.data

import android.os.SystemClock
import com.solvimex.im.nim.IMAccountDataDiagnostics
import kotlin.jvm.internal.Ref

private class EnsureP2PReadFastPathTask(
    private val readWaitMs: Ref.LongRef,
    private val submittedAt: Long,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val expectedPeerUid: String,
    private val expectedAccount: String,
    private val readMs: Ref.LongRef,
    private val writeWaitMs: Ref.LongRef,
    private val databaseMs: Ref.LongRef,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val readStartedAt = SystemClock.elapsedRealtime()
        // Measures queue delay only. For example, submission at 1000 and start at 1030 give 30 ms.
        readWaitMs.element = readStartedAt - submittedAt
        val hasPersistedRoute = try {
            manager.hasPersistedP2PConversationBlock(
                conversationId,
                expectedPeerUid,
                expectedAccount
            )
        } catch (error: Exception) {
            // An exception is reported with phase read_fast_path and counted as no stored route.
            // The flow then falls through to repair instead of failing the callback.
            IMAccountDataDiagnostics.reportTransport(
                "p2p_route_persist_failed",
                mapOf(
                    "account" to expectedAccount,
                    "conversation_id" to conversationId,
                    "peer_uid" to expectedPeerUid,
                    "phase" to "read_fast_path",
                    "exception" to error.javaClass.simpleName
                )
            )
            false
        }
        // Covers only the check itself, measured on the same elapsedRealtime clock as the wait.
        readMs.element = SystemClock.elapsedRealtime() - readStartedAt
        if (hasPersistedRoute) {
            completeP2PConversation(
                submittedAt,
                expectedAccount,
                conversationId,
                expectedPeerUid,
                readWaitMs,
                readMs,
                writeWaitMs,
                databaseMs,
                callback,
                true
            )
        } else {
            queueP2PConversationRepair(
                manager,
                submittedAt,
                expectedAccount,
                conversationId,
                expectedPeerUid,
                readWaitMs,
                readMs,
                writeWaitMs,
                databaseMs,
                callback
            )
        }
    }
}
