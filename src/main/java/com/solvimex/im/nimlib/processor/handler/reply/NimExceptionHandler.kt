/*
 * Turns a send-failure reply into a callback to the event observer. The failed message is looked
 * up among sending messages by its sequence; if absent, it is rebuilt from the reply's type, chat
 * type, content and receiver. A network speed check then runs, and only when it reports does the
 * observer receive the message, an error code from parseCode and the measured speed.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.manager.NimNetSpeedManager
import com.solvimex.im.nimlib.core.protomsgs.reply.NimExceptionMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg

/** 发送消息超时、失败 */
class NimExceptionHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    /**
     * Picks the error reason in priority order: no keyed connection first, then a logged-out
     * passport, otherwise a timeout. It is called inside the callback block, so it reflects state
     * when that block runs, not when the exception arrived.
     */
    internal fun parseCode(): MessageLocalError {
        return if (mNimTcpClient.getConnectState() != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            MessageLocalError.SEND_MSG_NO_CONNECT
        } else if (PassportManager.getService(PassportConnService::class).isLogout()) {
            MessageLocalError.SEND_MSG_NO_LOGIN_STATE
        } else {
            MessageLocalError.SEND_MSG_TIME_OUT
        }
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimExceptionMsg) {
            LogUtils.i("Nim-Msg-Exception", "dispatch chat message (exception occur) $message")
            val nimCacheManager = mNimTcpClient.nimCacheManager

            var nimMsg = nimCacheManager.getSendingMessage(message.mMsg.sequence)
            if (nimMsg == null) {
                val nimMessageBuilder = NimMessage.Builder()
                nimMessageBuilder.msgType(message.mMsg.mType).chatType(message.mMsg.mChatType)
                    .content(message.mMsg.mContent).receiverId(message.mMsg.mTo)
                nimMsg = nimMessageBuilder.build()
            }
            NimTcpClient.netSpeedManager.checkNetSpeed(object : NimNetSpeedManager.OnNetSpeedListener {
                override fun netSpeed(kbs: Long) {
                    callback { NimConfig.eventObserver().onEventSendMsgException(nimMsg, parseCode().code, kbs) }
                }
            })
            return true
        }
        return false
    }
}
