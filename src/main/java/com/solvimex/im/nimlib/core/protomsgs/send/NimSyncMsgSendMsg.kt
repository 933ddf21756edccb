/*
 * Requests messages after a known sequence: generateBytes sends a SyncMessageRequest under
 * MsgSyncRequest holding lastSequence, time and requestId, encrypted and only while logged in.
 * syncAccount, syncOperationId and notifySyncToken travel with the object but are not written into
 * the request. The class is open so NimSyncMsgLocalMsg can replace the sequence and resend values.
 */
package com.solvimex.im.nimlib.core.protomsgs.send

import com.google.protobuf.GeneratedMessageV3
import com.solvimex.im.nimlib.core.proto.ProtoMessage

open class NimSyncMsgSendMsg (internal val lastSequence: Long,
                               internal val syncAccount: String,
                               internal val syncOperationId: String? = null,
                               internal val notifySyncToken: Long? = null) : NimBaseSendMsg() {

    /** 判断通知同步令牌是否仍然有效的处理事件 */
    internal var isNotifyTokenActive: ((Long) -> Boolean)? = null

    /** 当前同步会话消息发送情况处理事件 */
    internal var notifySendResult: ((Long, String, Boolean, Long, String) -> Unit)? = null

    override fun generateBytes(): ByteArray {
        return parseBytes(ProtoMessage.CmdType.MsgSyncRequest_VALUE.toShort(), generateMessage())
    }

    override fun generateMessage()
            = ProtoMessage.SyncMessageRequest.newBuilder().run {
        // The this@ qualifiers read the message's own fields, since bare names inside run resolve
        // to the builder's getters.
        setLastSequence(this@NimSyncMsgSendMsg.lastSequence)
        setTime(this@NimSyncMsgSendMsg.time)
        setRequestId(this@NimSyncMsgSendMsg.requestId)
        build()
    } as GeneratedMessageV3

    override fun isEncryptMessageBody(): Boolean {
        return true
    }

    override fun isNeedLoginState(): Boolean {
        return true
    }

    override fun toString(): String {
        return "NimSyncMsgSendMsg(sequence=$sequence, requestId=$requestId, time=$time, lastSequence=$lastSequence, syncAccount=$syncAccount, operationId=$syncOperationId)"
    }

}
