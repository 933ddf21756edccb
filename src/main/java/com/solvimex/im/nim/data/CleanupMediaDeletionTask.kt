/*
 * Runs one batch of orphan-media deletion and chooses how the cleanup round goes on. If the batch
 * or the completion step throws, the round ends with deleted = false. If the batch reports done,
 * the round ends with deleted = true, every conversation ID kept for retention and the
 * recent-conversation count gathered so far. Otherwise the next batch is scheduled on
 * dbWriteScheduler 40 ms later, and its handle is stored in manager.chatRetentionTask.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.utils.dbWriteScheduler
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/** 分批删除孤儿媒体，全部删除后以最新会话 ID 结束本轮清理。 */
internal class CleanupMediaDeletionTask(
    private val manager: IMDataManager,
    private val recentConversationCount: Ref.IntRef,
    private val finished: AtomicBoolean,
    private val onComplete: (deleted: Boolean, ids: List<String>, keptIds: Set<String>, recentConversationCount: Int) -> Unit,
    private val removedIds: LinkedHashSet<String>,
    private val generation: Long,
) : () -> Unit {
    override fun invoke() {
        // A true result ends media deletion; false means another batch is scheduled.
        val done = try {
            manager.dbSource.deleteOrphanMediaBatch()
        } catch (e: Exception) {
            LogUtils.e("MainViewModelV2", "chat media retention failed account=${manager.account}", e)
            cleanupExpiredConversationsAndMessagesFinish(
                finished,
                manager,
                onComplete,
                removedIds,
                deleted = false,
            )
            return
        }
        if (done) {
            // Reading the retention IDs can throw, so it has its own try; if it fails, the round
            // still finishes, but as not deleted.
            try {
                cleanupExpiredConversationsAndMessagesFinish(
                    finished,
                    manager,
                    onComplete,
                    removedIds,
                    deleted = true,
                    ids = manager.dbSource.getAllConversationIdsForRetention(),
                    recentConversationCount = recentConversationCount.element,
                )
            } catch (e: Exception) {
                LogUtils.e("MainViewModelV2", "chat retention completion failed account=${manager.account}", e)
                cleanupExpiredConversationsAndMessagesFinish(
                    finished,
                    manager,
                    onComplete,
                    removedIds,
                    deleted = false,
                )
            }
        } else {
            // The delayed step's handle replaces the one held in chatRetentionTask, and the 40 ms
            // delay spaces batches on the write scheduler.
            manager.chatRetentionTask.set(
                dbWriteScheduler.scheduleDirect(
                    {
                        // The generation is checked again when the delayed step fires; if it is no
                        // longer current, the round finishes with deleted = false instead of
                        // deleting more media.
                        if (manager.isCurrent(generation)) {
                            cleanupExpiredConversationsAndMessagesScheduleMediaDeletion(
                                manager,
                                finished,
                                onComplete,
                                removedIds,
                                recentConversationCount,
                                generation,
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
