/*
 * Runs on the receiver message thread and queues CompleteBarrierAction behind the data manager's
 * pending writes.
 */
package com.solvimex.im.nim.core.imlib

import com.solvimex.im.nim.data.IMDataManager

import kotlinx.coroutines.CompletableDeferred

internal class PendingWriteAction(
        private val barrier: CompletableDeferred<Boolean>,
        private val manager: IMDataManager,
        private val impl: NimlibImpl,
        private val account: String,
    ) : () -> Unit {
        override fun invoke() {
            // The barrier is inactive once the waiter has cancelled it.
            if (!barrier.isActive) return
            manager.runAfterPendingWrites(CompleteBarrierAction(barrier, manager, impl, account))
        }
    }
