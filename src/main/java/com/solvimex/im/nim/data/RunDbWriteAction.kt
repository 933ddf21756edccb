/*
 * Runs a database write block under the lifecycle read lock when the captured generation is still
 * current. Otherwise it calls the optional skip callback.
 */
package com.solvimex.im.nim.data

import kotlin.concurrent.withLock

internal class RunDbWriteAction(
    private val manager: IMDataManager,
    private val generation: Long,
    private val block: () -> Unit,
    private val onSkipped: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        var invoked = false
        // Like reads, writes take the read lock, so several can hold it at once, and only a
        // write-lock holder excludes them.
        manager.databaseLifecycleLock.readLock().withLock {
            if (manager.isCurrent(generation)) {
                invoked = true
                block()
            }
        }
        if (!invoked) {
            onSkipped?.invoke()
        }
    }
}
