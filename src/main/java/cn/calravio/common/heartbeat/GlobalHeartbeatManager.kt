/*
 * Runs one background heartbeat loop on an IO coroutine scope, periodically sending keepBeat with
 * the current room id while a user is logged in. init must supply the repository first; until then
 * start, beatFromRoom and beatFromOther return without doing anything. start and beatFromRoom
 * cancel and replace the single loop job. beatFromOther sends one debounced ping without changing
 * the loop's timing. Every ping updates a shared failure flag and counter, and a success after a
 * failure posts a HeartbeatRecoveredEvent on the default EventBus.
 */
package cn.calravio.common.heartbeat

import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 全局心跳管理器
 *
 * * 负责定期向服务器发送心跳包。
 * * 支持协程挂起函数的定时任务、防抖机制和恢复通知。
 * * 使用单例模式，确保全局唯一实例。
 */
object GlobalHeartbeatManager {

    // 持有 Repository 引用，供心跳循环和 beatFromOther 使用
    @Volatile
    private var repository: HeartbeatRepository? = null

    // 定时任务 Job，用于取消并重新计时
    @Volatile
    private var heartbeatJob: Job? = null

    // other 侧调用的防抖时间戳
    @Volatile
    private var lastOtherBeatTime = 0L

    // other 侧的防抖间隔(ms)，防止短时间内反复触发
    private const val OTHER_LIMIT = 10000L

    @Volatile
    private var lastBeatTime = 0L

    /**
     * Set on a failure code or exception and read by the next successful ping to decide whether a
     * recovery event is due.
     */
    @Volatile
    private var lastBeatFailed = false

    /**
     * 心跳连续失败的计数（上限 50）
     */
    private var lastBeatFailedCount = 0

    /**
     * 管理器协程作用域，使用 SupervisorJob 以防止子协程的失败传播
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Only the first init call stores a repository; later calls are ignored.
     */
    @Volatile
    private var initialized = false

    private fun increaseBeatFailedCount() {
        // The count stops at 50, so after 60 consecutive failures it still reads 50.
        if (lastBeatFailedCount < 50) {
            lastBeatFailedCount++
            LogUtils.d("IM_ROOM", "lastBeatFailedCount:${lastBeatFailedCount}")
        }
    }


    private suspend fun pingOnce(repo: HeartbeatRepository) {
        val params = hashMapOf<String, Any>("roomId" to JobUtils.roomId)
        if (!UserUtils.isLogined()) return
        try {
            val response = repo.keepBeat(params)
            // Codes 200 and 1 both count as success; any other code counts as a failure.
            if (response.code == 200 || response.code == 1) {
                if (lastBeatFailed) {
                    EventBus.getDefault().post(HeartbeatRecoveredEvent("heartbeat"))
                }
                lastBeatFailed = false
                lastBeatFailedCount = 0
            } else {
                lastBeatFailed = true
                increaseBeatFailedCount()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the job in stop or restartLoop actually ends the loop
            // instead of counting as a failed beat.
            throw e
        } catch (e: Exception) {
            LogUtils.d("IM_ROOM", "Exception:${e.message}")
            lastBeatFailed = true
            increaseBeatFailedCount()
        }
    }


    /**
     * 启动/重启心跳循环
     *
     * @param immediate true = 立即发一次 ping 再进入循环
     *                  false = 不立即发，等第一个间隔周期后再发
     */
    private fun restartLoop(immediate: Boolean) {
        val repo = repository ?: return

        // Cancelling the previous job first keeps at most one loop running.
        heartbeatJob?.cancel()
        heartbeatJob = scope.launch {
            // 如需立即发心跳，先执行一次再进入循环
            if (immediate) {
                try {
                    pingOnce(repo)
                } catch (_: Exception) {
                }
            }

            while (isActive) {
                // Re-evaluated each cycle, so entering or leaving a room changes the wait only
                // after the current delay ends.
                val interval = if (JobUtils.roomId.isNullOrEmpty()) {
                    INTERVAL_NORMAL    // 15秒
                } else {
                    INTERVAL_IN_ROOM   // 10秒
                }
                delay(interval)

                try {
                    pingOnce(repo)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * other 侧入口：立即发送一次心跳，不影响心跳循环的计时。
     *
     * 有短时防抖（10秒内重复调用会丢弃）。
     */
    fun beatFromOther() {
        val repo = repository ?: return
        scope.launch {
            val now = System.currentTimeMillis()
            // With a 10000 ms window, calls at 0 ms and 12000 ms ping, while a call at 9000 ms is
            // dropped.
            if (lastOtherBeatTime > 0 && (now - lastOtherBeatTime) < OTHER_LIMIT) return@launch
            lastOtherBeatTime = now

            try {
                pingOnce(repo)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * 房间侧入口：立即发送一次心跳并重启心跳循环，不走防抖。
     */
    fun beatFromRoom() {
        restartLoop(true)
    }

    fun getlastBeatFailedCount(): Int {
        return lastBeatFailedCount
    }

    fun init(repo: HeartbeatRepository) {
        if (initialized) return
        repository = repo
        initialized = true
    }

    fun isInitialized() = initialized

    /**
     * 启动全局心跳循环
     */
    fun start() {
        // No immediate ping, so outside a room the first beat goes out after 15 seconds.
        restartLoop(false)
    }

    /**
     * 停止全局心跳循环。
     *
     * 只取消当前心跳任务，作用域保持可用。
     */
    fun stop() {
        // The scope stays alive, so start or beatFromRoom can launch a new loop later.
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    // ==================== 常量定义 ====================

    // 心跳间隔 = 15秒
    private const val INTERVAL_NORMAL = 15_000L

    // 进房间后的心跳间隔 = 10秒
    private const val INTERVAL_IN_ROOM = 10_000L
}
