/*
 * Runs one Timer per sent message. After the start delay it fires at the message's resend interval
 * and resends the message each time. Once the resend count is reached, it posts a timeout reply
 * through the client's dispatcher. It then asks the timer manager to drop the timer for that kind
 * of message. A chat message can also raise an exception notice once, partway through its retries.
 */
package cn.ixtelix.uki.nimlib.core

import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimExceptionMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutAuthMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutChatMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutSecretKeyMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.reply.NimTOutSyncLocalMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimAuthSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimBaseSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimChatSendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimKeySendMsg
import cn.ixtelix.uki.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg

import com.blankj.utilcode.util.LogUtils

import java.util.Timer
import java.util.TimerTask

/**
 * 含消息重试功能的 消息发送 task
 */
class NimMsgTimeoutTimer(
    private val mTcpClient: NimTcpClient,
    val mMsg: NimBaseSendMsg,
    delay: Long
) : Timer() {
    private val mTask = MsgTimeoutTask()
    /**
     * Counts firings of this timer, not successful sends.
     */
    private var mCurrentResendCount = 0

    init {
        // Scheduling happens in the constructor, so the timer starts as soon as it is created.
        schedule(mTask, delay, mMsg.timeoutResendMsgInterval())
    }

    inner class MsgTimeoutTask : TimerTask() {

        override fun run() {
            // The count goes up before it is checked. With a resend count of 3, firings 1 and 2
            // resend and firing 3 reports the timeout.
            mCurrentResendCount++
            if (mCurrentResendCount == mMsg.timeoutExceptionCount() && mMsg is NimChatSendMsg) {
                mTcpClient.msgDispatcher.receivedMsg(NimExceptionMsg(mMsg))
            }
            // This task does not cancel itself; it stops only through the manager calls below.
            if (mCurrentResendCount >= mMsg.timeoutResendMsgCount()) {
                LogUtils.F("Nim-Timeout", "time out count max : $mMsg")
                when (mMsg) {
                    // 登录超时
                    is NimAuthSendMsg -> {
                        mTcpClient.msgDispatcher.receivedMsg(NimTOutAuthMsg())
                        mTcpClient.msgTimeoutTimerManager.removeAuthTimer()
                    }
                    // 聊天消息发送超时
                    is NimChatSendMsg -> {
                        mTcpClient.msgDispatcher.receivedMsg(NimTOutChatMsg(mMsg))
                        // Chat timers are removed by sequence because several chat messages can be
                        // waiting at once.
                        mTcpClient.msgTimeoutTimerManager.removeChatPool(mMsg.sequence)
                    }
                    // 秘钥交换超时
                    is NimKeySendMsg -> {
                        mTcpClient.msgDispatcher.receivedMsg(NimTOutSecretKeyMsg())
                        mTcpClient.msgTimeoutTimerManager.removeSecretKeyTimer()
                    }
                    // 本地同步到服务器超时
                    is NimSyncMsgLocalMsg -> {
                        mTcpClient.msgDispatcher.receivedMsg(NimTOutSyncLocalMsg())
                        mTcpClient.msgTimeoutTimerManager.removeSyncMsgTimer()
                    }
                    else -> {
                        // 不做处理
                    }
                }
            } else {
                LogUtils.F("Nim-Timeout", "time out resend message $mMsg")
                mTcpClient.sendMessage(mMsg, false)
            }
        }
    }
}
