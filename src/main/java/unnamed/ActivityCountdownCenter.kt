/*
 * Runs one process-wide countdown measured in seconds. startOrUpdate stores a deadline on the
 * elapsed-realtime clock and starts a new coroutine on the Default dispatcher, replacing any
 * earlier one. That coroutine recomputes the remaining seconds once per second and publishes them
 * to the state flow. On expiry it publishes Finished and clears the shared fields under the object
 * lock; stop cancels the loop and resets to Idle.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 进程级活动倒计时（每秒一跳）。
 * - 状态通过 StateFlow 暴露，UI 订阅即可，无需再 Flow 化。
 * - 提供 hasActivity/leftSeconds/isRunning/isFinished 等便捷查询。
 * - 过期后自动置空 endElapsed，hasActivity=false，状态为 Finished；再次触发则重新开始。
 */
object ActivityCountdownCenter {

    sealed class CountdownState {
        object Idle : CountdownState()
        data class Running(val leftSeconds: Long) : CountdownState()
        object Finished : CountdownState()
    }

    private val _state = MutableStateFlow<CountdownState>(CountdownState.Idle)
    val state: StateFlow<CountdownState> = _state

    @Volatile
    private var job: Job? = null

    @Volatile
    private var endElapsedMillis: Long = 0L

    @Volatile
    private var hasActivity: Boolean = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Returns 0 in both Idle and Finished, so it cannot tell the two apart.
     */
    fun getLeftSeconds(): Long = (_state.value as? CountdownState.Running)?.leftSeconds ?: 0L

    fun hasActivity(): Boolean = hasActivity

    fun isFinished(): Boolean = _state.value is CountdownState.Finished

    fun isRunning(): Boolean = _state.value is CountdownState.Running

    @Synchronized
    fun startOrUpdate(durationSeconds: Long) {
        // A zero or negative duration ends in Idle, not Finished.
        if (durationSeconds <= 0) {
            stop()
            return
        }
        hasActivity = true
        // For example, 90 seconds sets the deadline 90000 ms past now, and a repeat call moves it.
        endElapsedMillis = SystemClock.elapsedRealtime() + durationSeconds * 1000
        restartLoop()
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
        endElapsedMillis = 0
        hasActivity = false
        _state.value = CountdownState.Idle
    }

    private fun computeLeftSeconds(): Long {
        if (endElapsedMillis <= 0L) return 0L
        // Integer division truncates: 1999 ms left gives 1, and 999 ms gives 0, which ends the
        // countdown.
        val left = (endElapsedMillis - SystemClock.elapsedRealtime()) / 1000
        return left.coerceAtLeast(0L)
    }

    @Synchronized
    private fun restartLoop() {
        job?.cancel()
        job = scope.launch {
            // Starting at -1 makes the first tick always publish.
            var lastEmitted = -1L
            while (true) {
                val left = computeLeftSeconds()
                if (left <= 0L) {
                    // 过期：置空，无活动
                    synchronized(this@ActivityCountdownCenter) {
                        // Only the current loop may clear state, so a replaced loop cannot wipe a
                        // newer deadline.
                        if (job === coroutineContext[Job]) {
                            if (_state.value !is CountdownState.Finished) _state.value = CountdownState.Finished
                            hasActivity = false
                            endElapsedMillis = 0L
                            job = null
                        }
                    }
                    break
                }
                if (left != lastEmitted) {
                    _state.value = CountdownState.Running(left)
                    lastEmitted = left
                }
                delay(1000)
            }
        }
    }

}
