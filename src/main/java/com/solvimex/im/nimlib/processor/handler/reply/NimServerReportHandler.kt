/*
 * Processes the server's ack for a sent chat message. It reads the send latency and server time
 * delta, cancels the message's send timer and takes the message out of the sending cache. It then
 * marks the message sent or failed and notifies the observer. Failed, slow or error acks are also
 * reported as transport diagnostics.
 */
package com.solvimex.im.nimlib.processor.handler.reply

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.NimConfig
import com.solvimex.im.nimlib.NimMessage
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.NimTcpClient
import com.solvimex.im.nimlib.core.protomsgs.reply.NimImplReplyMsg
import com.solvimex.im.nimlib.core.protomsgs.reply.NimServerAckReplyMsg

internal class NimServerReportHandler(private val mTcpClient: NimTcpClient) : NimIReplyMsgHandler {
    override fun execute(message: NimImplReplyMsg): Boolean {
        if (message is NimServerAckReplyMsg) {
            // The latency is read first, by sequence and request id, so it is measured for every
            // ack, even when the message is no longer in the sending cache.
            val writeToAckMs = mTcpClient.consumeSendLatency(message.mSeq, message.mRequestId)

            val serverDeltaMs = IMAccountDataDiagnostics.estimateServerDelayMs(message.mTime)
            // 移除消息发送定时器
            mTcpClient.msgTimeoutTimerManager.removeChatPool(message.mSeq)

            // 取出对应消息
            val m = mTcpClient.nimCacheManager.removeSendingMessage(message.mSeq)
            if (m != null) {
                if (message.mStatus == 0) {
                    // 发送成功
                    m.state = MsgState.MSG_STATE_SENT
                    // The server's message id is copied in both branches, so a failed message also
                    // carries the server id.
                    m.msgId = message.mMsgId.toString()

                    // 发送成功回调
                    mTcpClient.nimCacheManager.cacheSentMessage(m)
                    callback { NimConfig.eventObserver().onEventSendMsgSuccess(m) }
                } else {
                    // 发送失败
                    m.state = MsgState.MSG_STATE_SEND_FAILURE
                    m.msgId = message.mMsgId.toString()
                    LogUtils.i(TAG, "发送失败 : $m 原因 : ${message.mStatus}")

                    // 发送失败回调
                    callback { NimConfig.eventObserver().onEventSendMsgFail(m, message.mStatus) }
                }
            }

            // The ack is reported when status or code is non-zero, or when either delay is at
            // least 1000 ms. For example, status 0, code 0 and writeToAckMs 1200 is reported. A
            // null delay counts as 0, so on its own it never triggers a report.
            if (message.mStatus != 0 || message.mCode != 0 ||
                (writeToAckMs ?: 0L) >= 1000L ||
                (serverDeltaMs ?: 0L) >= 1000L
            ) {
                try {
                    val metrics = mutableMapOf<String, Any>(
                        "sequence" to message.mSeq,
                        "message_id" to message.mMsgId.toString(),
                        "status" to message.mStatus.toString(),
                        "code" to message.mCode.toString(),
                        "request_id" to message.mRequestId,
                        "write_to_ack_ms" to (writeToAckMs?.toString() ?: ""),
                        "server_time_delta_ms" to (serverDeltaMs?.toString() ?: "")
                    )
                    (IMAccountDataDiagnostics.sendFailureReason(message.mStatus)
                        ?: IMAccountDataDiagnostics.sendFailureReason(message.mCode))?.let {
                        metrics["reason"] = it
                    }
                    // Every value is turned into a string, so the Int sequence reaches the report
                    // as text.
                    IMAccountDataDiagnostics.reportTransport("server_ack", metrics.mapValues { it.value.toString() })
                } catch (_: OutOfMemoryError) {
                }
            }
            return true
        }
        return false
    }

    companion object {
        const val TAG = "UkiNimServerReportHandler"
    }
}
