/*
 * Turns timeout replies for four kinds of request into client reactions. An auth timeout logs the
 * passport service out and asks the TCP client to restore the connection. A secret-key timeout
 * resets the state to idle and reconnects. Chat and local-sync timeouts are sent to diagnostics
 * and then reported as failures through the event observer. Observer calls are wrapped in
 * callback, and any other reply makes execute return false.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.passport.PassportConnService
import com.solvimex.im.framework.passport.PassportManager
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.MessageLocalError
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.NimOnEventObserver
import com.solvimex.im.nimlib.SyncMessageError
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutAuthMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutChatMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutSecretKeyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimTOutSyncLocalMsg
import com.solvimex.im.nimlib.dispatcher.NimSyncMsgDispatcher

internal class NimTimeOutMsgHandler(private val mNimTcpClient: NimTcpClient) : NimIReplyMsgHandler {

    /**
     * Picks the failure code for a timed-out chat send by checking causes in order: a missing
     * keyed connection wins over being logged out, which wins over a plain timeout. For example, a
     * logged-out user on a keyed connection gets SEND_MSG_NO_LOGIN_STATE, while the same user
     * without one gets SEND_MSG_NO_CONNECT.
     */
    private fun parseCode(): MessageLocalError {
        return when {
            mNimTcpClient.getConnectState() != NimOnEventObserver.ConnState.CONNECT_STATE_SUCCESS_WITH_KEY -> {
                MessageLocalError.SEND_MSG_NO_CONNECT
            }
            PassportManager.getService(PassportConnService::class).isLogout() -> {
                MessageLocalError.SEND_MSG_NO_LOGIN_STATE
            }
            else -> {
                MessageLocalError.SEND_MSG_TIME_OUT
            }
        }
    }

    override fun execute(message: NimImplReplyMsg): Boolean {
        when (message) {
            is NimTOutAuthMsg -> {
                LogUtils.i("Nim-Timeout", "dispatch auth request time out")
                IMAccountDataDiagnostics.reportTransport("auth_timeout")
                callback({
                    NimConfig.eventObserver().onEventLoginTimeout()
                })
                // Logout runs before ensureConnection, so the reconnect tagged auth_timeout is
                // requested after the passport state is already logged out.
                PassportManager.getService(PassportConnService::class).let {
                    it.logout()
                }
                mNimTcpClient.ensureConnection("auth_timeout")
            }
            is NimTOutChatMsg -> {
                LogUtils.i("Nim-Timeout", "dispatch chat message time out $message")
                // Latency is looked up by both sequence and request id. A null latency, sequence
                // or request id is sent to diagnostics as an empty string rather than being
                // dropped.
                val latencyMs = mNimTcpClient.consumeSendLatency(
                    message.mMsg.sequence,
                    message.mMsg.requestId
                )
                IMAccountDataDiagnostics.reportTransport(
                    "chat_timeout",
                    mapOf(
                        "sequence" to (message.mMsg.sequence ?: ""),
                        "request_id" to (message.mMsg.requestId ?: ""),
                        "message_type" to message.mMsg.javaClass.simpleName,
                        "write_to_timeout_ms" to (latencyMs?.toString() ?: "")
                    )
                )
                // The cached sending message is preferred, so the observer gets that object with
                // its state set to failed. The code comes from parseCode inside the callback, so
                // it reflects the connection and login state at the moment the callback runs.
                callback({
                    mNimTcpClient.nimCacheManager.removeSendingMessage(message.mMsg.sequence)
                        ?.let {
                            it.state = MsgState.MSG_STATE_SEND_FAILURE
                            NimConfig.eventObserver().onEventSendMsgFail(it, parseCode().code)
                        } ?: kotlin.run {
                        // No cached sending message: rebuild a failed message from the timed-out request
                        NimConfig.eventObserver().onEventSendMsgFail(
                            NimMessage.Builder()
                                .msgType(message.mMsg.mType)
                                .chatType(message.mMsg.mChatType)
                                .state(MsgState.MSG_STATE_SEND_FAILURE)
                                .content(message.mMsg.mContent)
                                .receiverId(message.mMsg.mTo).build(), parseCode().code
                        )
                    }
                })
            }
            is NimTOutSecretKeyMsg -> {
                LogUtils.i("Nim-Timeout", "dispatch secret key message time out")
                IMAccountDataDiagnostics.reportTransport("secret_key_timeout")
                // The state is forced to idle before connect(true), so the reconnect starts from
                // idle rather than from the state the key request timed out in.
                mNimTcpClient.connectionStatusChanged(
                    NimOnEventObserver.ConnState.CONNECT_STATE_IDLE
                )
                mNimTcpClient.connect(true)
            }
            is NimTOutSyncLocalMsg -> {
                val chatMsgHandler = mNimTcpClient.msgProcessor.chatMsgHandler
                // A sync reply may already have arrived before the timeout fired. In that case the
                // timeout counts as handled, with no logging, diagnostics or failure report.
                if (chatMsgHandler?.hasReceivedSyncReply(message.syncMessage.requestId) == true) {
                    return true
                }
                LogUtils.i("Nim-Timeout", "dispatch local sync message time out")
                val latencyMs = mNimTcpClient.consumeSendLatency(
                    message.syncMessage.sequence,
                    message.syncMessage.requestId
                )
                IMAccountDataDiagnostics.reportTransport(
                    "sync_timeout",
                    mapOf(
                        "sequence" to (message.syncMessage.sequence ?: ""),
                        "request_id" to (message.syncMessage.requestId ?: ""),
                        "account" to message.syncMessage.syncAccount,
                        "write_to_timeout_ms" to (latencyMs?.toString() ?: "")
                    )
                )
                // The sync failure always goes to the observer. The dispatcher's operation is
                // finished as failed only when the request carries a sync operation id.
                callback({
                    val timeOut = SyncMessageError.SYNC_MSG_TIME_OUT
                    NimConfig.eventObserver().onEventSyncMessageFail(timeOut.code, timeOut.msg)
                    message.syncMessage.syncOperationId?.let {
                        NimSyncMsgDispatcher.finishFail(
                            it,
                            message.syncMessage.syncAccount,
                            timeOut.code,
                            timeOut.msg
                        )
                    }
                })
            }
            else -> return false
        }
        return true
    }
}
