/*
 * Builds a new single-thread coroutine dispatcher on each call; its one daemon thread, named for
 * message parsing, runs tasks in submission order and does not keep the JVM alive.
 */
package cn.calravio.chatroom.chat

import java.util.concurrent.Executors

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object ParserDispatcherFactory : () -> ExecutorCoroutineDispatcher {
    override fun invoke(): ExecutorCoroutineDispatcher {
        val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "chatroom-msg-parser-v2").apply {
                isDaemon = true
            }
        }
        return executor.asCoroutineDispatcher()
    }
}
