/*
 * Logs loader memory usage every 30 seconds until the calling coroutine scope is cancelled.
 */
package cn.calravio.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 内存监控协程：每 30 秒记录使用率。
 *
 */
internal suspend fun CoroutineScope.runMemoryMonitor() {
    while (isActive) {
        SvgaLoader.logMemoryUsage()
        delay(30000)
    }
}
