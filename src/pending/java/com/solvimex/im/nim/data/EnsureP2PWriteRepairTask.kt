/*
 * Runs the write step that asks the manager to ensure a P2P conversation exists for the expected
 * peer and account. It records its own queue wait and the duration of the database call in the
 * shared timing cells. It then always calls completeP2PConversation with the original submission
 * time and the write result, so the callback runs whether the write succeeds, returns false or
 * throws.
 */
package com.solvimex.im.nim.data

import android.os.SystemClock
import com.solvimex.im.nim.IMAccountDataDiagnostics
import kotlin.jvm.internal.Ref

private class EnsureP2PWriteRepairTask(
    private val writeWaitMs: Ref.LongRef,
    private val writeSubmittedAt: Long,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val expectedPeerUid: String,
    private val expectedAccount: String,
    private val databaseMs: Ref.LongRef,
    private val submittedAt: Long,
    private val readWaitMs: Ref.LongRef,
    private val readMs: Ref.LongRef,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        val writeStartedAt = SystemClock.elapsedRealtime()
        // Uses writeSubmittedAt rather than submittedAt, so the value measures only the wait in
        // the write queue.
        writeWaitMs.element = writeStartedAt - writeSubmittedAt
        val persisted = try {
            manager.ensureP2PConversationBlock(conversationId, expectedPeerUid, expectedAccount)
        } catch (error: Exception) {
            // A thrown exception is reported with phase write_repair and becomes a false result
            // instead of propagating.
            IMAccountDataDiagnostics.reportTransport(
                "p2p_route_persist_failed",
                mapOf(
                    "account" to expectedAccount,
                    "conversation_id" to conversationId,
                    "peer_uid" to expectedPeerUid,
                    "phase" to "write_repair",
                    "exception" to error.javaClass.simpleName
                )
            )
            false
        }
        // Covers only the ensure call, not the queue wait before it.
        databaseMs.element = SystemClock.elapsedRealtime() - writeStartedAt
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
            persisted
        )
    }
}
