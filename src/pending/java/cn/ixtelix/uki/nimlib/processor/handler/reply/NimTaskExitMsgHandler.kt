/*
 * Handles the server's report that a prerequisite task exited, treating it as a send failure for
 * the message whose sequence it carries. Like the ack path, it clears that sequence's timeout and
 * removes it from the sending cache. It then marks the message failed and reports the local
 * SEND_MSG_PRE_TASK_EXIT code instead of a server status.
 */
package cn.ixtelix.uki.nimlib.processor.handler.reply

import cn.ixtelix.uki.nimlib.MessageLocalError
import cn.ixtelix.uki.nimlib.NimConfig
import cn.ixtelix.uki.nimlib.core.MsgState
import cn.ixtelix.uki.nimlib.core.NimTcpClient
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimImplReplyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTaskExitMsg

import com.blankj.utilcode.util.LogUtils

/**
 * 服务端报依赖的前置任务退出
 */
class NimTaskExitMsgHandler(
    private val mNimTcpClient: NimTcpClient
) : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimTaskExitMsg) {
            LogUtils.F("Nim-Message", "dispatch chat message (task exit) $message")
            mNimTcpClient.msgTimeoutTimerManager.removeChatPool(message.mMsg.sequence)
            val sendingMessage = mNimTcpClient.nimCacheManager.removeSendingMessage(message.mMsg.sequence)
            if (sendingMessage != null) {
                sendingMessage.state = MsgState.MSG_STATE_SEND_FAILURE
                // Logs under NimServerReportHandler's tag so both failure paths share one log tag;
                // msgId is left unchanged here.
                LogUtils.F(NimServerReportHandler.TAG, "发送失败 : $sendingMessage 原因 : 前置任务退出")
                callback {
                    NimConfig.eventObserver().onEventSendMsgFail(
                        sendingMessage,
                        MessageLocalError.SEND_MSG_PRE_TASK_EXIT.code
                    )
                }
            }
            return true
        }
        return false
    }
}
