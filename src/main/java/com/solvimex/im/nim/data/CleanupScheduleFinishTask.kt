/*
 * A no-argument task that ends the cleanup round as not deleted. It forwards its captured finished
 * flag, manager, callback and removed IDs to cleanupExpiredConversationsAndMessagesFinish.
 */
package com.solvimex.im.nim.data

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

internal class CleanupScheduleFinishTask(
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
