/*
 * Resolves a server ack for a sent chat message. The ack's sequence number first clears the
 * pending timeout entry, then pulls the matching message from the sending cache. Status 0 marks it
 * sent, stores the server message id and moves it into the sent cache. Any other status marks it
 * failed and reports that status as the failure code. Acks whose sequence has no sending entry are
 * still consumed but produce no event.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.MsgState
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimServerAckReplyMsg

import com.blankj.utilcode.util.LogUtils

/**
 * @description: 服务端消息发送结果报文解析
 */
class NimServerReportHandler(
    private val mTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    companion object {
        const val TAG = "UkiNimServerReportHandler"
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimServerAckReplyMsg) {
            mTcpClient.msgTimeoutTimerManager.removeChatPool(message.mSeq)
            val sendingMessage = mTcpClient.nimCacheManager.removeSendingMessage(message.mSeq)
            if (sendingMessage != null) {
                if (message.mStatus == 0) {
                    sendingMessage.state = MsgState.MSG_STATE_SENT
                    sendingMessage.msgId = message.mMsgId.toString()
                    mTcpClient.nimCacheManager.cacheSentMessage(sendingMessage)
                    LogUtils.F(TAG, "发送成功 : $sendingMessage")
                    callback {
                        NimConfig.eventObserver().onEventSendMsgSuccess(sendingMessage)
                    }
                } else {
                    // Failure still records the server msgId but does not move the message into
                    // the sent cache, and the raw status is passed on unchanged as the failure
                    // code.
                    sendingMessage.state = MsgState.MSG_STATE_SEND_FAILURE
                    sendingMessage.msgId = message.mMsgId.toString()
                    LogUtils.F(TAG, "发送失败 : $sendingMessage 原因 : ${message.mStatus}")
                    callback {
                        NimConfig.eventObserver().onEventSendMsgFail(sendingMessage, message.mStatus)
                    }
                }
            }

            return true
        }
        return false
    }
}
