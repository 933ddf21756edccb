/*
 * Runs media retention cleanup as a chain of batch scans. Each run scans from afterTable. When the
 * batch reports complete, it hands off to scheduleMediaDeletion. Otherwise it schedules the next
 * scan, starting from batch.nextTable, 40 ms later. A scan failure or a stale generation ends the
 * chain through finishCleanup with false. The finished flag, removedIds and
 * recentConversationCount are passed unchanged to every link, so all scans and the final step
 * share them.
 */
package com.solvimex.im.nim.data

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.data.room.MediaRetentionBatch
import com.solvimex.im.nim.utils.dbWriteScheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/** Scans one media retention batch and schedules the next one on the database write scheduler. */
private class ScheduleMediaScanTask(
    private val manager: IMDataManager,
    private val afterTable: String?,
    private val finished: AtomicBoolean,
    private val onComplete: (Boolean, List<String>, Set<String>, Int) -> Unit,
    private val removedIds: LinkedHashSet<String>,
    private val recentConversationCount: Ref.IntRef,
    private val generation: Long
) : () -> Unit {
    override fun invoke() {
        val batch: MediaRetentionBatch = try {
            manager.dbSource.scanMediaRetentionBatch(afterTable)
        } catch (error: Exception) {
            LogUtils.e("MainViewModelV2", "chat media reference scan failed account=${manager.account}", error)
            finishCleanup(
                finished,
                manager,
                onComplete,
                removedIds,
                false
            )
            // Returning here stops the chain, so no further batch is scheduled after a failed
            // scan.
            return
        }
        if (batch.complete) {
            scheduleMediaDeletion(
                manager,
                finished,
                onComplete,
                removedIds,
                recentConversationCount,
                generation
            )
        } else {
            manager.chatRetentionTask.b(
                dbWriteScheduler.f({
                    // The generation is checked again when the delayed job runs, because isCurrent
                    // may have turned false during the delay. A stale run finishes with false
                    // instead of scanning further.
                    if (manager.isCurrent(generation)) {
                        scheduleMediaScan(
                            manager,
                            finished,
                            onComplete,
                            removedIds,
                            recentConversationCount,
                            generation,
                            batch.nextTable
                        )
                    } else {
                        finishCleanup(
                            finished,
                            manager,
                            onComplete,
                            removedIds,
                            false
                        )
                    }
                }, 40, TimeUnit.MILLISECONDS)
            )
        }
    }
}
