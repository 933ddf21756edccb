/*
 * Moves incoming replies off the caller's thread onto one daemon thread, where a single processor
 * handles them. init must run first because it captures the client's processor; until then,
 * launched messages are skipped because mMessageProcessor is null. Network replies are checked
 * against the client's current connection generation and channel. Stale replies are reported
 * instead of processed, and long queue waits or slow processing are reported to diagnostics.
 * shutdown stops the processor, cancels pending coroutines and closes the thread.
 */
package com.solvimex.im.nimlib.core

import android.os.SystemClock
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.core.protomsgs.reply.NimBaseReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimSyncReplyMsg
import com.solvimex.im.nimlib.processor.NimInnerMsgProcessor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class NimMsgDispatcher(private val nimTcpClient: NimTcpClient) : CoroutineScope {
    private val dispatcher = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "nim-message-dispatch").apply {
            isDaemon = true
        }
    }.asCoroutineDispatcher()
    /**
     * With a SupervisorJob, one failing message coroutine does not cancel the scope or the other
     * messages.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher

    private var mMessageProcessor: NimInnerMsgProcessor? = null
    /**
     * Queue and process reports keep separate timestamps, so each kind is throttled on its own.
     */
    private val lastSlowQueueReportAt = AtomicLong(0L)
    private val lastSlowProcessReportAt = AtomicLong(0L)


    /**
     * Reports only stages of at least 500 ms, and at most once per 5 seconds per timestamp. The
     * compare-and-set loop lets just one concurrent caller claim each window. For example, after a
     * report at 10,000 ms, a slow stage at 13,000 ms is dropped and one at 15,000 ms is reported.
     * runCatching keeps a diagnostics failure from breaking dispatch.
     */
    private fun reportSlowStage(result: String, elapsedMs: Long, msg: NimImplReplyMsg, lastReportAt: AtomicLong) {
        if (elapsedMs < 500L) return
        val now = SystemClock.elapsedRealtime()
        while (true) {
            val previous = lastReportAt.get()
            if (now - previous < 5_000L) return
            if (lastReportAt.compareAndSet(previous, now)) break
        }
        runCatching {
            IMAccountDataDiagnostics.reportTransport(
                result,
                mapOf(
                    "elapsed_ms" to elapsedMs.toString(),
                    "message_type" to msg.javaClass.simpleName,
                    "message_id" to (msg as? NimNotifyReplyMsg)?.mMsgId?.toString().orEmpty(),
                    "request_id" to (msg as? NimSyncReplyMsg)?.mRequestId.orEmpty()
                )
            )
        }
    }

    fun init() {
        mMessageProcessor = nimTcpClient.msgProcessor
    }

    /**
     * Skips the connection check and slow-stage timing done in receivedNetworkMsg.
     */
    fun receivedMsg(msg: NimImplReplyMsg) {
        launch {
            mMessageProcessor?.receiveMsg(msg)
        }
    }

    fun receivedNetworkMsg(
        msg: NimImplReplyMsg,
        connectionGeneration: Long,
        channelId: String? = null
    ) {
        launch {
            // The check runs when the dispatch thread reaches the message. A reply queued before a
            // reconnect is therefore dropped, even if it was current when it arrived.
            if (!nimTcpClient.isCurrentConnection(connectionGeneration, channelId)) {
                nimTcpClient.reportStaleNetworkReply(
                    connectionGeneration,
                    channelId,
                    (msg as? NimSyncReplyMsg)?.mRequestId
                )
                return@launch
            }

            val dispatchStartElapsedMs = SystemClock.elapsedRealtime()
            // Messages that are not NimBaseReplyMsg, or that have no receive time, skip the
            // queue-delay report.
            val receivedElapsedMs = (msg as? NimBaseReplyMsg)?.frameReceivedElapsedMs ?: 0L
            if (receivedElapsedMs > 0L) {
                reportSlowStage(
                    result = "im_dispatch_queue_slow",
                    elapsedMs = dispatchStartElapsedMs - receivedElapsedMs,
                    msg = msg,
                    lastReportAt = lastSlowQueueReportAt
                )
            }
            try {
                mMessageProcessor?.receiveMsg(msg)
            } finally {
                // Runs in finally, so slow processing is reported even when receiveMsg throws.
                reportSlowStage(
                    result = "im_dispatch_process_slow",
                    elapsedMs = SystemClock.elapsedRealtime() - dispatchStartElapsedMs,
                    msg = msg,
                    lastReportAt = lastSlowProcessReportAt
                )
            }
        }
    }

    /**
     * Shuts down the processor first, then cancels queued coroutines, then closes the thread;
     * after this the cancelled job lets later launches do nothing.
     */
    fun shutdown() {
        mMessageProcessor?.shutdown()
        cancel("nim message dispatcher shutdown")
        dispatcher.close()
    }
}
