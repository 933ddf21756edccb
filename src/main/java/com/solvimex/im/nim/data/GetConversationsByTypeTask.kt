/*
 * Wraps a blocking lookup of conversations of one type in a no-argument function that can be
 * queued. When it runs, it passes the resulting list to the callback.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.listener.SchedulerCallback
import com.solvimex.im.nim.message.IMConversation

private class GetConversationsByTypeTask(
    private val callback: SchedulerCallback<List<IMConversation>>,
    private val manager: IMDataManager,
    private val type: Int,
    private val autoSync: Boolean
) : () -> Unit {
    override fun invoke() {
        callback.invoke(manager.getConversationsByTypeBlock(type, autoSync))
    }
}
