/*
 * Completes the P2P conversation check with false and forwards the timing cells as they stand. It
 * does no database work of its own and leaves no cell changed.
 */
package com.solvimex.im.nim.data

import kotlin.jvm.internal.Ref

private class EnsureP2PUnconfirmedTask(
    private val submittedAt: Long,
    private val expectedAccount: String,
    private val conversationId: String,
    private val expectedPeerUid: String,
    private val readWaitMs: Ref.LongRef,
    private val readMs: Ref.LongRef,
    private val writeWaitMs: Ref.LongRef,
    private val databaseMs: Ref.LongRef,
    private val callback: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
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
            false
        )
    }
}
