/*
 * Fail path for the write step of the offscreen sync: ends the chain as incomplete, which still
 * dispatches the ids of batches already written and logs a warning.
 */
package com.solvimex.im.nim.data

import java.util.concurrent.atomic.AtomicBoolean

internal class SyncOffscreenScheduleBatchFinishLambda(
    private val finished: AtomicBoolean,
    private val manager: IMDataManager,
    private val generation: Long,
    private val changedIds: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        IMDataManager.syncOffscreenConversationsFinish(
            finished = finished,
            manager = manager,
            generation = generation,
            changedIds = changedIds,
            false,
        )
    }
}
