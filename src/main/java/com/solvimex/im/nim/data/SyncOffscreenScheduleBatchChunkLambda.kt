/*
 * Read-side step of the offscreen sync chain: it syncs one batch starting at [start], then queues
 * the write step that stores the batch and continues the chain. A failure in any sync ends the
 * chain as incomplete without queueing the write, so this batch's ids are never reported.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.message.IMConversation

import java.util.concurrent.atomic.AtomicBoolean

internal class SyncOffscreenScheduleBatchChunkLambda(
    private val start: Int,
    private val conversations: List<IMConversation>,
    private val manager: IMDataManager,
    private val finished: AtomicBoolean,
    private val generation: Long,
    private val changedIds: ArrayList<String>,
) : () -> Unit {
    override fun invoke() {
        // Conversations are synced in batches of at most 30.
        val end = minOf(start + 30, conversations.size)
        // subList is a view of [conversations] that both this task and the write step use, so the
        // list must not change while the chain runs.
        val batch = conversations.subList(start, end)
        // Ids collected here reach changedIds only after the write step succeeds.
        val batchIds = ArrayList<String>(batch.size)
        try {
            batch.forEach { conversation ->
                manager.syncConversationInfo(conversation, true)
                batchIds += conversation.conversationId
            }
        } catch (error: Exception) {
            LogUtils.e(
                "MainViewModelV2",
                "offscreen conversation sync failed account=${manager.account}",
                error,
            )
            // Ends the chain as incomplete; changedIds from earlier batches are still dispatched.
            IMDataManager.syncOffscreenConversationsFinish(
                finished = finished,
                manager = manager,
                generation = generation,
                changedIds = changedIds,
                false,
            )
            return
        }
        // If the write task cannot run, the finish lambda ends the chain as incomplete.
        manager.runDbWrite(
            fail = SyncOffscreenScheduleBatchFinishLambda(
                finished = finished,
                manager = manager,
                generation = generation,
                changedIds = changedIds,
            ),
            SyncOffscreenScheduleBatchWriteLambda(
                manager = manager,
                batch = batch,
                changedIds = changedIds,
                batchIds = batchIds,
                end = end,
                finished = finished,
                generation = generation,
                conversations = conversations,
            ),
        )
    }
}
