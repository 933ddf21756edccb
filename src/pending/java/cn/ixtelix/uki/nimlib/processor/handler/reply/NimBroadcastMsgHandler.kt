/*
 * Handles broadcast replies by screening out repeats, reporting new ones to the configured event
 * observer as a NimBcMessage, then acknowledging them to the server. Any other message type
 * returns false, so execute can be tried against other handlers. Within each message, the observer
 * callback is queued before the ack is sent and before the id is cached.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import android.util.LruCache

import cn.ixtelix.uki.nimlib.NimBcMessage
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimBroadcastMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimBroadcastAckMsg

class NimBroadcastMsgHandler constructor(private val mNimTcpClient: NimTcpClient) :
    NimIReplyMsgHandler {

    /**
     * Holds only the five most recent broadcast ids, so duplicate suppression covers only recent
     * redeliveries; an id pushed out of the cache is treated as new again.
     */
    private val mLruMsgCache = LruCache<Long, NimBroadcastMsg>(CACHE_SIZE)

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimBroadcastMsg) {
            val hasCache = mLruMsgCache[message.mMsgId] != null

            // A repeat is reported as handled but gets no second callback and no second ack.
            if (hasCache) {
                return true
            }

            callback {
                NimConfig.eventObserver()
                    .onEventBroadcastMessage(
                        NimBcMessage(
                            message.mMsgId,
                            message.mContent,
                            message.mTimeStamp
                        )
                    )
            }
            mNimTcpClient.sendMessage(NimBroadcastAckMsg(message.mMsgId))
            mLruMsgCache.put(message.mMsgId, message)
            return true
        }

        return false
    }

    companion object {
        private const val CACHE_SIZE = 5
    }

}
