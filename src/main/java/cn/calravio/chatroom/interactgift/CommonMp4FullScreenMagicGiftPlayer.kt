/*
 * Plays a full-screen mp4 gift animation on one CommonMp4PlayView and tags each request with a
 * session id, so tasks left over from an older request do nothing. play stops the view and posts a
 * start task 40 ms later on the main looper. That task shows the view, sets no-op listeners,
 * starts playback and schedules a completion timer. Only that timer calls onComplete, and at most
 * once per session. stop and release move to a new session id and cancel both pending tasks
 * without calling onComplete; after release, every public method returns at once.
 */
package cn.calravio.chatroom.interactgift

import android.os.Handler
import android.os.Looper
import android.view.View
import cn.calravio.gift.view.CommonMp4PlayView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * 通用 mp4 全屏礼物动画封装。
 *
 * 基于 [CommonMp4PlayView]，本类只负责 session 化 + 自动隐藏 + release。
 */
class CommonMp4FullScreenMagicGiftPlayer(
    private val playView: CommonMp4PlayView
) {
    /**
     * Source of session ids. Each play, stop and release calls incrementAndGet, so every new
     * session id is larger than any earlier one.
     */
    private val sessionGenerator = AtomicLong(0L)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Id of the newest session. Pending start and timer tasks compare the id they captured with
     * this value and quit when the two differ.
     */
    @Volatile
    private var currentSessionId: Long = 0L

    /**
     * Callback of the current session. The timer clears it before invoking it, and stop and
     * release null it, so it runs at most once.
     */
    @Volatile
    private var currentComplete: (() -> Unit)? = null

    /**
     * Handle of the posted completion task, kept so cancelCompleteTimer can remove it from the
     * handler.
     */
    @Volatile
    private var completeTimerRunnable: Runnable? = null

    /**
     * Handle of the posted start task, kept so a newer play, stop or release can remove it before
     * it runs.
     */
    @Volatile
    private var delayedStartRunnable: Runnable? = null

    /**
     * Once true, it never goes back to false, and every entry point checks it first.
     */
    @Volatile
    private var released = false

    fun show() {
        if (released) {
            return
        }
        // Both visibility and alpha are set because isRunning requires VISIBLE and alpha > 0.
        playView.visibility = View.VISIBLE
        playView.alpha = 1f
    }

    fun hide() {
        if (released) {
            return
        }
        playView.visibility = View.GONE
        playView.alpha = 0f
    }

    /**
     * @param loopCount 播放轮数，兜底时长至少按 1 轮计算。
     * @param expireAtMs 过期时刻，用于计算兜底超时。
     * @param onComplete 兜底超时后回调，用于链路清理。
     */
    fun play(
        url: String,
        loopCount: Int,
        expireAtMs: Long,
        onComplete: () -> Unit
    ) {
        if (released) {
            return
        }
        // The new id and callback are set before the old tasks are cancelled. Any old task that
        // still runs sees a mismatched id and does nothing.
        val sessionId = sessionGenerator.incrementAndGet()
        currentSessionId = sessionId
        currentComplete = onComplete

        cancelCompleteTimer()
        cancelDelayedStart()

        val now = System.currentTimeMillis()
        // The safety delay is min(time to expiry, loops × 5000) + 300, floored at 0. For example,
        // 12000 ms left with 3 loops gives min(12000, 15000) + 300 = 12300. A loopCount of 0
        // counts as 1 loop. If expiry passed 1000 ms ago, -1000 + 300 is clamped to 0, so the
        // timer fires right after start. The value is computed now, not when the start task runs.
        val safety =
            ((expireAtMs - now).coerceAtMost(
                loopCount.coerceAtLeast(1) * ONE_LOOP_DURATION_MS
            ) + COMPLETE_GRACE_MS).coerceAtLeast(0L)

        // 先清，show/setListener 放到延迟 40ms 之后
        playView.stopInteractGiftVideo()

        // Runs about 40 ms after play, on the main thread, unless cancelled or superseded first.
        val startRunnable = Runnable {
            // 1) 延迟窗口里如果已 stop / release，直接放弃本次播放
            if (released) {
                return@Runnable
            }
            if (sessionId != currentSessionId) {
                return@Runnable
            }

            // 2) 真正启播瞬间再挂监听 + show + playInteractGiftVideo
            show()

            // Start, complete and failure events from the view are given empty handlers, so none
            // of them ends the session; only the completion timer does.
            playView.onVideoStarted = {
            }
            playView.onVideoComplete = {
                // 播放完成不立刻结束；真正结束交给 scheduleCompleteTimer
            }
            playView.onFailed = {
            }

            playView.playInteractGiftVideo(url, loopCount)
            // The timer is scheduled after playback begins, so onComplete comes roughly 40 ms +
            // safety after play was called.
            scheduleCompleteTimer(sessionId, safety)
        }

        delayedStartRunnable = startRunnable

        // 延迟 40ms 再 show + 真正 playInteractGiftVideo
        mainHandler.postDelayed(startRunnable, RESTART_DELAY_MS)
    }

    /**
     * 主动停掉本轮礼物动画：
     * - 先递增 [currentSessionId]，让仍在 [RESTART_DELAY_MS] 内排队、尚未真正播放的启播任务
     *   在 `sessionId != currentSessionId` 检查时直接放弃。
     * - 不调用 [currentComplete]。
     * - 清掉 complete / start runnable，hide 播放区。
     */
    fun stop(reason: String = "主动停止") {
        if (released) {
            return
        }
        // A fresh id invalidates any start task or timer that the handler still has queued.
        currentSessionId = sessionGenerator.incrementAndGet()
        currentComplete = null
        cancelCompleteTimer()
        cancelDelayedStart()
        playView.stopInteractGiftVideo()
        hide()
    }

    /**
     * True only if the view reports it is running and the player has made it visible with alpha
     * above 0.
     */
    fun isRunning(): Boolean =
        !released &&
                playView.isRunning() &&
                playView.visibility == View.VISIBLE &&
                playView.alpha > 0f

    /**
     * Unlike stop, this leaves the session id, the pending tasks and onComplete untouched, so a
     * queued start task or completion timer can still run afterwards.
     */
    fun detachViewOnly(reason: String = "页面销毁") {
        if (released) {
            return
        }
        playView.stopInteractGiftVideo()
        hide()
    }

    fun release() {
        if (released) {
            return
        }
        // This is set before the cleanup steps, so later calls return early.
        released = true
        currentSessionId = sessionGenerator.incrementAndGet()
        currentComplete = null
        cancelCompleteTimer()
        cancelDelayedStart()
        playView.stopInteractGiftVideo()
        // Detaches the listeners that the start task put on the view.
        playView.onVideoStarted = null
        playView.onVideoComplete = null
        playView.onFailed = null
        hide()
    }

    companion object {
        private const val COMPLETE_GRACE_MS = 300L
        private const val RESTART_DELAY_MS = 40L
        private const val ONE_LOOP_DURATION_MS = 5000L
    }

    /**
     * Posts a one-shot task bound to sessionId. It fires onComplete only if the player is not
     * released and no newer session has begun.
     */
    private fun scheduleCompleteTimer(sessionId: Long, delayMs: Long) {
        val runnable = Runnable {
            if (released) {
                return@Runnable
            }
            if (sessionId != currentSessionId) {
                return@Runnable
            }
            // Take-and-clear, so a repeated or stale invocation cannot run the callback twice.
            val cb = currentComplete
            currentComplete = null
            cb?.invoke()
        }
        completeTimerRunnable = runnable
        mainHandler.postDelayed(runnable, delayMs)
    }

    /**
     * Removing a task that has already run is harmless; the field is cleared either way.
     */
    private fun cancelCompleteTimer() {
        completeTimerRunnable?.let { mainHandler.removeCallbacks(it) }
        completeTimerRunnable = null
    }

    private fun cancelDelayedStart() {
        delayedStartRunnable?.let { mainHandler.removeCallbacks(it) }
        delayedStartRunnable = null
    }

    private fun formatDateTime(timeMs: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date(timeMs))
    }
}
