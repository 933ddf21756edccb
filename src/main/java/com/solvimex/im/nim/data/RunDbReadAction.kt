/*
 * Runs a database read block under the lifecycle read lock when the captured generation is still
 * current. Otherwise it calls the optional skip callback.
 */
package com.solvimex.im.nim.data

import kotlin.concurrent.withLock

internal class RunDbReadAction(
    private val manager: IMDataManager,
    private val generation: Long,
    private val block: () -> Unit,
    private val onSkipped: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        var invoked = false
        manager.databaseLifecycleLock.readLock().withLock {
            if (manager.isCurrent(generation)) {
                invoked = true
                block()
            }
        }
        // The skip callback runs only after the lock has been released.
        if (!invoked) {
            onSkipped?.invoke()
        }
    }
}
