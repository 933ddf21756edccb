/*
 * Handles broadcast replies from the server. Each new broadcast is handed to the event observer
 * through callback, acknowledged over the TCP client by its id, and then stored in a small LRU
 * cache. A repeat of any of the last five ids is swallowed without a second callback or ack.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import android.util.LruCache

import com.solvimex.im.nimlib.NimBcMessage
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimBroadcastMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimBroadcastAckMsg

/** 广播消息 */
class NimBroadcastMsgHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    private val mLruMsgCache = LruCache<Long, NimBroadcastMsg>(CACHE_SIZE)

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimBroadcastMsg) {
            // A cached id means this broadcast was already delivered and acknowledged. Returning
            // true still reports it as handled.
            if (mLruMsgCache.get(message.mMsgId) != null) { return true }
            callback {
                NimConfig.eventObserver().onEventBroadcastMessage(
                    NimBcMessage(message.mMsgId, message.mContent, message.mTimeStamp)
                )
            }
            mNimTcpClient.sendMessage(
                NimBroadcastAckMsg(
                    message.mMsgId
                )
            )
            mLruMsgCache.put(message.mMsgId, message)
            return true
        }
        return false
    }

    companion object {
        private const val CACHE_SIZE = 5
    }
}
