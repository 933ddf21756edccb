/*
 * Runs queued UI actions on the main thread, a few per Choreographer frame. offer enqueues an
 * action and calls wake, which posts at most one schedule runnable; that runnable registers a
 * frame callback, and the callback calls drain. drain runs actions within a count and time budget
 * and reports long queue waits. It then either re-registers for the next frame or clears the
 * scheduled flag.
 */
package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

class RoomMainDispatcher(
    private val isCurrent: (Long) -> Boolean,
    private val onSlow: (Map<String, String>) -> Unit
) {
    private val queue = RoomEventQueue<() -> Unit>()
    private val handler = Handler(Looper.getMainLooper())
    private val scheduled = AtomicBoolean(false)
    /**
     * Only the main thread touches activeBatch; it holds polled entries that a frame's budget has
     * not reached yet.
     */
    private val activeBatch = ArrayDeque<RoomEventQueue.Entry<() -> Unit>>()
    private var lastReportAt = 0L
    @Volatile private var closed = false
    private val frame = Choreographer.FrameCallback { drain() }
    private val schedule = Runnable {
        if (!closed) Choreographer.getInstance().postFrameCallback(frame)
    }

    private fun drain() {
        if (closed) return
        val start = SystemClock.uptimeMillis()
        var maxQueueElapsed = 0L
        var executed = 0
        // At most 50 entries or about 4 ms per frame. The time check runs before each action, so
        // one slow action can overrun the budget.
        while (executed < 50 && SystemClock.uptimeMillis() - start < 4L) {
            if (activeBatch.isEmpty()) activeBatch += queue.poll(50).entries
            val next = activeBatch.pollFirst() ?: break
            // Entries from an old generation, or snapshots already replaced, are skipped but still
            // count toward the 50.
            if (isCurrent(next.generation) && !queue.isSuperseded(next)) {
                maxQueueElapsed = maxOf(maxQueueElapsed, SystemClock.elapsedRealtime() - next.queuedAt)
                next.value()
            }
            executed += 1
        }
        val now = SystemClock.elapsedRealtime()
        // A report is sent when some entry waited at least 500 ms, and at most once every 5 s.
        if (maxQueueElapsed >= 500L && now - lastReportAt >= 5_000L) {
            lastReportAt = now
            onSlow(queue.stats() + mapOf("queue_elapsed_ms" to "$maxQueueElapsed", "active_batch" to "${activeBatch.size}"))
        }
        if (activeBatch.isNotEmpty() || queue.hasPending()) {
            Choreographer.getInstance().postFrameCallback(frame)
        } else {
            scheduled.set(false)
            // A poster may have enqueued just after the final poll and lost the
            // scheduling CAS. Re-arm here so the event is never stranded.
            if (queue.hasPending()) wake()
        }
    }

    private fun wake() {
        // The CAS keeps one schedule post outstanding until drain clears the flag.
        if (!closed && scheduled.compareAndSet(false, true)) handler.post(schedule)
    }

    fun offer(generation: Long, bytes: Long, type: String, snapshot: Boolean, display: Boolean, action: () -> Unit): Boolean {
        return queue.offer(
            action, generation, SystemClock.elapsedRealtime(), bytes, snapshot, display,
            snapshotKey = if (snapshot) type else null,
            allowWait = Looper.myLooper() != Looper.getMainLooper()
        ) { !closed && isCurrent(generation) }.also { if (it) wake() }
    }

    fun reset(generation: Long) = queue.reset(generation)
    fun stats(): Map<String, String> = queue.stats()
    fun close() {
        closed = true
        queue.close()
        handler.removeCallbacks(schedule)
        // activeBatch and the frame callback belong to the main thread, so they are cleared there
        // even when close is called from another thread.
        handler.post {
            Choreographer.getInstance().removeFrameCallback(frame)
            activeBatch.clear()
        }
    }
}
