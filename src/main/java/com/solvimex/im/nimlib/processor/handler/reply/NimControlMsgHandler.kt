/*
 * Handles control notifications. Each new one is acknowledged with its msgId and cached, then
 * turned into a NimControlMsg carrying opId and dateFormat and posted on the default EventBus.
 * Unlike the broadcast handler, the ack and the cache entry come before delivery, and the post
 * runs on the calling thread rather than through callback.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import android.util.LruCache

import com.solvimex.im.nimlib.NimControlMsg
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimControlNotifyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimControlSendMsg

import org.greenrobot.eventbus.EventBus

/** 控制指令 */
class NimControlMsgHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    private val mLruMsgCache = LruCache<Long, NimImplReplyMsg>(CACHE_SIZE)

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimControlNotifyMsg) {
            // Duplicates among the five most recent ids are dropped but still reported as handled.
            if (mLruMsgCache.get(message.msgId) != null) { return true }
            mNimTcpClient.sendMessage(
                NimControlSendMsg(message.msgId)
            )
            mLruMsgCache.put(message.msgId, message)

            val controlMsg = NimControlMsg().apply {
                opId = message.opId
                dateFormat = message.dateFormat
            }
            EventBus.getDefault().post(controlMsg)
            return true
        }
        return false
    }

    companion object {
        private const val CACHE_SIZE = 5
    }
}
