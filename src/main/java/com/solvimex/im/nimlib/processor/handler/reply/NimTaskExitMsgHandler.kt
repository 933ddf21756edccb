/*
 * Handles the reply that says the task a chat send depended on has exited. It clears the timeout
 * tracking for the message's sequence, then marks any still-cached sending message as failed and
 * reports it to the event observer with the pre-task-exit error code. Any other reply type returns
 * false.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTaskExitMsg

internal class NimTaskExitMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler {

    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimTaskExitMsg) {
            LogUtils.i(TAG, "dispatch chat message (task exit) $message")
            
            // Timeout tracking is removed whether or not a cached sending message is found.
            mNimTcpClient.msgTimeoutTimerManager.removeChatPool(message.mMsg.sequence)
            
            // If no sending message is cached for this sequence, nothing is logged or reported.
            mNimTcpClient.nimCacheManager.removeSendingMessage(message.mMsg.sequence)?.let {
                it.state = MsgState.MSG_STATE_SEND_FAILURE
                LogUtils.i("UkiNimServerReportHandler", "发送失败 : $it 原因 : 前置任务退出")
                callback({
                    NimConfig.eventObserver().onEventSendMsgFail(it, MessageLocalError.SEND_MSG_PRE_TASK_EXIT.code)
                })
            }
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "Nim-Message"
    }
}
