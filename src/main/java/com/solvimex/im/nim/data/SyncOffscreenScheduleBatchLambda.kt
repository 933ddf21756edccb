/*
 * Fail path for the read step of the offscreen sync; like the write step's fail path, it ends the
 * chain as incomplete and dispatches any ids already written.
 */
package com.solvimex.im.nim.data

import java.util.concurrent.atomic.AtomicBoolean

internal class SyncOffscreenScheduleBatchLambda(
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
