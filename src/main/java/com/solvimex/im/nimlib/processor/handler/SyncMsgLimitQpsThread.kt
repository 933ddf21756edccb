/*
 * Runs notify-driven message sync on its own HandlerThread so that sync requests go out one at a
 * time. Observer callbacks from other threads only post Messages to this looper, and handleMessage
 * changes all sync state on that single thread. Each request gets a new token, and later
 * send-result, queued, reply-queued and chunk events count only when they match the active token,
 * and in some cases the active request id. A send-queue timeout runs until the send is confirmed,
 * then a reply timeout runs, and a failure or timeout schedules a delayed retry. Incoming notifies
 * are buffered, and the buffer is cleared once a request is handed to the TCP client.
 */
package com.solvimex.im.nimlib.processor.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportInfoService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import com.solvimex.im.nimlib.processor.handler.reply.NimChatMsgHandler
import com.solvimex.im.nimlib.utils.NimRandomUtils

/**
 * 此线程主要是处理同步通知，限制同步的qps
 */
class SyncMsgLimitQpsThread(
    private val mChatMsgHandler: NimChatMsgHandler,
    private val mNimTcpClient: NimTcpClient
) : HandlerThread("SyncMsgLimitQpsThread"), Handler.Callback, SyncMsgEventObserver {

    /**
     * 设置通知对象类型
     */
    enum class HandlerEvent(val value: Int) {
        /**
         * 同步消息（未在同步时进行）
         */
        EVENT_SYNC_MSG_COMMON(101),

        /**
         * 同步消息（未在同步且无待执行的普通同步时进行）
         */
        EVENT_SYNC_MSG_FORCE(102),

        /**
         * 同步超时
         */
        EVENT_SYNC_TIME_OUT(103),

        /**
         * 通知
         */
        EVENT_PUT_NOTIFY(104),

        /**
         * 重置状态
         */
        EVENT_RESET_STATE(105),

        /**
         * 收到一批同步消息的处理结果
         */
        EVENT_SYNC_CHUNK(106),

        /**
         * 通知同步请求发送成功或失败
         */
        EVENT_SYNC_SEND_RESULT(107),

        /**
         * 通知同步请求已进入底层 socket 队列
         */
        EVENT_SYNC_REQUEST_QUEUED(108),

        /**
         * 通知同步回包帧已进入底层接收管线，取消超时计时
         */
        EVENT_SYNC_REPLY_QUEUED(109);

        companion object {
            /**
             * first() throws NoSuchElementException for an unknown code, so only codes from
             * HandlerEvent should be posted to this thread's handler.
             */
            fun fromInt(value: Int): HandlerEvent {
                return values().first { it.value == value }
            }
        }
    }

    /**
     * Stays null until onLooperPrepared runs, so every post through mHandler?. before then is
     * silently dropped.
     */
    private var mHandler: Handler? = null

    /**
     * Written only on the handler thread, but read through isNotifySyncTokenActive, which is
     * attached to each outgoing request and may be called from other threads; volatile makes the
     * latest token visible there.
     */
    @Volatile
    private var mActiveToken: Long? = null
    /**
     * Empty means no request id is known yet, for example right after a chunk with more=true.
     */
    private var mActiveRequestId: String = ""
    /**
     * True from send until a successful send result, and again after a more=true chunk;
     * EVENT_SYNC_TIME_OUT uses it to choose between send_queue_timeout and reply_timeout.
     */
    private var mAwaitingWrite = false
    /**
     * Set only for reply_timeout, so that acceptsLateCompletion can still count a final chunk for
     * a token that has already been given up.
     */
    private var mLastTimedOutToken: Long? = null
    /**
     * Pre-incremented in syncMsg, so the first token is 1 and each new request gets a larger one
     * than any earlier token.
     */
    private var mNextToken = 0L

    /**
     * 同步消息的时候过滤重复通知
     */
    private val mReadyNotifyMsgCache: LinkedHashMap<String, NimNotifyReplyMsg> = linkedMapOf()
    /**
     * Means notifies or a failed attempt still need a sync; syncMsg does nothing while it is
     * false.
     */
    private var mPendingSync = false
    /**
     * Capped at 6 in scheduleRetry; it scales the reply timeout and retry delay, and when greater
     * than 0 it keeps syncMsg going even with an empty buffer.
     */
    private var mRetryCount = 0
    /**
     * Elapsed-realtime start of the current sync cycle; it is kept across retries and reset to 0
     * only on completion or reset.
     */
    private var mPendingStartedAt = 0L

    /**
     * 是否正在同步消息
     */
    private var mIsFetching = false

    companion object {
        /**
         * 同步超时延时时长
         */
        const val FETCH_TIMEOUT_DELAY = 2000L
        private const val NOT_READY_RETRY_DELAY = 1000L
        private const val MAX_PENDING_NOTIFIES = 64
    }

    override fun isNotifySyncTokenActive(token: Long): Boolean {
        return mActiveToken == token
    }

    data class SyncChunk(
        val more: Boolean,
        val success: Boolean,
        val token: Long?,
    )

    data class SyncSendResult(
        val token: Long,
        val requestId: String,
        val success: Boolean,
        val queueElapsedMs: Long,
        val reason: String,
    )

    data class SyncRequestQueued(
        val token: Long,
        val requestId: String,
    )

    /**
     * A null token means the reply is not tied to a notify sync, so nothing is posted.
     */
    fun onSyncReplyQueued(token: Long?, requestId: String) {
        if (token != null) {
            sendMsg(HandlerEvent.EVENT_SYNC_REPLY_QUEUED, SyncRequestQueued(token, requestId))
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (HandlerEvent.fromInt(msg.what)) {
            HandlerEvent.EVENT_SYNC_MSG_COMMON -> {
                // Posted with a delay by retries and the not-ready path; it is ignored if a fetch
                // started in the meantime.
                if (mIsFetching.not()) syncMsg()
                return true
            }

            HandlerEvent.EVENT_SYNC_MSG_FORCE -> {
                // hasMessages also sees delayed messages, so a pending backoff retry is not cut
                // short by a forced sync.
                if (mIsFetching.not() && mHandler?.hasMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value) != true) {
                    syncMsg()
                }
                return true
            }

            HandlerEvent.EVENT_SYNC_TIME_OUT -> {
                // A timeout that arrives after the fetch has already ended is ignored.
                if (mIsFetching) scheduleRetry(if (mAwaitingWrite) "send_queue_timeout" else "reply_timeout")
                return true
            }

            HandlerEvent.EVENT_SYNC_SEND_RESULT -> {
                val result = msg.obj as SyncSendResult
                val token = result.token
                if (mIsFetching && NimNotifySyncPolicy.acceptsSendResult(
                    mActiveToken, token, mActiveRequestId, result.requestId
                )) {
                    // Adopts the id that was actually sent, which matters after a more=true chunk
                    // cleared it.
                    mActiveRequestId = result.requestId
                    if (!result.success) {
                        scheduleRetry("send_${result.reason}")
                    } else {
                        mAwaitingWrite = false
                        // Once the write is confirmed, the send-queue timeout is replaced by a
                        // reply timeout that depends on mRetryCount.
                        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                        mHandler?.sendEmptyMessageDelayed(
                            HandlerEvent.EVENT_SYNC_TIME_OUT.value,
                            NimNotifySyncPolicy.replyTimeoutMs(mRetryCount)
                        )
                        // Sends taking 500 ms or more in the socket queue are reported, even
                        // though the sync goes on normally.
                        if (result.queueElapsedMs >= 500) {
                            IMAccountDataDiagnostics.reportTransport(
                                "notify_sync_send_slow",
                                mapOf(
                                    "account" to mChatMsgHandler.currentAccount,
                                    "request_id" to result.requestId,
                                    "sync_token" to token.toString(),
                                    "queue_elapsed_ms" to result.queueElapsedMs.toString(),
                                ))
                        }
                    }
                }
                return true
            }

            HandlerEvent.EVENT_SYNC_REQUEST_QUEUED -> {
                val update = msg.obj as SyncRequestQueued
                val token = update.token
                // Stale tokens from earlier attempts are ignored, so they cannot overwrite the id
                // used for reply matching.
                if (mActiveToken != null && token == mActiveToken && mIsFetching) {
                    mActiveRequestId = update.requestId
                }
                return true
            }

            HandlerEvent.EVENT_SYNC_REPLY_QUEUED -> {
                val update = msg.obj as SyncRequestQueued
                if (mIsFetching) {
                    val token = update.token
                    if (mActiveToken != null && token == mActiveToken &&
                        update.requestId == mActiveRequestId
                    ) {
                        // Only cancels the timeout and schedules no new one; from here the fetch
                        // ends only through a chunk event or a reset.
                        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                    }
                }
                return true
            }

            HandlerEvent.EVENT_PUT_NOTIFY -> {
                val notify = msg.obj as NimNotifyReplyMsg
                // Keyed by message id, with the buffer limited to MAX_PENDING_NOTIFIES entries.
                NimNotifySyncPolicy.retainRecent(
                    mReadyNotifyMsgCache, notify.mMsgId.toString(), notify, MAX_PENDING_NOTIFIES
                )
                mPendingSync = true
                // Syncs at once unless a fetch is running or a COMMON sync is queued; if it
                // cannot, mPendingSync makes the running or queued sync pick the notify up later.
                if (mIsFetching.not() && mHandler?.hasMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value) != true) {
                    syncMsg()
                }
                return true
            }

            HandlerEvent.EVENT_SYNC_CHUNK -> {
                val chunk = msg.obj as SyncChunk
                val token = chunk.token
                // A chunk with no token does not belong to a notify sync, but its final chunk
                // still triggers a forced sync when notifies are waiting.
                if (token == null) {
                    if (!chunk.more && mPendingSync) {
                        sendMsg(HandlerEvent.EVENT_SYNC_MSG_FORCE)
                    }
                    return true
                }

                if (token != mActiveToken) {
                    // A late final chunk for the token that timed out counts as success: the
                    // queued retry is dropped and the retry state starts over.
                    if (NimNotifySyncPolicy.acceptsLateCompletion(
                        mLastTimedOutToken, mActiveToken, token, chunk.success, chunk.more
                    )) {
                        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value)
                        mLastTimedOutToken = null
                        mRetryCount = 0
                        mPendingStartedAt = 0
                        mPendingSync = mReadyNotifyMsgCache.isNotEmpty()
                        if (mPendingSync) syncMsg()
                    }
                    return true
                }

                if (!chunk.success) {
                    scheduleRetry("reply_failed")
                } else if (chunk.more) {
                    // More pages follow under the same token; the request id is cleared so the
                    // next queued or send report supplies it, and a send-queue timeout guards that
                    // write.
                    mAwaitingWrite = true
                    mActiveRequestId = ""
                    mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                    mHandler?.sendEmptyMessageDelayed(
                        HandlerEvent.EVENT_SYNC_TIME_OUT.value,
                        NimNotifySyncPolicy.sendQueueTimeoutMs()
                    )
                } else {
                    mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                    val completedToken = mActiveToken
                    mActiveToken = null
                    mIsFetching = false
                    mAwaitingWrite = false
                    // For example, a cycle started at 10000 and completed at 12500 gives 2500 ms,
                    // which is at least FETCH_TIMEOUT_DELAY, so it is reported even with no
                    // retries.
                    val elapsed = (SystemClock.elapsedRealtime() - mPendingStartedAt).coerceAtLeast(0)
                    if (mRetryCount > 0 || elapsed >= FETCH_TIMEOUT_DELAY) {
                        IMAccountDataDiagnostics.reportTransport(
                            "notify_sync_complete",
                            mapOf(
                                "account" to mChatMsgHandler.currentAccount,
                                "retry_count" to mRetryCount.toString(),
                                "sync_token" to (completedToken?.toString() ?: ""),
                                "elapsed_ms" to elapsed.toString(),
                                "next_seq" to mChatMsgHandler.mLastSequence.toString(),
                            ))
                    }
                    mRetryCount = 0
                    mPendingStartedAt = 0
                    mLastTimedOutToken = null
                    // Notifies that arrived while fetching were buffered after the earlier clear,
                    // so they start a new sync straight away.
                    mPendingSync = mReadyNotifyMsgCache.isNotEmpty()
                    if (mPendingSync) syncMsg()
                }
                return true
            }

            HandlerEvent.EVENT_RESET_STATE -> {
                LogUtils.i("Nim-Limit-Qps", "handle reset state")
                mActiveToken = null
                mIsFetching = false
                mPendingSync = false
                mActiveRequestId = ""
                mAwaitingWrite = false
                mLastTimedOutToken = null
                mRetryCount = 0
                mPendingStartedAt = 0
                mReadyNotifyMsgCache.clear()
                // Also drops events of these types that were posted after the reset but are still
                // in the queue; FORCE and RESET messages are kept.
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_PUT_NOTIFY.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_CHUNK.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_SEND_RESULT.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_REQUEST_QUEUED.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_REPLY_QUEUED.value)
                return true
            }
        }
    }

    /**
     * Like the other observer callbacks, this only posts to the handler thread, so no state is
     * changed on the caller's thread.
     */
    override fun onEventMsgChunkReceive(more: Boolean, success: Boolean, notifySyncToken: Long?) {
        sendMsg(HandlerEvent.EVENT_SYNC_CHUNK, SyncChunk(more, success, notifySyncToken))
    }

    /**
     * 接收离线通知消息
     */
    override fun onEventMsgNotifyReceive(notify: NimNotifyReplyMsg) {
        sendMsg(HandlerEvent.EVENT_PUT_NOTIFY, notify)
    }

    /**
     * 接收消息离线消息同步handler-初始化
     */
    override fun onEventSyncHandlerInit() {
        LogUtils.i("Nim-Limit-Qps", "onEventSyncHandlerInit")
        // Thread.start can be called only once per instance, so a second init on the same object
        // throws IllegalThreadStateException.
        start()
    }

    /**
     * 接收消息离线消息同步handler-关闭
     */
    override fun onEventSyncHandlerSuspend() {
        LogUtils.i("Nim-Limit-Qps", "onEventSyncHandlerSuspend")
        // Resets the state but does not quit the looper, so the thread stays alive for later
        // events.
        sendMsg(HandlerEvent.EVENT_RESET_STATE)
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()

        // 初始化
        mHandler = Handler(looper, this)
    }

    override fun onNotifySyncRequestQueued(token: Long, requestId: String) {
        sendMsg(HandlerEvent.EVENT_SYNC_REQUEST_QUEUED, SyncRequestQueued(token, requestId))
    }

    override fun onNotifySyncSendResult(
        token: Long,
        requestId: String,
        success: Boolean,
        queueElapsedMs: Long,
        reason: String
    ) {
        sendMsg(
            HandlerEvent.EVENT_SYNC_SEND_RESULT,
            SyncSendResult(token, requestId, success, queueElapsedMs, reason)
        )
    }

    /**
     * 发送message消息
     */
    private fun sendMsg(event: HandlerEvent, payload: Any? = null) {
        // Every event goes through the same queue, so events are handled strictly in the order
        // they were posted.
        val msg = Message().apply {
            what = event.value
            obj = payload
        }

        mHandler?.sendMessage(msg)
    }

    /**
     * 通知缓存优先级控制，同步离线消息
     */
    private fun syncMsg() {
        if (!mPendingSync || mIsFetching) return

        // 过滤重复通知（对应消息已存在于收发缓存中的通知）
        val presentNotify = LinkedHashMap<String, NimNotifyReplyMsg>()
        // A notify is dropped only if its message id is in both the receive cache and the sent
        // cache.
        mReadyNotifyMsgCache.forEach { (key, value) ->
            if (mNimTcpClient.nimCacheManager.isExistReceiveMessage(key) && mNimTcpClient.nimCacheManager
                    .isExistSentMessage(key)
            ) {
                presentNotify[key] = value
            }
        }
        mReadyNotifyMsgCache.entries.removeAll { it.key in presentNotify.keys  }
        // After a failed attempt the buffer is usually empty because it was cleared at send, so
        // mRetryCount greater than 0 keeps the retry going.
        if (mReadyNotifyMsgCache.isEmpty() && mRetryCount == 0) {
            mPendingSync = false
            return
        }
        if (!mPendingSync && mReadyNotifyMsgCache.isEmpty()) {
            mIsFetching = false
            return
        }

        val currentAccount = mChatMsgHandler.currentAccount
        val currentUid = PassportManager.getService(PassportInfoService::class).getUid().toString()

        // 同步未就绪时延迟重试
        if (!mChatMsgHandler.isSyncReady(currentAccount) ||
            !NimNotifySyncPolicy.canSend(
                currentAccount,
                currentUid,
                PassportManager.getService(PassportConnService::class).isLogin(),
                mNimTcpClient.isSocketReadyForSync(currentAccount)
            )
        ) {
            // Not ready: try again in NOT_READY_RETRY_DELAY, replacing any queued COMMON so that
            // only one delayed attempt exists.
            mIsFetching = false
            mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value)
            mHandler?.sendEmptyMessageDelayed(
                HandlerEvent.EVENT_SYNC_MSG_COMMON.value,
                NOT_READY_RETRY_DELAY
            )
            return
        }

        mIsFetching = true
        val token = ++mNextToken
        mActiveToken = token
        mAwaitingWrite = true
        // Set only on the first attempt of a cycle, so the elapsed time in reports covers all
        // retries.
        if (mPendingStartedAt == 0L) {
            mPendingStartedAt = SystemClock.elapsedRealtime()
        }
        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
        // Armed before the send, so a request that never reaches the socket still times out.
        mHandler?.sendEmptyMessageDelayed(HandlerEvent.EVENT_SYNC_TIME_OUT.value, NimNotifySyncPolicy.sendQueueTimeoutMs())

        val syncMsg = NimSyncMsgSendMsg(
            mChatMsgHandler.mLastSequence,
            currentAccount,
            notifySyncToken = token,
        )
        syncMsg.requestId = NimRandomUtils.createRequestId()
        mActiveRequestId = syncMsg.requestId
        // These bound references let the TCP client report the send outcome back here and check
        // whether the token is still active.
        syncMsg.notifySendResult = ::onNotifySyncSendResult
        syncMsg.isNotifyTokenActive = ::isNotifySyncTokenActive
        mNimTcpClient.sendMessage(syncMsg)
        // Cleared only after handing the request off; notifies posted after this are kept for the
        // next cycle.
        mReadyNotifyMsgCache.clear()
    }

    private fun scheduleRetry(reason: String) {
        val failedToken = mActiveToken
        val failedRequestId = mActiveRequestId
        if (reason == "reply_timeout") {
            mLastTimedOutToken = failedToken
            mNimTcpClient.recordSyncReplyTimeout(failedRequestId)
        }
        // A null frame age means no reply frame was seen for that request, which is reported as
        // reply_frame_seen=false.
        val frameAgeMs = mNimTcpClient.syncReplyFrameAgeMs(failedRequestId)
        val replyAccepted = mChatMsgHandler.hasReceivedSyncReply(failedRequestId)

        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
        mActiveToken = null
        mIsFetching = false
        mAwaitingWrite = false
        mPendingSync = true
        // For example, the first failure sets the count to 1; from the sixth failure on it stays
        // at 6, so the delay stops growing wherever retryDelayMs grows with the count.
        mRetryCount = (mRetryCount + 1).coerceAtMost(6)
        val delay = NimNotifySyncPolicy.retryDelayMs(mRetryCount)

        mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value)
        // mPendingSync is already true, so this queued COMMON will run syncMsg even though the
        // buffer is empty.
        mHandler?.sendEmptyMessageDelayed(HandlerEvent.EVENT_SYNC_MSG_COMMON.value, delay)
        IMAccountDataDiagnostics.reportTransport(
            "notify_sync_retry",
            mapOf(
                "account" to mChatMsgHandler.currentAccount,
                "reason" to reason,
                "retry_count" to mRetryCount.toString(),
                "sync_token" to (failedToken?.toString() ?: ""),
                "request_id" to failedRequestId,
                "reply_frame_seen" to (frameAgeMs != null).toString(),
                "reply_frame_age_ms" to (frameAgeMs?.toString() ?: ""),
                "reply_accepted" to replyAccepted.toString(),
                "pending_count" to mReadyNotifyMsgCache.size.toString(),
                "elapsed_ms" to (SystemClock.elapsedRealtime() - mPendingStartedAt).coerceAtLeast(0).toString(),
            ))
    }
}
