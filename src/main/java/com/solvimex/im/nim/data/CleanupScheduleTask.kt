/*
 * Processes one batch of expired chat cleanup and chooses the next step of the round. The batch
 * deletes data older than the cutoff, starting after afterId and skipping the account's
 * active-conversation snapshot. Each deleted conversation is then dropped from the manager's
 * in-memory state and the cache. A failed batch ends the round as not deleted, a complete batch
 * prepares and hands off to the media scan, and any other batch schedules the next one from
 * batch.nextId 40 ms later. removedIds and recentConversationCount are shared across batches, so
 * each batch adds to them.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.utils.dbWriteScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class CleanupScheduleTask(
    private val manager: IMDataManager,
    private val generation: Long,
    private val cutoff: Long?,
    private val afterId: String,
    private val recentConversationCount: Ref.IntRef,
    private val finished: AtomicBoolean,
    private val onComplete: (deleted: Boolean, ids: List<String>, keptIds: Set<String>, recentConversationCount: Int) -> Unit,
    private val removedIds: LinkedHashSet<String>,
    private val onDeleted: (List<ChatRetentionDeletion>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A round whose generation is no longer current ends at once, before any database work.
        if (!manager.isCurrent(generation)) {
            cleanupExpiredConversationsAndMessagesFinish(
                finished,
                manager,
                onComplete,
                removedIds,
                deleted = false,
            )
            return
        }
        val batch = try {
            // A null cutoff is passed as 0L for both the message and the conversation cutoff time.
            manager.dbSource.cleanupChatRetentionBatch(
                messageCutoffTime = cutoff ?: 0L,
                conversationCutoffTime = cutoff ?: 0L,
                afterId = afterId,
                excludedIds = ChatRetentionActiveConversations.snapshot(manager.account),
            )
        } catch (e: Exception) {
            // Any exception from the batch is logged, and the round finishes with deleted = false.
            LogUtils.e("MainViewModelV2", "chat retention failed account=${manager.account}", e)
            cleanupExpiredConversationsAndMessagesFinish(
                finished,
                manager,
                onComplete,
                removedIds,
                deleted = false,
            )
            return
        }
        // The count builds up across batches in the shared IntRef, which later passes it through
        // the media scan to the final completion.
        recentConversationCount.element += batch.recentConversationCount
        // Each deleted ID is recorded for this round and in the manager's deleted set, and its
        // pending outgoing entry, read watermark and cache entry are removed.
        batch.deletedIds.forEach { id ->
            removedIds.add(id)
            manager.deletedConversationIds.add(id)
            // pendingOutgoingConversations is guarded by pendingOutgoingLock, so the removal takes
            // that lock.
            synchronized(manager.pendingOutgoingLock) {
                manager.pendingOutgoingConversations.remove(id)
            }
            manager.conversationReadWatermarks.remove(id)
            manager.cacheSource.deleteConversation(id, true)
        }
        // Conversations reported as changed but not deleted are also removed from the cache, with
        // the same true flag.
        batch.changedIds.forEach { id -> manager.cacheSource.deleteConversation(id, true) }
        // The audit callback runs only when there are records. If it throws, the error is logged
        // and swallowed, so the batch still goes on to its next step.
        if (batch.deletedRecords.isNotEmpty()) {
            runCatching { onDeleted(batch.deletedRecords) }.onFailure { e ->
                LogUtils.e("MainViewModelV2", "chat retention audit callback failed account=${manager.account}", e)
            }
        }
        // failed is checked before complete, so a batch that reports both ends the round as not
        // deleted.
        if (batch.failed) {
            cleanupExpiredConversationsAndMessagesFinish(
                finished,
                manager,
                onComplete,
                removedIds,
                deleted = false,
            )
        } else if (batch.complete) {
            try {
                // Media scan preparation must succeed before the first scan step is scheduled; if
                // either step throws, the round ends as not deleted.
                manager.dbSource.prepareMediaRetentionScan()
                cleanupExpiredConversationsAndMessagesScheduleMediaScan(
                    manager,
                    finished,
                    onComplete,
                    removedIds,
                    recentConversationCount,
                    generation,
                    afterCacheId = "",
                )
            } catch (e: Exception) {
                LogUtils.e("MainViewModelV2", "chat media scan preparation failed account=${manager.account}", e)
                cleanupExpiredConversationsAndMessagesFinish(
                    finished,
                    manager,
                    onComplete,
                    removedIds,
                    deleted = false,
                )
            }
        } else {
            // The next batch resumes from batch.nextId after 40 ms, and its handle replaces the
            // one in chatRetentionTask.
            manager.chatRetentionTask.set(
                dbWriteScheduler.scheduleDirect(
                    {
                        // The generation is rechecked when the delayed batch fires; if it is no
                        // longer current, the round finishes with deleted = false.
                        if (manager.isCurrent(generation)) {
                            cleanupExpiredConversationsAndMessagesSchedule(
                                manager,
                                finished,
                                onComplete,
                                removedIds,
                                generation,
                                cutoff,
                                recentConversationCount,
                                onDeleted,
                                afterId = batch.nextId,
                            )
                        } else {
                            cleanupExpiredConversationsAndMessagesFinish(
                                finished,
                                manager,
                                onComplete,
                                removedIds,
                                deleted = false,
                            )
                        }
                    },
                    40L,
                    TimeUnit.MILLISECONDS,
                ),
            )
        }
    }
}
