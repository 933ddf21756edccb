/*
 * Drives the room inbox replay from a conflated wake channel, so any number of signal calls made
 * while a pass is running collapse into one more pass. The session supplier is checked before
 * replay, after replay and after delivery. If the session changes partway through a pass, the
 * batch is re-read or left unacknowledged rather than acknowledged under the wrong account.
 */
package com.solvimex.im.nimlib.processor.handler

import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.data.NimP2PSyncInbox
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

/**
 * Replays the current session's room inbox on a single daemon thread each
 * time it is signalled. Delivered messages are acknowledged only while the
 * session is unchanged; failed deliveries are retried after a short pause.
 */
internal class NimRoomDeliveryPump(
    private val currentSession: () -> Session?,
    private val deliver: (List<NimMessage>) -> Boolean,
    private val onError: (Exception) -> Unit
) {
    data class Session(val account: String, val token: String)

    /**
     * CONFLATED keeps at most one pending wake, so trySend never suspends; after close it returns
     * a failed result instead of throwing.
     */
    private val wake = Channel<Unit>(Channel.CONFLATED)
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "nim-room-delivery").apply { isDaemon = true }
    }
    private val scope = CoroutineScope(SupervisorJob() + executor.asCoroutineDispatcher())

    init {
        scope.launch {
            // Each wake drains the inbox until replay returns nothing or no session is current.
            for (ignored in wake) {
                while (isActive) {
                    val session = currentSession() ?: break
                    try {
                        val items = NimP2PSyncInbox.replayRoom(session.account, session.token)
                        if (items.isEmpty()) break
                        // The session changed during replay: continue re-reads with the new
                        // session instead of delivering the stale batch.
                        if (currentSession() != session) continue
                        if (deliver(items) && currentSession() == session) {
                            NimP2PSyncInbox.acknowledgeRoom(
                                session.account,
                                session.token,
                                items.map(NimMessage::msgId)
                            )
                        } else {
                            // Delivery was refused, or the session changed after delivery: the
                            // items stay unacknowledged and are replayed after 250 ms.
                            delay(250)
                        }
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag and leaves the inner loop; the outer loop
                        // then waits for the next signal.
                        Thread.currentThread().interrupt()
                        break
                    } catch (e: Exception) {
                        // runCatching stops an exception thrown by onError from ending the loop;
                        // the pass resumes after 1000 ms.
                        runCatching { onError(e) }
                        delay(1000)
                    }
                }
            }
        }
    }

    fun signal() {
        wake.trySend(Unit)
    }

    /**
     * Closing the channel ends the for loop; cancel and shutdownNow also stop any pending delay
     * and the thread. Later signals are ignored.
     */
    fun close() {
        wake.close()
        scope.cancel()
        executor.shutdownNow()
    }
}
