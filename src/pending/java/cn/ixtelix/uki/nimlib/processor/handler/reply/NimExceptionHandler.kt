/*
 * Turns an exception reply for a sent chat message into a send-failure event for the observer.
 * execute first finds the message being sent in the client's cache by the reply's sequence, or
 * rebuilds one from the reply when the cache has none. It then starts a network speed check, and
 * its listener reports the message, a code from parseCode and the measured speed through callback.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.nimlib.MessageLocalError
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.manager.NimNetSpeedManager
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimExceptionMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg

import com.blankj.utilcode.util.LogUtils

class NimExceptionHandler(
        private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    /**
     * Checks run in a fixed order, so a client that is both disconnected and logged out yields
     * SEND_MSG_NO_CONNECT; timeout is the fallback when neither applies.
     */
    private fun parseCode() : MessageLocalError {
        if (mNimTcpClient.connectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY){
            return MessageLocalError.SEND_MSG_NO_CONNECT
        }

        if (PassportManager.getService(PassportConnService::class).isLogout()){
            return MessageLocalError.SEND_MSG_NO_LOGIN_STATE
        }

        return MessageLocalError.SEND_MSG_TIME_OUT
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimExceptionMsg){
            LogUtils.F("Nim-Msg-Exception", "dispatch chat message (exception occur) $message")
            var nimMessage : NimMessage? = null
            val nimCacheManager = mNimTcpClient.nimCacheManager
            // The cache is keyed by the sequence the reply carries back.
            nimMessage = nimCacheManager.getSendingMessage(message.mMsg.sequence)
            if (nimMessage == null) {
                // The rebuilt message holds only the type, chat type, content and receiver copied
                // from the reply.
                val builder = NimMessage.Builder()
                builder.msgType(message.mMsg.mType)
                        .chatType(message.mMsg.mChatType)
                        .content(message.mMsg.mContent)
                        .receiverId(message.mMsg.mTo)
                nimMessage = builder.build()
            }
            mNimTcpClient.netSpeedManager.checkNetSpeed(object : NimNetSpeedManager.OnNetSpeedListener {
                override fun netSpeed(kbs: Long) {
                    callback {
                        // parseCode runs inside the speed listener, so the code reflects
                        // connection and login state when the speed result arrives, not when the
                        // reply came in.
                        NimConfig.eventObserver().onEventSendMsgException(nimMessage, parseCode().code, kbs) }
                    }
                })
            return true
        }
        return false
    }
}
