/*
 * Wraps the finish step as a () -> Unit so it can be handed on as a task. Invoking it forwards its
 * four captured values to cleanupExpiredConversationsAndMessagesFinish with deleted = false.
 */
package com.solvimex.im.nim.data

import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/** 以未删除状态结束本轮清理。 */
internal class CleanupMediaScanFinishTask(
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
