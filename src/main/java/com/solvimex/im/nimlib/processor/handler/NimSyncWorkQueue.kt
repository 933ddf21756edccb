/*
 * Runs submitted actions one at a time on a single named daemon thread, with a coroutine that
 * drains the queue whenever a conflated wake signal arrives. trySubmit and replaceControl change
 * the shared state under one lock and then signal, and the loop takes a pending control action
 * ahead of queued work. replaceControl discards queued work, while close discards everything and
 * stops the thread, after which nothing more is accepted.
 */
package com.solvimex.im.nimlib.processor.handler

import java.util.ArrayDeque
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class NimSyncWorkQueue(
    name: String,
    private val capacity: Int = 64,
    private val maxBytes: Long = 8L * 1024 * 1024,
    private val onError: (Exception) -> Unit
) {
    /**
     * bytes is the cost charged against maxBytes while the action waits.
     */
    data class Work(val bytes: Long, val action: () -> Unit)

    private val lock = Any()
    private val pending = ArrayDeque<Work>()
    /**
     * Conflated, so many signals sent before the loop wakes collapse into one, and the inner loop
     * then drains everything.
     */
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, name).apply { isDaemon = true }
    }
    private val scope = CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher())
    /**
     * At most one control action waits at a time, and a newer one replaces it.
     */
    private var control: (() -> Unit)? = null
    private var count = 0
    private var bytes = 0L
    private var closed = false

    init {
        scope.launch {
            // 每次唤醒后先执行控制任务，再依次执行排队任务，异常交给 onError
            for (signal in wake) {
                while (true) {
                    val next = synchronized(lock) {
                        control?.also { control = null }
                            ?: pending.pollFirst()?.also {
                                count--
                                bytes -= it.bytes
                            }?.action
                    } ?: break
                    try {
                        next()
                    } catch (e: Exception) {
                        onError(e)
                    }
                }
            }
        }
    }

    fun close() {
        synchronized(lock) {
            closed = true
            control = null
            for (item in pending) {
                count--
                bytes -= item.bytes
            }
            pending.clear()
        }
        wake.close()
        scope.cancel()
        executor.shutdownNow()
    }

    fun replaceControl(action: () -> Unit) {
        synchronized(lock) {
            if (closed) return
            control = action
            for (item in pending) { count--; bytes -= item.bytes }
            pending.clear()
        }
        wake.trySend(Unit)
    }

    fun trySubmit(estimatedBytes: Long, action: () -> Unit): Boolean {
        val cost = estimatedBytes.coerceAtLeast(1L)
        synchronized(lock) {
            // Rejects the work when closed, full or over the byte budget. An empty queue accepts
            // an item of any size, e.g. a 10 MiB job against an 8 MiB maxBytes.
            if (closed || count >= capacity || (count > 0 && cost > maxBytes - bytes)) return false
            pending.addLast(Work(cost, action))
            count++
            bytes += cost
        }
        wake.trySend(Unit)
        return true
    }
}
