/*
 * Dispatches the four timeout reply types. An auth timeout notifies the observer and logs the
 * passport service out. A chat timeout reports a send failure. A secret-key timeout resets the
 * connection to idle and reconnects. A local sync timeout reports SYNC_MSG_TIME_OUT. Anything else
 * is returned as not handled.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.framework.passport.PassportConnService
import cn.ixtelix.uki.framework.passport.PassportManager
import cn.ixtelix.uki.nimlib.MessageLocalError
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.NimMessage
import cn.ixtelix.uki.nimlib.NimOnEventObserver
import cn.ixtelix.uki.nimlib.SyncMessageError
import cn.ixtelix.uki.nimlib.core.MsgState
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutAuthMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutChatMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutSecretKeyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutSyncLocalMsg

import com.blankj.utilcode.util.LogUtils

/**
 * @description: 超时消息处理
 */
class NimTimeOutMsgHandler(private val mNimTcpClient: NimTcpClient) :
    NimIReplyMsgHandler {

    /**
     * Picks the failure code for a chat timeout by checking causes in order. Without a successful
     * keyed connection the cause is no connection; otherwise a logged-out passport means no login;
     * only then is it a plain timeout. For example, a connected, logged-in client gets
     * SEND_MSG_TIME_OUT.
     */
    private fun parseCode(): MessageLocalError {
        if (mNimTcpClient.connectState != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY) {
            return MessageLocalError.SEND_MSG_NO_CONNECT
        } else if (PassportManager.getService(PassportConnService::class).isLogout()) {
            return MessageLocalError.SEND_MSG_NO_LOGIN_STATE
        } else {
            return MessageLocalError.SEND_MSG_TIME_OUT
        }
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimTOutAuthMsg) {
            LogUtils.F("Nim-Timeout", "dispatch auth request time out")
            callback { NimConfig.eventObserver().onEventLoginTimeout() }
            PassportManager.getService(PassportConnService::class).logout()
            return true
        } else if (message is NimTOutChatMsg) {
            LogUtils.F("Nim-Timeout", "dispatch chat message time out $message")
            callback {
                // Unlike the ack and task-exit handlers, the cache lookup and removal happen
                // inside callback, and the timeout timer is not touched here.
                val sendingMessage =
                    mNimTcpClient.nimCacheManager.removeSendingMessage(message.mMsg.sequence)
                if (sendingMessage != null) {
                    sendingMessage.state = MsgState.MSG_STATE_SEND_FAILURE
                    NimConfig.eventObserver().onEventSendMsgFail(sendingMessage, parseCode().code)
                } else {
                    //缓存中已无该消息时，根据超时报文重建消息体
                    val msg = NimMessage.Builder()
                        .msgType(message.mMsg.mType)
                        .chatType(message.mMsg.mChatType)
                        .state(MsgState.MSG_STATE_SEND_FAILURE)
                        .content(message.mMsg.mContent)
                        .receiverId(message.mMsg.mTo)
                        .build()
                    NimConfig.eventObserver().onEventSendMsgFail(msg, parseCode().code)
                }
            }
            return true
        } else if (message is NimTOutSecretKeyMsg) {
            LogUtils.F("Nim-Timeout", "dispatch secret key message time out")
            // The state goes back to idle before connect(true), so the reconnect starts from idle
            // rather than a half-keyed state.
            mNimTcpClient.connectionStatusChanged(NimOnEventObserver.ConnState.CONNECT_STATE_IDLE)
            mNimTcpClient.connect(true)
            return true
        } else if (message is NimTOutSyncLocalMsg) {
            LogUtils.F("Nim-Timeout", "dispatch local sync message time out")
            // Unlike the other branches, this observer call is made directly rather than through
            // callback.
            NimConfig.eventObserver().onEventSyncMessageFail(
                SyncMessageError.SYNC_MSG_TIME_OUT.code,
                SyncMessageError.SYNC_MSG_TIME_OUT.msg
            )
            return true
        } else {
            return false
        }
    }
}
