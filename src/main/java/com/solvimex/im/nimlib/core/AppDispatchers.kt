/*
 * Exposes a coroutine dispatcher backed by one daemon thread, nim-net-io, so tasks dispatched to
 * NET run one at a time.
 */
package com.solvimex.im.nimlib.core

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * 统一的网络 IO 线程池。
 */
internal object AppDispatchers {
    private val netExecutor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "nim-net-io").apply {
            isDaemon = true
        }
    }

    val NET = netExecutor.asCoroutineDispatcher()
}
