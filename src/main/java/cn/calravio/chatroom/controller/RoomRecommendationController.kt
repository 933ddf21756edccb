/*
 * Shows a countdown view for one room's recommendation and keeps it in step with the shared
 * deadline updates and the owner's lifecycle. On construction it hides the view, registers as both
 * lifecycle observer and updates listener, and seeds itself from the room's current remaining
 * seconds. Each update is turned into an elapsedRealtime deadline, and renderAndSchedule repaints
 * the countdown, re-posting itself on the main handler near each second boundary while the owner
 * is started and the host is visible. release unregisters everything and is triggered by
 * onDestroy.
 */
package cn.calravio.chatroom.controller

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.view.RoomRecommendationView
import kotlin.math.max

class RoomRecommendationController(
    private val lifecycleOwner: LifecycleOwner,
    private val view: RoomRecommendationView,
    private val roomId: String,
    initialHostVisible: Boolean = true
) : DefaultLifecycleObserver, RoomRecommendationUpdates.Listener {
    /**
     * Together with started, this decides whether the view is shown and whether the ticker keeps
     * running.
     */
    private var hostVisible = initialHostVisible
    private val mainHandler = Handler(Looper.getMainLooper())
    private val featureEnabled = true
    private var started = false
    private var released = false
    /**
     * A value of 0 means no countdown is pending.
     */
    private var deadlineElapsedRealtime = 0L

    /**
     * A single Runnable instance, so removeCallbacks in stopTicker can cancel any tick already
     * posted.
     */
    private val ticker = object : Runnable {
        override fun run() {
            renderAndSchedule()
        }
    }

    init {
        view.visibility = View.GONE
        view.resetCollapsed()
        lifecycleOwner.lifecycle.addObserver(this)
        RoomRecommendationUpdates.addListener(this)
        // Seeding with 0 remaining leaves the deadline at 0, so the view stays hidden until a real
        // update arrives.
        onRecommendationUpdated(roomId, RoomRecommendationUpdates.getRemainingSeconds(roomId))
    }

    fun setHostVisible(visible: Boolean) {
        // Repeating the current value returns early, so the view is not collapsed or re-rendered
        // needlessly.
        if (!featureEnabled || released || hostVisible == visible) return
        hostVisible = visible
        if (!visible) {
            view.resetCollapsed()
        }
        renderAndSchedule()
    }

    fun onDispatchTouchEvent(event: MotionEvent) {
        if (!featureEnabled || released) return
        if (event.actionMasked != MotionEvent.ACTION_DOWN) return
        // Only an ACTION_DOWN outside an expanded view collapses it; touches inside it, or while
        // it is collapsed, are ignored.
        if (!view.isExpanded() || view.containsRawPoint(event.rawX, event.rawY)) return
        view.setExpanded(expanded = false, animate = true)
    }

    fun release() {
        // Later calls do nothing, so an explicit release followed by onDestroy does not unregister
        // twice.
        if (released) return
        released = true
        started = false
        stopTicker()
        if (featureEnabled) {
            RoomRecommendationUpdates.removeListener(this)
            lifecycleOwner.lifecycle.removeObserver(this)
        }
        view.visibility = View.GONE
        view.release()
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!featureEnabled) return
        started = true
        view.resetCollapsed()
        renderAndSchedule()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!featureEnabled) return
        started = false
        stopTicker()
        view.resetCollapsed()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    override fun onRecommendationUpdated(roomId: String, remainingSeconds: Long) {
        if (!featureEnabled || released || roomId != this.roomId) return
        val now = SystemClock.elapsedRealtime()
        // Read before the deadline is overwritten. The view is collapsed only when no countdown
        // was running or the new value ends it, so refreshing a running countdown keeps the user's
        // expanded state.
        val pending = deadlineElapsedRealtime > now
        deadlineElapsedRealtime = if (remainingSeconds > 0L) {
            // Capped so neither the seconds-to-millis product nor its sum with now can overflow.
            now + remainingSeconds.coerceAtMost(MAX_SAFE_SECONDS)
                .coerceAtMost((Long.MAX_VALUE - now) / 1000L) * 1000L
        } else {
            0L
        }
        if (!pending || deadlineElapsedRealtime == 0L) {
            view.resetCollapsed()
        }
        renderAndSchedule()
    }

    private fun renderAndSchedule() {
        stopTicker()
        if (released) return

        val now = SystemClock.elapsedRealtime()
        val remainingMillis = deadlineElapsedRealtime - now
        if (remainingMillis <= 0L) {
            deadlineElapsedRealtime = 0L
            view.resetCollapsed()
            view.visibility = View.GONE
            return
        }

        // Rounds up so the display never shows zero while time remains: 1500 ms shows 2 seconds,
        // 1000 ms shows 1.
        val remainingSeconds = (remainingMillis + 999L) / 1000L
        view.updateCountdown(formatRemaining(remainingSeconds))
        // When not started or the host is hidden, the text is still updated but no tick is posted;
        // onStart or setHostVisible restarts rendering.
        view.visibility = if (started && hostVisible) View.VISIBLE else View.GONE

        if (started && hostVisible) {
            mainHandler.postDelayed(ticker, nextTickDelay(remainingMillis))
        }
    }

    private fun stopTicker() {
        mainHandler.removeCallbacks(ticker)
    }

    private fun nextTickDelay(remainingMillis: Long): Long {
        // Delays until the next whole-second boundary: 2300 ms left gives 300 ms, after which 2
        // seconds are shown; an exact multiple waits a full 1000 ms, and the delay is never below
        // 16 ms.
        val millisToNextSecond = remainingMillis % 1000L
        return (if (millisToNextSecond == 0L) 1000L else millisToNextSecond)
            .coerceAtLeast(16L)
    }

    internal fun formatRemaining(totalSeconds: Long): String {
        // Negative input shows 00:00:00, and hours do not wrap at 24: 90061 seconds gives
        // "25:01:01".
        val value = max(0L, totalSeconds)
        val hours = value / 3600L
        val minutes = value % 3600L / 60L
        val seconds = value % 60L
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    private companion object {
        // Long.MAX_VALUE / 1000, so converting seconds to millis cannot overflow
        const val MAX_SAFE_SECONDS = 9223372036854775L
    }
}
