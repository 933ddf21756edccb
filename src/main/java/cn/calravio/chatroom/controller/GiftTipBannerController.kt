/*
 * Feeds gift messages into a banner one at a time on the main thread, using a bounded pending
 * queue and an adapter list capped at maxKeep. Callers enqueue from any thread; messages are
 * appended to pending and a ticker starts. After startDelayMs, the ticker moves one message into
 * the adapter every tickIntervalMs and scrolls to the newest item. A watchdog reposted every
 * watchdogMs restarts the ticker if it stalls. The last shown message can be saved per room as
 * JSON in MMKV and shown again through loadHistory.
 */
package cn.calravio.chatroom.controller

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import cn.calravio.chatroom.adapter.GiftMessageScrollAdapterV2
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.utils.ServicesUtil
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import com.youth.banner.Banner
import kotlin.collections.ArrayDeque

/**
 * maxKeep is passed to the adapter as its item cap, and maxPending bounds the queue of messages
 * not yet shown.
 */
class GiftTipBannerController(
    private val banner: Banner<*, *>,
    private val adapter: GiftMessageScrollAdapterV2,
    private val maxKeep: Int = 20,
    private val maxPending: Int = 200,
    private val tickIntervalMs: Long = 520L,
    private val startDelayMs: Long = 120L,
    private val watchdogMs: Long = 2500L,
    private val onItemShown: (() -> Unit)? = null
) {
    private companion object {
        private const val TAG = "GiftTipTicker"

        /**
         * Held in the companion, so the flag is shared by every instance.
         */
        private var ENABLE_LOG: Boolean = !ServerEnvManager.isPreServer()
    }

    fun log(msg: String) {
        if (ENABLE_LOG) Log.w(TAG, msg)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pending = ArrayDeque<GiftsMessage>()

    /**
     * True from startPlayIfNeeded until a tick finds pending empty, or until pause or destroy
     * clears it.
     */
    private var isPlaying = false
    private var destroyed = false
    private var isPaused = false

    /**
     * Set on start and on each tick; the watchdog compares it with the current uptime.
     */
    private var lastTickUptime = 0L

    private var lastShownGift: GiftsMessage? = null

    /**
     * The key is the history prefix plus the current room id, so each room keeps only its latest
     * entry; any exception yields false.
     */
    private fun persistGiftTipInternal(msg: GiftsMessage): Boolean =
        try {
            MmkvHelper.put(
                ServicesUtil.PARAMS_MESSAGE_GIFTTIP_HIS + JobUtils.getRoomId(),
                GsonUtils.objToJsonString(msg)
            )
            log("persist ok gift=${msg.gift?.name}")
            true
        } catch (e: Exception) {
            log("persist failed: ${e.message}")
            false
        }

    fun persistGiftTip(msg: GiftsMessage?): Boolean {
        if (msg == null) return false
        lastShownGift = msg
        return persistGiftTipInternal(msg)
    }

    fun persistLastShownGiftTip(): Boolean {
        val m = lastShownGift
        if (m == null) {
            log("persist_skip ▶ lastShownGift=null")
            return false
        }
        return persistGiftTipInternal(m)
    }

    /**
     * Moves up to budgetItems queued messages into the adapter at once, with no tick delay, then
     * scrolls and force-restarts the ticker for whatever remains. A budget of 0 or less still
     * moves one message.
     */
    fun flushQuickThenScroll(budgetItems: Int = 10) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { flushQuickThenScroll(budgetItems) }
            return
        }
        if (destroyed || isPaused) return

        var done = 0
        val limit = budgetItems.coerceAtLeast(1)
        while (done < limit && pending.isNotEmpty()) {
            appendOneKeep(pending.removeFirst())
            done++
        }
        log("flush ▶ done=$done pending=${pending.size} real=${adapter.getRealCount()}")

        scrollToLatestSafely(true)
        startPlayIfNeeded(true)
    }

    /**
     * Does nothing if the state is unchanged. Resuming with showLatestOnResume flushes with a
     * budget of maxPending, which covers the whole queue because enqueueOnMain never lets it grow
     * past that size.
     */
    fun setPaused(paused: Boolean, showLatestOnResume: Boolean = false) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { setPaused(paused, showLatestOnResume) }
            return
        }
        if (destroyed) return
        if (isPaused == paused) return
        isPaused = paused

        // Cancels any scheduled tick so nothing is consumed while paused.
        mainHandler.removeCallbacks(tickRunnable)
        isPlaying = false

        if (!paused) {
            if (showLatestOnResume) flushQuickThenScroll(maxPending)
            else startPlayIfNeeded(true)
        }
    }

    /**
     * scrollToLatestSafely skips while the banner is detached, so on attach it restarts playback
     * and jumps to the newest item without animation.
     */
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            log("onAttach attached=true pending=${pending.size} real=${adapter.getRealCount()} cur=${banner.currentItem}")
            startPlayIfNeeded(true)
            scrollToLatestSafely(false)
        }
        override fun onViewDetachedFromWindow(v: View) {
            log("onDetach attached=false pending=${pending.size} real=${adapter.getRealCount()} cur=${banner.currentItem}")
        }
    }

    init {
        banner.addOnAttachStateChangeListener(attachListener)
        log("init attached=${banner.isAttachedToWindow}")
    }

    fun enqueue(msg: GiftsMessage) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { enqueueOnMain(msg) }
            return
        }
        enqueueOnMain(msg)
    }

    fun enqueueAll(list: List<GiftsMessage>) {
        if (list.isEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { list.forEach { enqueueOnMain(it) } }
            return
        }
        list.forEach { enqueueOnMain(it) }
    }

    fun onDestroy() {
        destroyed = true
        isPlaying = false
        isPaused = false
        pending.clear()
        mainHandler.removeCallbacks(tickRunnable)
        mainHandler.removeCallbacks(watchdogRunnable)
        banner.removeOnAttachStateChangeListener(attachListener)
        log("onDestroy")
    }

    /* ---------------- core ---------------- */

    private fun enqueueOnMain(msg: GiftsMessage) {
        if (destroyed) return
        pending.addLast(msg)
        // Drops the oldest messages, so with maxPending 200 the 201st message pushes out the head.
        while (pending.size > maxPending) pending.removeFirst()
        log("enqueue ▶ gift=${msg.gift?.name} pending=${pending.size} real=${adapter.getRealCount()} cur=${banner.currentItem} attached=${banner.isAttachedToWindow}")
        // Not forced, so a running ticker keeps its cadence instead of being reset by every new
        // message.
        startPlayIfNeeded(false)
    }

    private fun startPlayIfNeeded(force: Boolean) {
        if (destroyed || isPaused) return
        if (pending.isEmpty()) return
        // A forced start cancels the scheduled tick and reschedules it after startDelayMs, even
        // when already playing.
        if (isPlaying && !force) return
        isPlaying = true
        lastTickUptime = SystemClock.uptimeMillis()
        log("startPlay ▶ force=$force pending=${pending.size} real=${adapter.getRealCount()}")
        mainHandler.removeCallbacks(tickRunnable)
        mainHandler.postDelayed(tickRunnable, startDelayMs)
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            if (destroyed || isPaused) return
            if (!isPlaying) return

            lastTickUptime = SystemClock.uptimeMillis()

            // Consumes one message per tick; when the queue is empty it stops without
            // rescheduling, so the next enqueue must start it again.
            val next = pending.removeFirstOrNull()
            if (next == null) {
                log("tick ▶ pending empty, stop")
                isPlaying = false
                return
            }
            log("consume ▶ gift=${next.gift?.name} pendingLeft=${pending.size}")
            appendOneKeep(next)
            scrollToLatestSafely(true)
            mainHandler.postDelayed(this, tickIntervalMs)
        }
    }

    private val watchdogRunnable = object : Runnable {
        override fun run() {
            if (destroyed) return
            if (isPlaying && !isPaused) {
                // With the defaults, a healthy ticker updates at least every 520 ms, so only a gap
                // above 2500 ms triggers a restart.
                val gap = SystemClock.uptimeMillis() - lastTickUptime
                if (gap > watchdogMs) {
                    log("watchdog ⚠ stalled gap=${gap}ms pending=${pending.size} real=${adapter.getRealCount()} -> restart")
                    startPlayIfNeeded(true)
                }
            }
            // Reposts itself until destroyed; the early return on destroyed ends the loop.
            mainHandler.postDelayed(this, watchdogMs)
        }
    }

    /**
     * Must stay below the watchdogRunnable declaration, because property initializers and init
     * blocks run in textual order.
     */
    init {
        scheduleWatchdog() // ✅ 开始心跳
    }

    private fun scheduleWatchdog() {
        mainHandler.removeCallbacks(watchdogRunnable)
        mainHandler.postDelayed(watchdogRunnable, watchdogMs)
    }

    private fun appendOneKeep(msg: GiftsMessage) {
        // The adapter returns how many old items it dropped to stay within maxKeep; onItemShown
        // fires once per appended message, whether or not anything was trimmed.
        val removed = adapter.appendOneKeep(msg, maxKeep)
        onItemShown?.invoke()
        if (removed > 0) {
            log("trim ▶ removed=$removed real=${adapter.getRealCount()} cur=${banner.currentItem}")
        }
        lastShownGift = msg
    }

    private fun scrollToLatestSafely(smooth: Boolean) {
        if (!banner.isAttachedToWindow) return
        val real = adapter.getRealCount()
        if (real <= 0) return
        // The target is computed now and applied in a later post, after the current work on the
        // main thread finishes.
        val target = real - 1
        mainHandler.post {
            // Stops the banner's own auto-play loop before jumping, so it does not move away from
            // the newest item.
            banner.stop()
            banner.setCurrentItem(target, smooth)
            log("scroll ▶ real=$real target=$target cur=${banner.currentItem}")
        }
    }

    fun loadHistory() {
        val history = MmkvHelper.getString(ServicesUtil.PARAMS_MESSAGE_GIFTTIP_HIS + JobUtils.getRoomId())
        if (!history.isNullOrEmpty()) {
            // enqueueOne ignores a null result; flushing right after shows the saved message at
            // once instead of waiting for the start delay.
            enqueueOne(GsonUtils.jsonToObj(history, GiftsMessage::class.java))
            flushQuickThenScroll(10)
        }
    }

    fun enqueueOne(msg: GiftsMessage?) {
        if (msg == null) return
        enqueue(msg)
    }

    /**
     * Writes an empty string, which loadHistory treats as no history.
     */
    fun clearHistory() {
        MmkvHelper.put(
            ServicesUtil.PARAMS_MESSAGE_GIFTTIP_HIS + JobUtils.getRoomId(),
            ""
        )
    }
}
