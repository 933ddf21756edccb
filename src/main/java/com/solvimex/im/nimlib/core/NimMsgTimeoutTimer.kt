/*
 * Runs the resend-and-timeout cycle for one outgoing message. On construction it schedules a
 * repeating task at the message's own resend interval, tied to the connection generation current
 * at that moment. Each tick first stops if the connection has since changed. It also bails out if
 * a sync request already has its reply, or if a chat message is waiting for IM login. Only after
 * those checks does it count an attempt and resend. Once the message's limit is reached, it
 * dispatches a type-specific timeout reply and asks the tcp client's timer manager to remove this
 * timer.
 */
package com.solvimex.im.nimlib.core

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nimlib.core.protomsgs.reply.NimExceptionMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutAuthMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutChatMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutSecretKeyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutSyncLocalMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimAuthSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimBaseSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimChatSendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimKeySendMsg
import com.solvimex.im.nimlib.core.protomsgs.send.NimSyncMsgLocalMsg
import java.util.Timer
import java.util.TimerTask

/**
 * 消息超时重发定时器
 *
 * @property mTcpClient NimTcpClient tcp
 * @property mMsg NimBaseSendMsg 发送的消息
 */
class NimMsgTimeoutTimer(
    private val mTcpClient: NimTcpClient,
    val mMsg: NimBaseSendMsg,
    delay: Long
) :
    Timer() {
        /**
         * Captured once, so every tick and every dispatched reply belongs to the connection this
         * message was sent on; ticks that fire after the generation changes are ignored.
         */
        private val connectionGeneration = mTcpClient.currentConnectionGeneration()

        private val mTask: MsgTimeoutTask = MsgTimeoutTask()
        private var mCurrentResendCount = 0  //当前总超时次数

        inner class MsgTimeoutTask : TimerTask() {
            override fun run() {
                if (!mTcpClient.isCurrentConnectionGeneration(connectionGeneration)) {
                    LogUtils.i("Nim-Timeout", "ignore stale session timeout: ${mMsg.javaClass.simpleName}")
                    // Inside the inner task, cancel() resolves to TimerTask.cancel, so only this
                    // task stops ticking; the Timer's own thread is not cancelled here.
                    cancel()
                    return
                }
                //已经收到离线消息同步回复，不再处理超时
                if (mMsg is NimSyncMsgLocalMsg) {
                    // Returns before the counter increments, so a sync request whose reply has
                    // arrived keeps ticking but never moves toward its limits.
                    if (mTcpClient.msgProcessor.chatMsgHandler?.hasReceivedSyncReply(mMsg.requestId) == true) {
                        return
                    }
                }
                // While IM is not logged in, chat timeouts are deferred and the connection is ensured instead.
                if (mMsg is NimChatSendMsg) {
                    val isLogin = PassportManager.getService(PassportConnService::class).isNotLogin()
                    // The flag holds the result of isNotLogin(); while it is true, each chat tick
                    // only asks for a connection and returns uncounted.
                    if (isLogin) {
                        LogUtils.i(
                            "Nim-Timeout",
                            "defer chat timeout while IM is not login type=${mMsg.javaClass.simpleName} sequence=${mMsg.sequence}"
                        )
                        mTcpClient.ensureConnection(
                            reason = "message_timeout_deferred"
                        )
                        return
                    }
                }
                // Only ticks that pass the checks above count. Example: if timeoutExceptionCount()
                // is 2 and timeoutResendMsgCount() is 3, tick 1 resends, tick 2 dispatches the
                // exception message and resends, and tick 3 dispatches the timeout.
                mCurrentResendCount++

                //达到异常通知次数时，chat消息通知异常消息
                if (mCurrentResendCount == mMsg.timeoutExceptionCount()) {
                    // The equality test above makes the exception notice fire on one count only;
                    // if it equals the resend limit, the exception and the timeout replies go out
                    // on the same tick.
                    if (mMsg is NimChatSendMsg) {
                        val exceptionMsg = NimExceptionMsg(mMsg)
                        mTcpClient.msgDispatcher.receivedNetworkMsg(
                            exceptionMsg,
                            connectionGeneration = connectionGeneration,
                        )
                    }
                }

                //达到最大重发次数，通知上层超时
                if (mCurrentResendCount >= mMsg.timeoutResendMsgCount()) {
                    LogUtils.i("Nim-Timeout", "timeout retry count max type=${mMsg.javaClass.simpleName} sequence=${mMsg.sequence}")
                    // Only these four send types get a timeout reply and a removal call; any other
                    // type matches no branch, so this tick does nothing and sends no resend.
                    when (mMsg) {
                        is NimAuthSendMsg -> {
                            mTcpClient.msgDispatcher.receivedNetworkMsg(
                                NimTOutAuthMsg(),
                                connectionGeneration = connectionGeneration,
                            )
                            mTcpClient.msgTimeoutTimerManager.removeAuthTimer()
                        }
                        is NimChatSendMsg -> {
                            mTcpClient.msgDispatcher.receivedNetworkMsg(
                                NimTOutChatMsg(mMsg),
                                connectionGeneration = connectionGeneration,
                            )
                            mTcpClient.msgTimeoutTimerManager.removeChatPool(mMsg.sequence)
                        }
                        is NimKeySendMsg -> {
                            mTcpClient.msgDispatcher.receivedNetworkMsg(
                                NimTOutSecretKeyMsg(),
                                connectionGeneration = connectionGeneration,
                            )
                            mTcpClient.msgTimeoutTimerManager.removeSecretKeyTimer()
                        }
                        is NimSyncMsgLocalMsg -> {
                            mTcpClient.msgDispatcher.receivedNetworkMsg(
                                NimTOutSyncLocalMsg(mMsg),
                                connectionGeneration = connectionGeneration,
                            )
                            mTcpClient.msgTimeoutTimerManager.removeSyncMsgTimer()
                        }
                    }
                } else {
                    LogUtils.i("Nim-Timeout", "timeout resend type=${mMsg.javaClass.simpleName} sequence=${mMsg.sequence}")
                    // Sends the same message object again, so the retry carries the same sequence
                    // that timeout removal uses.
                    mTcpClient.sendMessage(mMsg, false)
                }
            }
        }

        init {
            // Runs after the property initializers above, so mTask and connectionGeneration are
            // set before scheduling; with a period, java.util.Timer first runs after delay ms,
            // then repeats with a fixed delay between runs.
            schedule(mTask, delay, mMsg.timeoutResendMsgInterval())
        }
    }
