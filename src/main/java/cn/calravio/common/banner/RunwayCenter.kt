/*
 * Keeps a main-thread queue of banner items and plays them one at a time through a single weakly
 * held Holder. enqueue drops ids seen recently, adds the item to a bounded queue and tries to
 * start playback. Playback starts only when nothing is playing, no source is blocked, a holder is
 * attached and the queue is not empty. Each play gets a token, so onEnd, onError and the timeout
 * act only for the current play. Whether the runway is busy is passed on to
 * NotificationPriorityCoordinator each time this state is rechecked.
 */
package cn.calravio.common.banner

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import org.json.JSONObject

object RunwayCenter {
    /**
     * enqueueTimeMs is filled in when the item is built; nothing in this object reads it.
     */
    data class RunwayItem(
        val id: Long?,
        val content: String,
        val enqueueTimeMs: Long = System.currentTimeMillis()
    )

    interface Holder {
        fun play(item: RunwayItem, onEnd: () -> Unit, onError: () -> Unit)
        /**
         * Items for which this returns false are removed from the queue for good when playback is
         * next tried, not held back for another holder.
         */
        fun canPlay(item: RunwayItem): Boolean = true
        fun stop() {}
    }
    private val queue = ArrayDeque<RunwayItem>()
    /**
     * Insertion order lets the oldest ids be evicted first; a repeated id does not move to the
     * end, because the check returns before it is re-added.
     */
    private val seenIds = LinkedHashSet<Long>()
    /**
     * Any non-empty set holds back new playback but does not stop an item already playing.
     */
    private val blockedSources = linkedSetOf<String>()
    private const val MAX_SEEN_IDS = 30
    private const val MAX_QUEUE_SIZE = 20
    private const val MIN_PLAY_TIMEOUT_MS = 15_000L
    private const val MAX_PLAY_TIMEOUT_MS = 65_000L
    private const val PLAY_ANIMATION_BUFFER_MS = 4_000L
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile private var playing = false
    /**
     * Set from System.nanoTime for each play and reset to 0 on a forced release or clearAll, so
     * callbacks from an earlier play no longer match.
     */
    @Volatile private var playToken = 0L
    @Volatile private var holderRef: WeakReference<Holder>? = null
    @Volatile private var playingHolderRef: WeakReference<Holder>? = null
    private var timeoutRunnable: Runnable? = null

    private fun shouldDropById(id: Long): Boolean {
        if (seenIds.contains(id)) return true
        seenIds.add(id)
        // With a limit of 30, adding a 31st id gives removeCount 1, which evicts the id seen
        // longest ago.
        if (seenIds.size > MAX_SEEN_IDS) {
            val removeCount = seenIds.size - MAX_SEEN_IDS
            var removed = 0
            val iterator = seenIds.iterator()
            while (iterator.hasNext() && removed < removeCount) {
                iterator.next()
                iterator.remove()
                removed++
            }
        }
        return false
    }

    private fun pushQueue(item: RunwayItem) {
        // When 20 items are waiting, the oldest waiting item is dropped so the new one can be
        // appended.
        if (queue.size >= MAX_QUEUE_SIZE) {
            queue.removeFirst()
        }
        queue.addLast(item)
    }

    fun attach(holder: Holder) = runOnMain {
        holderRef = WeakReference(holder)
        tryStartPlayLocked()
    }

    fun detach(holder: Holder) = runOnMain {
        // A different holder that was attached later is kept; only the matching one is cleared.
        if (holderRef?.get() === holder) holderRef = null
        val playingHolder = playingHolderRef?.get()
        if (playing && playingHolder === holder) {
            // 正在播放的 holder 被移除时，强制释放并继续播放下一条
            forceReleaseAndContinue("detach-while-playing")
        }
    }

    // 清空队列与去重记录，并停止当前播放
    fun clearAll() = runOnMain {
        val playingHolder = playingHolderRef?.get()
        queue.clear()
        seenIds.clear()
        playing = false
        playingHolderRef = null
        cancelTimeoutLocked()
        playToken = 0L
        playingHolder?.stop()
        syncPriorityState()
    }

    fun enqueue(id: Long, content: String) {
        // Empty content is rejected on the caller's thread, before any dedup record is made.
        if (content.isEmpty()) return
        runOnMain {
            if (shouldDropById(id)) return@runOnMain

            // 全量串行
            pushQueue(RunwayItem(id = id, content = content))
            tryStartPlayLocked()
        }
    }

    fun snapshotQueueSize(): Int = queue.size

    fun setBlocked(source: String, blocked: Boolean) {
        if (source.isBlank()) return
        runOnMain {
            val changed = if (blocked) blockedSources.add(source) else blockedSources.remove(source)
            // Repeating the same block or unblock does nothing, so it is not logged and does not
            // trigger a start.
            if (!changed) return@runOnMain
            LogUtils.d("RunwayCenter", "BLOCK changed source=$source blocked=$blocked active=${blockedSources.size}")
            if (!blocked) {
                tryStartPlayLocked()
            }
        }
    }

    private fun syncPriorityState() {
        // A waiting queue counts as busy only while a holder exists that could play it.
        val runwayBusy = playing || (queue.isNotEmpty() && holderRef?.get() != null)
        NotificationPriorityCoordinator.setRunwayBusy(runwayBusy)
    }

    private fun tryStartPlayLocked() {
        val holder = holderRef?.get()
        // 移除当前 holder 无法播放的条目
        if (holder != null) {
            queue.removeAll { !holder.canPlay(it) }
        }
        // Runs before the early returns, so the busy flag is updated even when nothing starts.
        syncPriorityState()
        if (playing) {
            LogUtils.d("RunwayCenter", "SKIP start (already playing)")
            return
        }
        if (blockedSources.isNotEmpty()) {
            LogUtils.d("RunwayCenter", "SKIP start (blocked=${blockedSources.joinToString()}) queueSize=${queue.size}")
            return
        }
        if (holder == null) {
            LogUtils.d("RunwayCenter", "NO HOLDER, keep queue size=${queue.size}")
            return
        }
        if (queue.isEmpty()) {
            LogUtils.d("RunwayCenter", "QUEUE EMPTY")
            return
        }

        val item = queue.removeFirst()
        playing = true
        syncPriorityState()

        LogUtils.i("RunwayCenter", "PLAY START id=${item.id} queueRemain=${queue.size}")
        playingHolderRef = WeakReference(holder)
        val token = System.nanoTime()
        playToken = token
        // The timeout is scheduled before play, so an onEnd that fires at once on the main thread
        // still cancels it.
        scheduleTimeoutLocked(item, token, resolvePlayTimeoutMs(item))

        // 执行 play
        holder.play(
            item = item,
            onEnd = {
                runOnMain {
                    // A stale callback from a released or superseded play returns here without
                    // touching the current one.
                    if (!playing || playToken != token) {
                        return@runOnMain
                    }
                    LogUtils.i("RunwayCenter", "PLAY END id=${item.id} queueRemain=${queue.size}")
                    playing = false
                    playingHolderRef = null
                    cancelTimeoutLocked()
                    tryStartPlayLocked()
                }
            },
            onError = {
                runOnMain {
                    if (!playing || playToken != token) {
                        return@runOnMain
                    }
                    playing = false
                    playingHolderRef = null
                    cancelTimeoutLocked()
                    tryStartPlayLocked()
                }
            }
        )

    }

    private fun resolvePlayTimeoutMs(item: RunwayItem): Long {
        val durationSec = runCatching {
            JSONObject(item.content).optLong("duration", 0L)
        }.getOrDefault(0L).coerceAtLeast(0L)
        // Duration is in seconds: 5 gives 9000 ms, clamped up to 15000; 30 gives 34000; 100 gives
        // 104000, clamped to 65000. Bad JSON counts as 0 and gives 15000.
        val totalMs = durationSec * 1000L + PLAY_ANIMATION_BUFFER_MS
        return totalMs.coerceIn(MIN_PLAY_TIMEOUT_MS, MAX_PLAY_TIMEOUT_MS)
    }

    private fun scheduleTimeoutLocked(item: RunwayItem, token: Long, timeoutMs: Long) {
        cancelTimeoutLocked()
        val runnable = Runnable {
            runOnMain {
                if (!playing || playToken != token) return@runOnMain
                forceReleaseAndContinue("timeout")
            }
        }
        timeoutRunnable = runnable
        mainHandler.postDelayed(runnable, timeoutMs)
    }

    private fun cancelTimeoutLocked() {
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
    }

    private fun forceReleaseAndContinue(reason: String) {
        val playingHolder = playingHolderRef?.get()
        playing = false
        playingHolderRef = null
        // The token is cleared so that a late onEnd or onError from the stopped play is ignored.
        playToken = 0L
        cancelTimeoutLocked()
        playingHolder?.stop()
        tryStartPlayLocked()
    }

    private fun runOnMain(block: () -> Unit) {
        // On the main thread the block runs at once; from other threads it is posted, so the
        // caller returns before the state changes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

}
