/*
 * Runs an action under the database lifecycle read lock, but only if the manager still reports the
 * captured generation as current. Otherwise the action is silently dropped.
 */
package com.solvimex.im.nim.data

import kotlin.concurrent.withLock

internal class RunAfterPendingWritesAction(
    private val manager: IMDataManager,
    private val generation: Long,
    private val action: () -> Unit,
) : () -> Unit {
            override  fun invoke() {
                manager.databaseLifecycleLock.readLock().withLock {
                    if (manager.isCurrent(generation)) {
                        action()
                    }
                }
            }
    }
