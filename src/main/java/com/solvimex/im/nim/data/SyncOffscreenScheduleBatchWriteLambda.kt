/*
 * Write-side step of the offscreen sync chain: it stores one synced batch, adds the batch's ids to
 * the shared changedIds and schedules the next batch from [end]. A write exception ends the chain
 * as incomplete before the ids are added, so a failed batch is never dispatched.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.message.IMConversation

import java.util.concurrent.atomic.AtomicBoolean

internal class SyncOffscreenScheduleBatchWriteLambda(
    private val manager: IMDataManager,
    private val batch: List<IMConversation>,
    private val changedIds: ArrayList<String>,
    private val batchIds: List<String>,
    private val end: Int,
    private val finished: AtomicBoolean,
    private val generation: Long,
    private val conversations: List<IMConversation>,
) : () -> Unit {
    override fun invoke() {
        try {
            manager.putConversationsBlock(batch)
        } catch (error: Exception) {
            LogUtils.e(
                "MainViewModelV2",
                "offscreen conversation write failed account=${manager.account}",
                error,
            )
            IMDataManager.syncOffscreenConversationsFinish(
                finished = finished,
                manager = manager,
                generation = generation,
                changedIds = changedIds,
                false,
            )
            return
        }
        // Ids are added only after a successful write, and before the next step, which may finish
        // the chain and dispatch them.
        changedIds.addAll(batchIds)
        // Loops back to the scheduler, which checks the generation again before reading the next
        // batch.
        IMDataManager.syncOffscreenConversationsScheduleBatch(
            manager = manager,
            generation = generation,
            conversations = conversations,
            finished = finished,
            changedIds = changedIds,
            start = end,
        )
    }
}
