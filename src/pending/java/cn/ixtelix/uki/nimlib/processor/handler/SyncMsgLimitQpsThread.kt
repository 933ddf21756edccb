/*
 * Rate-limits message sync requests on its own looper thread. Events from other threads are posted
 * as messages, and handleMessage, running on that thread, decides when to send a
 * NimSyncMsgSendMsg. Notifies are cached by message id, and syncMsg drops those whose message is
 * already in both the receive and sent caches. It sends one sync request only if any notifies
 * remain, then arms a timeout that re-runs the check. onEventSyncHandlerInit must come first,
 * because it starts the thread and nothing can be queued before the looper exists.
 */
package cn.ixtelix.uki.nimlib.processor.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Message

import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimNotifyReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncMsgSendMsg
import cn.ixtelix.uki.nimlib.log.NimLogger
import cn.ixtelix.uki.nimlib.processor.handler.reply.NimChatMsgHandler

import com.blankj.utilcode.util.LogUtils

internal class SyncMsgLimitQpsThread(
    private val mChatMsgHandler: NimChatMsgHandler,
    private val mNimTcpClient: NimTcpClient
) : HandlerThread("SyncMsgLimitQpsThread"), Handler.Callback, SyncMsgEventObserver {

    /**
     * Null until onLooperPrepared; until then every ?. call here does nothing, so events sent
     * before start are lost.
     */
    private var mHandler: Handler? = null
    /**
     * Written only on the handler thread, by syncMsg and by the reset event.
     */
    private var mIsFetching = false
    private var mIsSyncing = false
    /**
     * Keyed by the notify's mMsgId as a string, so a second notify with the same id replaces the
     * first.
     */
    private val mReadyNotifyMsgCache = HashMap<String, NimNotifyReplyMsg>()

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        mHandler = Handler(looper, this)
    }

    private fun sendMsg(handlerEvent: HandlerEvent, data: NimNotifyReplyMsg? = null) {
        LogUtils.F(NimLogger.TAG_LIMIT_QPS, "limit qps sync thread send msg $handlerEvent")
        val message = Message()
        message.what = handlerEvent.value
        message.obj = data
        mHandler?.sendMessage(message)
    }

    override fun handleMessage(msg: Message): Boolean {
        val handlerEvent = HandlerEvent.fromInt(msg.what)
        return when (handlerEvent) {
            HandlerEvent.EVENT_SYNC_MSG_COMMON -> {
                LogUtils.F(NimLogger.TAG_LIMIT_QPS, "handle pull msg $mIsFetching")
                // While a request is outstanding, a common sync is skipped; the timeout or a force
                // event runs the check later.
                if (!mIsFetching) {
                    syncMsg(this)
                }
                true
            }
            HandlerEvent.EVENT_SYNC_MSG_FORCE -> {
                LogUtils.F(NimLogger.TAG_LIMIT_QPS, "handle pull msg force")
                syncMsg(this)
                true
            }
            HandlerEvent.EVENT_SYNC_TIME_OUT -> {
                LogUtils.F(NimLogger.TAG_LIMIT_QPS, "handle event timeout")
                syncMsg(this)
                true
            }
            HandlerEvent.EVENT_PUT_NOTIFY -> {
                LogUtils.F(NimLogger.TAG_LIMIT_QPS, "handle put notify")
                val notify = msg.obj as NimNotifyReplyMsg
                // The notify is cached even while fetching, so the next syncMsg run picks it up.
                mReadyNotifyMsgCache[notify.mMsgId.toString()] = notify
                if (!mIsFetching) {
                    syncMsg(this)
                }
                true
            }
            HandlerEvent.EVENT_RESET_STATE -> {
                LogUtils.F(NimLogger.TAG_LIMIT_QPS, "handle reset state")
                mIsFetching = false
                mReadyNotifyMsgCache.clear()
                // Queued common, notify and timeout events are dropped, so nothing from before the
                // suspend can trigger a sync.
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_MSG_COMMON.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_PUT_NOTIFY.value)
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                true
            }
        }
    }

    override fun onEventMsgChunkReceive(more: Boolean) {
        LogUtils.F(NimLogger.TAG_LIMIT_QPS, "onEventMsgChunkReceive more : $more mIsSyncing : $mIsSyncing")
        // The timeout is re-armed only on the first chunk of a run that has more set; a chunk
        // without more ends the run and forces a check.
        mIsSyncing = if (more) {
            if (!mIsSyncing) {
                mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                mHandler?.sendEmptyMessageDelayed(HandlerEvent.EVENT_SYNC_TIME_OUT.value, FETCH_TIMEOUT_DELAY)
            }
            true
        } else {
            sendMsg(HandlerEvent.EVENT_SYNC_MSG_FORCE)
            false
        }
    }

    override fun onEventMsgNotifyReceive(notify: NimNotifyReplyMsg) {
        LogUtils.F(NimLogger.TAG_LIMIT_QPS, "onEventMsgNotifyReceive")
        sendMsg(HandlerEvent.EVENT_PUT_NOTIFY, notify)
    }

    override fun onEventSyncHandlerInit() {
        LogUtils.F(NimLogger.TAG_LIMIT_QPS, "onEventSyncHandlerInit")
        start()
    }

    override fun onEventSyncHandlerSuspend() {
        LogUtils.F(NimLogger.TAG_LIMIT_QPS, "onEventSyncHandlerSuspend")
        sendMsg(HandlerEvent.EVENT_RESET_STATE)
    }

    internal enum class HandlerEvent(val value: Int) {

        EVENT_SYNC_MSG_COMMON(101),
        EVENT_SYNC_MSG_FORCE(102),
        EVENT_SYNC_TIME_OUT(103),
        EVENT_PUT_NOTIFY(104),
        EVENT_RESET_STATE(105);

        companion object {

            /**
             * Throws NoSuchElementException for a what outside 101 to 105.
             */
            fun fromInt(value: Int) = values().first { it.value == value }
        }
    }

    companion object {

        const val FETCH_TIMEOUT_DELAY = 500L

        private fun syncMsg(thread: SyncMsgLimitQpsThread) {
            val consumeNotifyMsgMap = LinkedHashMap<String, NimNotifyReplyMsg>()
            // Example: the cache holds ids 7 and 8, and only 7 exists in both the receive and sent
            // caches. 7 is consumed and 8 remains, so fetching becomes true, a 500 ms timeout is
            // armed and one sync request with mLastSequence is sent.
            for ((id, notify) in thread.mReadyNotifyMsgCache) {
                val isExistMsg = thread.mNimTcpClient.nimCacheManager.isExistReceiveMessage(id) &&
                        thread.mNimTcpClient.nimCacheManager.isExistSentMessage(id)
                if (isExistMsg) {
                    consumeNotifyMsgMap[id] = notify
                }
            }
            val readyNotifyMsgCache = thread.mReadyNotifyMsgCache
            readyNotifyMsgCache.entries.removeAll { entry -> consumeNotifyMsgMap.keys.contains(entry.key) }
            // An empty remainder clears the flag; this is how a timeout run after a request ends
            // the fetching state, because the cache was cleared when the request was sent.
            thread.mIsFetching = readyNotifyMsgCache.isNotEmpty()
            LogUtils.F(NimLogger.TAG_LIMIT_QPS, "sync message fetching ${thread.mIsFetching}")
            if (thread.mIsFetching) {
                for (entry in readyNotifyMsgCache.entries) {
                    LogUtils.F(NimLogger.TAG_LIMIT_QPS, "notify cache $entry")
                }
                thread.mHandler?.removeMessages(HandlerEvent.EVENT_SYNC_TIME_OUT.value)
                thread.mHandler?.sendEmptyMessageDelayed(HandlerEvent.EVENT_SYNC_TIME_OUT.value, FETCH_TIMEOUT_DELAY)
                val nimSyncMsgSendMsg = NimSyncMsgSendMsg(thread.mChatMsgHandler.mLastSequence)
                thread.mNimTcpClient.sendMessage(nimSyncMsgSendMsg)
                // Cleared after sending, so the next run (normally the timeout) sees an empty
                // cache unless new notifies have arrived.
                thread.mReadyNotifyMsgCache.clear()
            }
        }
    }

}
