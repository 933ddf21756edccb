/*
 * Wraps a blocking history-message query in a no-argument function that can be queued. The anchor
 * time, limit and direction come from the constructor, and the resulting list goes to the
 * callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.SortDirection
import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMKitMessage

private class GetHistoryMessagesTask(
    private val callback: SchedulerCallback<List<IMKitMessage>>,
    private val manager: IMDataManager,
    private val conversationId: String,
    private val anchorTime: Long,
    private val limit: Int,
    private val direct: SortDirection
) : () -> Unit {
    override fun invoke() {
        // Only the final argument is not taken from the constructor: it is always true.
        callback.invoke(manager.getHistoryMessagesBlock(conversationId, anchorTime, limit, direct, true))
    }
}
