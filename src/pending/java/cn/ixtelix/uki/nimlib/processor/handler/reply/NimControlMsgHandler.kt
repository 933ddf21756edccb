/*
 * Handles control notifications by skipping ids seen recently, acknowledging new ones, and posting
 * a NimControlMsg that carries opId and dateFormat on the default EventBus. Other message types
 * return false.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import android.util.LruCache

import cn.ixtelix.uki.nimlib.NimControlMsg
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimControlNotifyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimControlSendMsg

import org.greenrobot.eventbus.EventBus

class NimControlMsgHandler(private val mNimTcpClient: NimTcpClient) :
    NimIReplyMsgHandler {
    /**
     * Remembers the five most recent control ids. Within that window, a redelivery returns true
     * without a second ack or post.
     */
    private val mLruMsgCache = LruCache<Long, NimImplReplyMsg>(CACHE_SIZE)
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimControlNotifyMsg) {
            val hasCache = mLruMsgCache[message.msgId] != null
            if (hasCache) {
                return true
            }
            // The ack and the cache entry come before the post.
            mNimTcpClient.sendMessage(NimControlSendMsg(message.msgId))
            mLruMsgCache.put(message.msgId, message)

            val msg = NimControlMsg()
            msg.opId = message.opId
            msg.dateFormat = message.dateFormat
            EventBus.getDefault().post(msg)
            return true
        }
        return false
    }

    companion object {
        private const val CACHE_SIZE = 5
    }

}
