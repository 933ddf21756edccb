/*
 * A no-argument task that ends the current cleanup round as not deleted, by passing its captured
 * finished flag, manager, completion callback and removed IDs to
 * cleanupExpiredConversationsAndMessagesFinish.
 */
package com.solvimex.im.nim.data

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

internal class CleanupFinishTask(
    private val finished: AtomicBoolean,
    private val manager: IMDataManager,
    private val onComplete: (deleted: Boolean, ids: List<String>, keptIds: Set<String>, recentConversationCount: Int) -> Unit,
    private val removedIds: LinkedHashSet<String>,
) : () -> Unit {
    override fun invoke() = cleanupExpiredConversationsAndMessagesFinish(
        finished,
        manager,
        onComplete,
        removedIds,
        deleted = false,
    )
}
