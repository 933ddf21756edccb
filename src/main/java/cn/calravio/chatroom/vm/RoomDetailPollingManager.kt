/*
 * Runs room-detail polling, mic-list fetching and task reporting as coroutines on the given
 * lifecycle's scope, so they end with that lifecycle. Detail polling and reporting each keep one
 * Job field; starting either cancels its previous job first, and cleanup cancels both. A failed
 * detail poll raises a retry count that lengthens the wait before the next poll, and once the
 * count passes MAX_RETRY polling stops; a success resets the count. Mic lists come from a callback
 * API wrapped as a suspend function and reach the caller as MicListResult values.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import cn.calravio.chatroom.entity.SortMicInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.min
import kotlin.math.pow
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class RoomDetailPollingManager(private val lifecycle: Lifecycle) {
    private var detailPollingJob: Job? = null
    private var detailRetryCount = 0
    private val MAX_RETRY = 5
    private val BASE_DELAY = 30000L

    // 计算动态延迟的逻辑
    private fun calculateDetailDelay(): Long {
        return if (detailRetryCount > 0) {
            // Power is taken as a Double, converted, then multiplied: retry 1 gives 60000, retry 3
            // gives 240000, retry 4 gives 480000, which the cap cuts to 300000.
            val exponential = BASE_DELAY * 2.0.pow(detailRetryCount).toLong()
            min(exponential, 300_000L)
        } else BASE_DELAY
    }

    // 封装的网络请求（可复用）
    private suspend fun fetchMicList(
        viewModelMic: MicListViewModel,
        roomId: String,
        type: String
    ): MicListResult {
        return try {
            val result = viewModelMic.getMickListSuspend(roomId, type)
            MicListResult.Success(result)
        } catch (e: Exception) {
            MicListResult.Error(e)
        }
    }

    // 错误处理逻辑
    private fun handleDetailError(e: Exception) {
        detailRetryCount++
        if (detailRetryCount > MAX_RETRY) {
            // On the sixth straight failure the job cancels itself; the delay that follows then
            // throws cancellation and ends the loop.
            stopDetailPolling()
        }
    }

    private fun stopDetailPolling() {
        detailPollingJob?.cancel("Detail polling stopped")
        detailPollingJob = null
        // Reset so a later start begins again at BASE_DELAY.
        detailRetryCount = 0
    }

    private fun stopReportTask() {
        reportTaskJob?.cancel("Report Task stopped")
        reportTaskJob = null
    }

    fun cleanup() {
        stopDetailPolling()
        stopReportTask()
    }

    /**
     * 1. 单次请求：直接来一遍，不需要循环
     */
    fun fetchMicDataOnce(
        roomId: String?,
        viewModelMic: MicListViewModel,
        updateUi: (String, MicListResult) -> Unit
    ) {
        val types = listOf("boss", "buddy")
        lifecycle.coroutineScope.launch {
            // Each type gets its own child coroutine, so both requests run at once and updateUi is
            // called once per type, in whichever order they finish.
            types.forEach { type ->
                // 每个类型独立 launch 并行请求
                launch {
                    val result = fetchMicList(viewModelMic, roomId ?: "", type)
                    updateUi(type, result)
                }
            }
        }
    }

    // 3. RoomDetail 轮询：详情信息（包含动态间隔）
    fun startDetailPolling(
        roomId: String?,
        viewModel: ChatViewModel2,
        onSubsequentPoll: (() -> Unit)? = null
    ) {
        stopDetailPolling()
        detailPollingJob = lifecycle.coroutineScope.launch {
            var isFirst = true
            while (isActive) {
                try {
                    viewModel.posDetail(mapOf<String, Any>("roomId" to (roomId ?: "")))
                    // isFirst clears only on a successful fetch, so the callback fires from the
                    // second success onward.
                    if (!isFirst) {
                        onSubsequentPoll?.invoke()
                    }
                    isFirst = false
                    detailRetryCount = 0
                } catch (e: Exception) {
                    handleDetailError(e)
                }

                // 使用统一的延迟计算逻辑
                val delayTime = calculateDetailDelay()
                delay(delayTime)
            }
        }
    }

    private var reportTaskJob: Job? = null
    private val REPORT_TASK_DELAY = 60 * 1000L

    /** Reports [taskType] once per [REPORT_TASK_DELAY] of resumed time. */
    fun startReportTask(chatViewModel: ChatViewModel2, taskType: Int) {
        stopReportTask()
        // launchWhenResumed suspends the block while the lifecycle is below RESUMED, so the first
        // report comes one full delay after start.
        reportTaskJob = lifecycle.coroutineScope.launchWhenResumed {
            while (isActive) {
                delay(REPORT_TASK_DELAY)
                chatViewModel.taskReport(taskType)
            }
        }
    }

    /**
     * Sealed result lets updateUi branch on success or failure without catching exceptions.
     */
    sealed class MicListResult {
        data class Success(val data: SortMicInfo) : MicListResult()
        data class Error(val exception: Exception) : MicListResult()
    }
}

// 将回调式的 getMickList 转为挂起函数
// 使用 suspendCancellableCoroutine：支持取消操作，并且可以直接返回结果
suspend fun MicListViewModel.getMickListSuspend(roomId: String, type: String): SortMicInfo {
    // Suspends until one of the two callbacks resumes it; if the caller is cancelled meanwhile, it
    // resumes with cancellation instead of waiting.
    return suspendCancellableCoroutine { continuation ->
        getMickList(
            roomId,
            type,
            {
                // 成功后直接 resume
                continuation.resume(it)
            },
            {
                // 失败后 resumeWithException，直接传入 Throwable 子类
                continuation.resumeWithException(it)
            }
        )
    }
}
